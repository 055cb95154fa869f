package app.conversation.ui

import android.app.Dialog
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams

/**
 * Saves the current conversation under the title typed in the dialog. SaveTitleCallback is told
 * whether that title already exists and finishes the work.
 */
class SaveConversationAction(
    private val fragment: InputConversationFragment,
    private val dialogBinding: ProductDetailsParams,
    private val activity: MainActivity,
    private val dialog: Dialog,
    private val showAfterSave: Boolean
) : () -> Unit {
    override fun invoke() {
        InputConversationFragment.selectedItems
        val vm = fragment.historyViewModel
        // The title is read when the action runs, not when it is built.
        val title = dialogBinding.titleInput.text.toString()
        vm.saveConversationAsTitle(
            title,
            SaveTitleCallback(
                fragment,
                dialogBinding,
                activity,
                dialog,
                showAfterSave
            )
        )
    }
}
