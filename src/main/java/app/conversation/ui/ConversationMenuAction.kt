/*
 * Dispatches one conversation-screen action chosen by actionKind. Kinds 0 and 8-or-above open the
 * output or input language picker, and 1 and 2 start listening. Kinds 3, 4 and 6 act only while
 * the current destination is one of the two conversation screens, and 5 and 7 run the back
 * handling. Kind 4 builds the options bottom sheet, whose rows navigate, toggle the autoSpeak
 * preference, enter selection mode, share through ConversationTextExport or open the clear dialog.
 * Every branch except kinds 3, 4 and 6 casts host to MainActivity and throws if it is some other
 * activity.
 */
package app.conversation.ui

import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.ui.helpers2.setDebouncedClickListener
import extensions.showMessage
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragment
import com.torrovel.languagetranslate.newUI.inputConversation.InputConversationFragmentDirections
import app.databinding.SheetConversationMenuBinding

class ConversationMenuAction(
    private val fragment: InputConversationFragment,
    private val host: FragmentActivity,
    private val actionKind: Int
) : () -> Unit {
    override fun invoke() {
        when(actionKind){
            0 -> {
                InputConversationFragment.selectedItems
                // The bare cast throws ClassCastException unless host is a MainActivity. After it,
                // host is smart-cast, so the next call can pass it as MainActivity; later branches
                // repeat this.
                host as MainActivity
                fragment.showLanguagePicker(host, "output")
            }
            1 -> {
                InputConversationFragment.selectedItems
                host as MainActivity
                // Kinds 1 and 2 differ only in the boolean given to startListening.
                fragment.startListening(host, true)
            }
            2 -> {
                InputConversationFragment.selectedItems
                host as MainActivity
                fragment.startListening(host, false)
            }
            3 -> {
                InputConversationFragment.selectedItems
                // Off both conversation screens, the tap does nothing.
                if (fragment.isCurrentDestination(R.id.inputConversationFragment) || fragment.isCurrentDestination(R.id.secondInputConversationFragment)) {
                    // A null list does nothing. An empty one shows a message instead of opening
                    // the edit dialog, which is opened with false.
                    val conversations = fragment.conversationLiveData.value as MutableList<*>?
                    if (conversations != null) {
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
                if (fragment.isCurrentDestination(R.id.inputConversationFragment) || fragment.isCurrentDestination(R.id.secondInputConversationFragment)) {
                    host as MainActivity

                    val dialogBinding = SheetConversationMenuBinding.inflate(fragment.layoutInflater)
                    // The second argument is the theme resource id for the sheet.
                    val dialog = BottomSheetDialog(host, 2132017165)
                    dialog.setContentView(dialogBinding.root)
                    dialog.show()
                    dialog.setCancelable(true)
                    // autoSpeak is true when it has never been saved, and the toggle's selected
                    // state starts from it.
                    val isAutoSpeakEnabled = fragment.prefs().preferences
                        .getBoolean("autoSpeak",true)
                    val isActive = isAutoSpeakEnabled
                    dialogBinding.btnToggle.isSelected = isActive
                    dialogBinding.btnCross.setDebouncedClickListener {
                        dialog.dismiss()
                    }
                    // The history and bookmark rows go to the same destination and differ only in
                    // the argument, "history" or "bookmark"; the sheet closes first.
                    dialogBinding.conversationHistoryLayout.setDebouncedClickListener {
                        dialog.dismiss()
                        NavHostFragment.findNavController(fragment).navigate(InputConversationFragmentDirections.actionToHistoryContainerFragment("history"))

                    }
                    dialogBinding.bookmarkedSentencesLayout.setDebouncedClickListener {
                        dialog.dismiss()
                        NavHostFragment.findNavController(fragment).navigate(InputConversationFragmentDirections.actionToHistoryContainerFragment("bookmark"))

                    }
                    // btnClear dismisses before showClearDialog, while deleteLayout dismisses
                    // after it; both open the same clear dialog.
                    dialogBinding.btnClear.setDebouncedClickListener {
                        dialog.dismiss()
                        fragment.showClearDialog(host)

                    }
                    // Enters selection mode by setting the fragment's isLongTap and the adapter's
                    // class-level showHeaderCheckBox flag.
                    dialogBinding.selectLayout.setDebouncedClickListener {
                        fragment.isLongTap = true
                        ConversationAdapter.showHeaderCheckBox = true
                        dialog.dismiss()

                    }
                    // Flips the toggle and stores the new state under autoSpeak; the edit block
                    // applies it when it ends, so the next sheet opens with it.
                    dialogBinding.btnToggle.setDebouncedClickListener {
                        val newValue = !dialogBinding.btnToggle.isSelected
                        dialogBinding.btnToggle.isSelected = newValue
                        fragment.prefs().preferences.edit {
                            putBoolean("autoSpeak", newValue).apply {  }
                        }
                    }
                    // Sharing runs ConversationTextExport in mode 0, which exports the whole
                    // conversation, and leaves the sheet open.
                    dialogBinding.shareLayout.setDebouncedClickListener {
                        ConversationTextExport(fragment, 0).invoke()
                    }
                    dialogBinding.deleteLayout.setDebouncedClickListener {
                        fragment.showClearDialog(host)
                        dialog.dismiss()
                    }

                }
            }
            // Kinds 5 and 7 both run the fragment's back handling.
            5 -> {
                fragment.handleBackAction(host as MainActivity)
            }
            6 -> {
                InputConversationFragment.selectedItems

                if (fragment.isCurrentDestination(R.id.inputConversationFragment) || fragment.isCurrentDestination(R.id.secondInputConversationFragment)){
                    // Shares the shared static selection, not the whole list.
                    fragment.shareSelectedItems(host as MainActivity, InputConversationFragment.selectedItems)
                }
            }
            7 -> {
                fragment.handleBackAction(host as MainActivity)
            }
            else -> {
                // Any other kind opens the picker for the "input" side, where kind 0 opens the
                // "output" side.
                fragment.showLanguagePicker(host as MainActivity, "input")
            }
        }
    }
}
