package conversation

import android.app.Dialog
import app.databinding.DialogEditNameBinding
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment

/**
 * Saves the name typed in the rename dialog as the conversation's title; [leaving] (the back
 * press) then shows the leaving interstitial as the cancel button does.
 */
class UpdateNameLambda(
    private val fragment: InputConversationFragment,
    private val binding: DialogEditNameBinding,
    private val activity: MainActivity,
    private val dialog: Dialog,
    private val leaving: Boolean,
) : () -> Unit {
    override fun invoke() {
        // Trimmed first, so a name of only spaces counts as empty.
        val name = binding.inputTextField.text.toString().trim()
        // An empty name leaves the dialog open and shows a toast.
        if (name.isEmpty()) {
            fragment.showToast(fragment.getString(R.string.say_something))
            return
        }
        // With no binding the header isn't updated, but the rename still runs.
        fragment.binding10?.tvSearchText?.text = name
        fragment.renameConversation(name)
        dialog.dismiss()
        // Runs after the dismiss, and only for the back press.
        if (leaving) fragment.requestMicrophone(activity)
    }
}
