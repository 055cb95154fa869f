/*
 * Runs as a suspend function on a given scope. Only when the activity is MainActivity does it run
 * the two list-setup jobs, the first finishing before the second starts. The dialog's listener is
 * then told in every case, and a null listener is skipped.
 */
package app.language

import androidx.fragment.app.FragmentActivity
import app.main.jobs.InitFirstLanguageListsCoroutine
import app.main.jobs.InitSecondLanguageListsCoroutine
import com.torrovel.languagetranslate.activities.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/** Sets the language pair from the codes the selection dialog saved and tells the dialog's screen. */
class LoadLanguagesJob(
    private val activity: FragmentActivity,
    private val dialog: LanguageSelectionDialog,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (activity is MainActivity) {
            InitFirstLanguageListsCoroutine(activity).invoke(scope)
            InitSecondLanguageListsCoroutine(activity).invoke(scope)
        }
        dialog.listener?.onLanguageChanged()
    }
}
