/*
 * Opens the saved conversations or the bookmarked sentences from the conversation menu's bottom
 * sheet, then closes the sheet.
 */
package app.conversation

import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.mainConversation.MainConversationFragment
import navigation.findNavController

/** The conversation menu's links: 0 the saved conversations, 1 the bookmarked sentences; the sheet closes. */
class HistoryNavigationAction(
    private val fragment: MainConversationFragment,
    private val dialog: BottomSheetDialog,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Both destinations get the same argument, which names the conversation screen as the
        // caller.
        val bundle = bundleOf("fragment_type" to "conversation")
        // Any kind other than 0 opens favorites. With no navigation controller found, nothing
        // navigates, but the sheet still closes.
        findNavController(fragment)?.navigate(
            if (kind == 0) R.id.action_conversation_to_history else R.id.action_conversation_to_favorites, bundle
        )
        dialog.dismiss()
    }
}
