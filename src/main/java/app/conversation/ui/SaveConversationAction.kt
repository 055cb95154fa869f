/*
 * Starts saving the conversation under the title typed into the edit-name dialog. It checks
 * whether the title is taken through hasConversationTitle in a background coroutine, and the
 * answer goes to SaveTitleCallback.
 */
package app.conversation.ui

import android.app.Dialog
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment
import app.databinding.DialogEditNameBinding
import androidx.lifecycle.viewModelScope
import app.translation.viewmodel.hasConversationTitle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveConversationAction(
    private val fragment: InputConversationFragment,
    private val dialogBinding: DialogEditNameBinding,
    private val activity: MainActivity,
    private val dialog: Dialog,
    private val showAfterSave: Boolean
) : () -> Unit {
    override fun invoke() {
        InputConversationFragment.selectedItems
        val vm = fragment.historyViewModel
        val title = dialogBinding.titleInput.text.toString()
        // Runs on Dispatchers.IO in the view model's scope, so its lifetime follows the view model
        // rather than the dialog. showAfterSave is passed along for after the save.
        vm.viewModelScope.launch(Dispatchers.IO) { hasConversationTitle(vm, title,
            SaveTitleCallback(
                fragment,
                dialogBinding,
                activity,
                dialog,
                showAfterSave
            )
        ) }
    }
}
