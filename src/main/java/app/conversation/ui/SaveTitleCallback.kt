package app.conversation.ui

import android.app.Dialog
import android.view.View
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams

/**
 * Runs after the title check. A duplicate title only shows a message and keeps the dialog open.
 */
class SaveTitleCallback(
    private val fragment: InputConversationFragment,
    private val dialogBinding: ProductDetailsParams,
    private val activity: MainActivity,
    private val dialog: Dialog,
    private val showAfterSave: Boolean
) : (Boolean) -> Unit {
    override fun invoke(exists: Boolean) {
        if (exists) {
            InputConversationFragment.selectedItems
            fragment.showMessage("Conversation title already exists")
        } else {

            // Without a view binding nothing is reset and the dialog stays open.
            val binding = fragment.binding ?: return

            fragment.historyViewModel.findByTitle(binding.title.text.toString()) {

                InputConversationFragment.selectedItems

                it?.let { chk ->
                } ?:run {
                }
            }

            val title= dialogBinding.titleInput.text.toString()
            // A title containing the default title text bumps the counter. Example: counter 2
            // becomes 3 and the header reads "<default> (3)".
            if (title.contains(activity.resources.getString(2131952721), false)){
                fragment.appPrefs.conversationTitleCount++
                binding.title.text = activity.resources.getString(2131952721) + " (${fragment.appPrefs.conversationTitleCount})"
            }
            (fragment.conversationLiveData.value as MutableList<*>?)?.clear()
            // After saving, the live list is emptied and the empty-state placeholder replaces the
            // list.
            binding.placeHolder.setLayoutVisibility(View.VISIBLE)
            binding.rvConversation.setRecyclerVisibility(View.GONE)

            binding.selectedToolBar.setLayoutVisibility(View.GONE)
            binding.clHeader.setLayoutVisibility(View.VISIBLE)
            binding.icon.setImageResource(2131166384)
            val msg = activity.resources.getString(2131953127)
            fragment.showMessage( msg )

            dialog.dismiss()
            // Microphone access is requested only after the dialog is dismissed.
            if (showAfterSave){
                fragment.requestMicrophone(activity)
            }
        }
    }
}
