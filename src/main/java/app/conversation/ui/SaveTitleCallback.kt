/*
 * Handles the answer to the title-exists check made in SaveConversationAction. If the title is
 * taken, it shows a toast and leaves the dialog open. Otherwise it advances the new-conversation
 * counter when the title contains that text and clears the on-screen conversation. It then
 * restores the empty-screen views, confirms with a toast, closes the dialog and, if asked,
 * requests the microphone.
 */
package app.conversation.ui

import com.torrovel.languagetranslate.R
import android.app.Dialog
import android.view.View
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment
import app.databinding.DialogEditNameBinding

class SaveTitleCallback(
    private val fragment: InputConversationFragment,
    private val dialogBinding: DialogEditNameBinding,
    private val activity: MainActivity,
    private val dialog: Dialog,
    private val showAfterSave: Boolean
) : (Boolean) -> Unit {
    override fun invoke(exists: Boolean) {
        if (exists) {
            InputConversationFragment.selectedItems
            fragment.showToast("Conversation title already exists")
        } else {

            // Returns with the dialog still open when binding10 is null.
            val binding = fragment.binding10 ?: return

            fragment.historyViewModel.findByTitle(binding.tvSearchText.text.toString()) {

                InputConversationFragment.selectedItems

                it?.let { chk ->
                } ?:run {
                }
            }

            val title= dialogBinding.titleInput.text.toString()
            // The match is case-sensitive, since ignoreCase is false. The header is built from the
            // new_conversation string, not the typed title. For example, with the counter at 2 it
            // becomes 3 and the header gets " (3)" appended.
            if (title.contains(activity.resources.getString(R.string.new_conversation), false)){
                fragment.getAppPrefs().setConversationTitleCount(fragment.getAppPrefs().getConversationTitleCount() + 1)
                binding.tvSearchText.text = activity.resources.getString(R.string.new_conversation) + " (${fragment.getAppPrefs().getConversationTitleCount()})"
            }
            (fragment.conversationLiveData.value as MutableList<*>?)?.clear()
            binding.placeHolder.visibility = View.VISIBLE
            binding.rvConversation.visibility = View.GONE

            binding.selectedToolBar.visibility = View.GONE
            binding.clHeader.visibility = View.VISIBLE
            binding.btnBookmarked.setImageResource(R.drawable.new_ui_dialog_save_icon)
            val msg = activity.resources.getString(R.string.title_saved)
            fragment.showToast( msg )

            dialog.dismiss()
            // When showAfterSave is true, a microphone request follows the save straight away.
            if (showAfterSave){
                fragment.requestMicrophone(activity)
            }
        }
    }
}
