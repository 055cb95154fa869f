package app.language

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

/** Reloads the language list of the selection dialog after its languages changed. */
class LoadLanguagesJob(
    private val activity: FragmentActivity,
    private val dialog: LanguageSelectionDialog,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.loadLanguages()
    }
}
