/*
 * Switches to the main thread when run and hides the no-internet layout if the fragment still has
 * a view.
 */
package app.conversation3

import android.view.View
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Once the connection is back, hides the conversation screen's no-internet notice. */
class ConversationOnlineCoroutine(private val fragment: ConversationFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Views may only be changed on the main thread, whatever dispatcher the caller uses.
        withContext(Dispatchers.Main) {
            // The view check means a run after the fragment's view is gone touches no layout.
            if (fragment.view != null) fragment.binding.noInternetLayout.visibility = View.GONE
        }
    }
}
