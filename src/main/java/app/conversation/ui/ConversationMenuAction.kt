package app.conversation.ui

import K6.l_2
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import app.util2.AdLayoutUtils
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragmentDirections
import app.databinding.SheetConversationMenuBinding

/**
 * Runs one conversation-screen menu action chosen by actionKind when invoked. Kinds 5 and 7 both
 * go back; any kind outside 0–7 opens the input-language picker, while kind 0 opens the output
 * one.
 */
class ConversationMenuAction(
    private val fragment: InputConversationFragment,
    private val host: FragmentActivity,
    private val actionKind: Int
) : () -> Unit {
    override fun invoke() {
        when(actionKind){
            0 -> {
                InputConversationFragment.selectedItems
                // The cast throws ClassCastException unless host is a MainActivity, so this action
                // only works from that activity.
                host as MainActivity
                fragment.showLanguagePicker(host, "output")
            }
            1 -> {
                InputConversationFragment.selectedItems
                host as MainActivity
                fragment.playSpeech(host, true)
            }
            2 -> {
                InputConversationFragment.selectedItems
                host as MainActivity
                fragment.playSpeech(host, false)
            }
            3 -> {
                InputConversationFragment.selectedItems
                // Acts only while one of the two conversation destinations is current, so a tap
                // that lands after navigating away does nothing.
                if (AdLayoutUtils.isCurrentDestination(fragment, R.id.inputConversationFragment) || AdLayoutUtils.isCurrentDestination(fragment, R.id.secondInputConversationFragment)) {
                    val conversations = fragment.conversationLiveData.value as MutableList<*>?
                    if (conversations != null) {
                        // A null list does nothing; an empty one shows a message instead of the
                        // edit dialog.
                        if (conversations.size > 0) {
                            host as MainActivity
                            fragment.showEditDialog(host, false)
                        } else {

                            fragment.showMessage( "You haven’t spoken anything yet" )
                        }
                    }
                }
            }
            4 -> {
                InputConversationFragment.selectedItems
                if (AdLayoutUtils.isCurrentDestination(fragment, R.id.inputConversationFragment) || AdLayoutUtils.isCurrentDestination(fragment, R.id.secondInputConversationFragment)) {
                    host as MainActivity

                    val dialogBinding = SheetConversationMenuBinding.inflate(fragment.layoutInflater)
                    val dialog: l_2 = l_2(host, 2132017165)
                    dialog.setContentView(dialogBinding.root)
                    dialog.show()
                    dialog.setCancelable(true)
                    // Auto-speak counts as on until the preference has been written.
                    val isAutoSpeakEnabled = fragment.appPrefs.prefs
                        .getBoolean("autoSpeak",true)
                    val isActive = isAutoSpeakEnabled
                    // The toggle starts from the stored preference and is then flipped locally on
                    // each tap.
                    dialogBinding.btnToggle.isSelected = isActive
                    dialogBinding.btnCross.setDebouncedClickListener {
                        dialog.dismiss()
                    }
                    dialogBinding.conversationHistoryLayout.setDebouncedClickListener {
                        dialog.dismiss()
                        // Both entries reach the same destination and differ only in the "history"
                        // or "bookmark" argument.
                        fragment.showAdAndNavigate?.invoke(buildNavOptions(InputConversationFragmentDirections.actionToHistoryContainerFragment("history")),true, fragment.getString(R.string.saved_success))

                    }
                    dialogBinding.bookmarkedSentencesLayout.setDebouncedClickListener {
                        dialog.dismiss()
                        fragment.showAdAndNavigate?.invoke(buildNavOptions(InputConversationFragmentDirections.actionToHistoryContainerFragment("bookmark")),true, fragment.getString(R.string.saved_success))

                    }
                    dialogBinding.btnClear.setDebouncedClickListener {
                        dialog.dismiss()
                        fragment.showClearDialog(host)

                    }
                    // Selection mode is switched on through shared adapter state that this menu
                    // does not reset.
                    dialogBinding.selectLayout.setDebouncedClickListener {
                        fragment.isLongTap = true
                        ConversationAdapter.showHeaderCheckBox = true
                        dialog.dismiss()

                    }
                    dialogBinding.btnToggle.setDebouncedClickListener {
                        val newValue = !dialogBinding.btnToggle.isSelected
                        dialogBinding.btnToggle.isSelected = newValue
                        // The androidx edit extension applies the change asynchronously unless
                        // told to commit.
                        fragment.appPrefs.prefs.edit {
                            putBoolean("autoSpeak", newValue).apply {  }
                        }
                    }
                    dialogBinding.shareLayout.setDebouncedClickListener {
                        ConversationTextExport(fragment, 0).invoke()
                    }
                    // Unlike the other entries, this one opens the clear dialog before dismissing
                    // the menu.
                    dialogBinding.deleteLayout.setDebouncedClickListener {
                        fragment.showClearDialog(host)
                        dialog.dismiss()
                    }

                }
            }
            5 -> {
                fragment.handleBackAction(host as MainActivity)
            }
            6 -> {
                InputConversationFragment.selectedItems

                if (AdLayoutUtils.isCurrentDestination(fragment, R.id.inputConversationFragment) || AdLayoutUtils.isCurrentDestination(fragment, R.id.secondInputConversationFragment)){
                    fragment.shareSelectedItems(host as MainActivity, InputConversationFragment.selectedItems)
                }
            }
            7 -> {
                fragment.handleBackAction(host as MainActivity)
            }
            else -> {
                fragment.showLanguagePicker(host as MainActivity, "input")
            }
        }
    }
}
