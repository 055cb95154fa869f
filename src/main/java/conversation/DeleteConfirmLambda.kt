/*
 * Removes the chosen lines from the live conversation list, refreshes the adapter and the empty
 * state, clears the shared selection, and restores the header before closing the dialog.
 */
package conversation

import android.app.Dialog
import android.view.View
import app.model2.ConversationModel
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment

/** Deletes the chosen lines (kind 0) from the conversation and leaves selection mode. */
class DeleteConfirmLambda(
    private val fragment: InputConversationFragment,
    private val kind: Int,
    private val activity: MainActivity,
    private val dialog: Dialog,
    private val items: List<ConversationModel>,
) : () -> Unit {
    override fun invoke() {
        val removed = ArrayList(items)
        // When the live data holds no list, nothing is removed, but the selection is still cleared
        // and the dialog still closes.
        fragment.conversationLiveData.value?.let { list ->
            list.removeAll(removed.toSet())
            // The list is changed in place, and that same instance is handed back to the adapter.
            fragment.conversationAdapter?.submitList(list)
            fragment.updateEmptyState(list)
        }
        // selectedItems lives in the companion, so it is shared by every instance of the fragment.
        InputConversationFragment.selectedItems.clear()
        fragment.binding10?.let {
            it.selectedToolBar.visibility = View.GONE
            it.clHeader.visibility = View.VISIBLE
        }
        dialog.dismiss()
    }
}
