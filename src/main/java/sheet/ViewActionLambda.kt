/*
 * Toggles the conversation selection between all and none, updating the select-all button and the
 * bars to match, then redraws the list. selectedItems is static state on
 * InputConversationFragment, so this changes what other code sees as selected.
 */
package sheet

import android.view.View
import app.databinding.FragmentInputConversationBinding
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment

/** Select all (kind 7): selects every line, or clears the selection when all are selected. */
class ViewActionLambda(
    private val fragment: InputConversationFragment,
    private val binding: FragmentInputConversationBinding,
    private val activity: MainActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // With no conversations loaded, nothing changes.
        val all = fragment.conversationLiveData.value ?: return
        val selected = InputConversationFragment.selectedItems
        // Only the sizes are compared, so equal sizes count as all selected.
        if (selected.size == all.size) {
            selected.clear()
            binding.btnSelectAll.isSelected = false
            binding.selectedToolBar.visibility = View.GONE
            binding.clHeader.visibility = View.VISIBLE
        } else {
            // The selection is cleared first so that no item ends up in it twice.
            selected.clear()
            selected.addAll(all)
            binding.btnSelectAll.isSelected = true
            binding.selectedToolBarText.text = activity.resources.getString(R.string.selectedToolBarText, selected.size.toString())
        }
        fragment.conversationAdapter?.notifyDataSetChanged()
    }
}
