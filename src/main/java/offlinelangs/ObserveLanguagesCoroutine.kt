package offlinelangs

import app.offline.ui.observeDownloadState
import com.torrovel.languagetranslate.newUI.offlineLanguages.NewOfflineLanguagesFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Follows the screen's download state (observeDownloadState): the lists are reloaded as a download goes on and ends. */
class ObserveLanguagesCoroutine(private val fragment: NewOfflineLanguagesFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns only when observeDownloadState returns.
        observeDownloadState(fragment)
    }
}
