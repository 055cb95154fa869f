/*
 * Clears conversation items from the input conversation screen, either only the selected ones
 * (clearMode 0) or all of them (any other mode). It edits the fragment's LiveData list in place.
 * It then switches the binding's views between list, placeholder and header states. The bottom
 * sheet that triggered it is dismissed at the end.
 */
package app.conversation.ui

import com.torrovel.languagetranslate.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import extensions.showMessage
import android.view.View
import app.model2.ConversationModel
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment

class ClearConversationAction(
    private val fragment: InputConversationFragment,
    private val clearMode: Int,
    private val activity: MainActivity,
    private val dialog: BottomSheetDialog,
    private val selectedItems: List<ConversationModel>
) : () -> Unit {
    override fun invoke() {
        // Returns before dismissing the dialog when binding10 is null, so in that case the sheet
        // stays open.
        val binding = fragment.binding10 ?: return
        val conversationItems = fragment.conversationLiveData
        when(clearMode){
            0 -> {
                // Removal is by equality on the same list instance, so each selected item removes
                // its first match. A null value skips the rest of mode 0, so only the dismiss
                // runs.
                val allItems = conversationItems.value as MutableList<ConversationModel>?
                if (allItems != null) {

                    selectedItems.forEach { item ->
                        allItems.remove(item)
                    }
                    fragment.conversationAdapter?.submitList(allItems)
                    // Nothing left: hide the ad container and list, show the placeholder, and
                    // leave selection mode by showing the header in place of the selection
                    // toolbar.
                    if (allItems.isEmpty()){
                        binding.nativeAdContainer.visibility = View.GONE
                        binding.placeHolder.visibility = View.VISIBLE
                        binding.rvConversation.visibility = View.GONE

                        binding.selectedToolBar.visibility = View.GONE
                        binding.clHeader.visibility = View.VISIBLE
                    }else{
                        // The ad container shows only when two or more items remain. For example,
                        // deleting 3 of 4 items leaves 1, so it is hidden.
                        if (allItems.size > 1){
                            binding.nativeAdContainer.visibility = View.VISIBLE
                        }else{
                            binding.nativeAdContainer.visibility = View.GONE
                        }
                        binding.placeHolder.visibility = View.GONE
                        binding.rvConversation.visibility = View.VISIBLE
                        binding.selectedToolBar.visibility = View.GONE
                        binding.clHeader.visibility = View.VISIBLE
                        // The shared static selection is cleared only here, then the adapter is
                        // told to rebind every row.
                        InputConversationFragment.selectedItems.clear()
                        fragment.conversationAdapter?.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                binding.nativeAdContainer.visibility = View.GONE
                // Removes all stored conversations through the view model and resets the title
                // counter to 0, so SaveTitleCallback's numbering starts again from 1.
                fragment.historyViewModel.clearAllConversations()
                fragment.prefs().setConversationTitleCount(0)//clearTitle counter
                (conversationItems.value as MutableList<*>?)?.clear()
                binding.placeHolder.visibility = View.VISIBLE
                binding.rvConversation.visibility = View.GONE

                binding.selectedToolBar.visibility = View.GONE
                binding.clHeader.visibility = View.VISIBLE
                // The header title returns to the new_conversation string after a full clear.
                binding.tvSearchText.text = activity.resources.getString(R.string.new_conversation)
                val msg = activity.resources.getString(R.string.deleted_successfully)
                fragment.showMessage( msg )
            }

        }
        dialog.dismiss()
    }
}
