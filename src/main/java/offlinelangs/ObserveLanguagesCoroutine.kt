package offlinelangs

import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import states.LoadState
import kotlin.coroutines.Continuation

/** Follows the screen's load state: while it is in progress, the language lists are (re)loaded. */
class ObserveLanguagesCoroutine(private val fragment: NewOfflineLanguagesFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.getViewModelLazy().value as NewOfflineLanguagesViewModel
        (viewModel.state as StateFlow<*>).collect { state ->
            if (state == LoadState.InProgress) fragment.loadLanguages()
        }
    }
}
