/*
 * Shows the conversation screen's no-internet notice, switching to the main dispatcher first when
 * started as a coroutine.
 */
package app.conversation3

import com.torrovel.languagetranslate.ui.conversation.ConversationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StartConversationCoroutine(    private val fragment: ConversationFragment) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            resetConversationCoroutine(fragment)
        }
    }
}

/** The connection is lost: the conversation screen shows its no-internet notice. */
internal fun resetConversationCoroutine(fragment: ConversationFragment) {
    // The change is skipped while the fragment has no view, e.g. after onDestroyView, so binding
    // is read only while a view exists.
    if (fragment.view != null) fragment.binding.noInternetLayout.visibility = android.view.View.VISIBLE
}
