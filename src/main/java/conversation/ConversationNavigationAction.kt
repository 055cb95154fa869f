/*
 * Runs one navigation step of the conversation screen, chosen by kind, and only while the fragment
 * is attached.
 */
package conversation

import androidx.navigation.fragment.NavHostFragment
import app.conversation3.LanguageSelectionAction
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment

/** 0 opens the conversation history, 1 and 4 leave the screen, 2 and 3 pick the source or target language. */
class ConversationNavigationAction(private val fragment: ConversationFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // findNavController needs an attached fragment, so a callback that arrives after detaching
        // does nothing.
        if (!fragment.isAdded) return
        val navController = NavHostFragment.findNavController(fragment)
        // Kinds 1 and 4, and any value other than 0, 2 or 3, fall through to popBackStack.
        when (kind) {
            0 -> navController.navigate(R.id.conversationHistoryFragment)
            2 -> navController.navigate(LanguageSelectionAction(true))
            3 -> navController.navigate(LanguageSelectionAction(false))
            else -> navController.popBackStack()
        }
    }
}
