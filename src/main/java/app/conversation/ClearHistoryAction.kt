/*
 * Runs a two-step clear-history flow chosen by kind. Kind 0 checks off the main thread that a
 * latest conversation exists, then opens a confirmation bottom sheet whose delete button reuses
 * this class with kind 1. Any other kind clears all history, resets the saved position, dismisses
 * its sheet and re-collects conversation state. The dialog passed in is the sheet to close: for
 * kind 0 it is the calling menu sheet, and for kind 1 it is the confirmation sheet built by kind
 * 0.
 */
package app.conversation

import androidx.lifecycle.lifecycleScope
import app.translation.viewmodel.BookmarkViewModel
import app.ui.actions.DismissSheetFunction
import clicks.onClick
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.mainConversation.MainConversationFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.findNavController
import app.databinding.DialogDeleteBinding

class ClearHistoryAction(
    private val fragment: MainConversationFragment,
    private val dialog: BottomSheetDialog,
    private val activity: MainActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Nothing happens when no nav controller is found or the conversation screen is
                // not the current destination, so a click that arrives after navigating away does
                // nothing.
                findNavController(fragment)?.let {
                    if (fragment.isCurrentDestination(R.id.mainConversationFragment)) {
                        // The lookup runs on the IO dispatcher and switches to Main before
                        // touching views. The scope belongs to the view lifecycle, so it is
                        // cancelled if the view is destroyed.
                        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                            val currentConversation = (fragment.conversationViewModel as BookmarkViewModel).getLatestConversation()
                            withContext(Dispatchers.Main) {
                                if (currentConversation != null) {
                                    val binding = DialogDeleteBinding.inflate(fragment.layoutInflater)
                                    val bottomSheetDialog =
                                        BottomSheetDialog(
                                            activity,
                                            R.style.ActivitySlideAnimationTheme,
                                        )
                                    bottomSheetDialog.setContentView(binding.root)
                                    bottomSheetDialog.setCancelable(true)
                                    bottomSheetDialog.show()
                                    // Kind 1 receives the new confirmation sheet, so deleting
                                    // closes that sheet rather than the menu.
                                    binding.btnDelete.onClick(action = ClearHistoryAction(fragment, bottomSheetDialog, activity, 1))
                                    binding.btnCross.onClick(action = DismissSheetFunction(bottomSheetDialog, 7))
                                } else {
                                    fragment.showToast("You haven\u2019t spoken anything yet")
                                }
                            }
                        }
                        // The menu sheet is dismissed at once, without waiting for the coroutine,
                        // so the confirmation sheet or toast appears after the menu is gone.
                        dialog.dismiss()
                    }
                }
                return Unit
            }
            else -> {
                (fragment.conversationViewModel as BookmarkViewModel).clearAllHistory()
                // Resets the stored position to 0 together with the cleared history.
                fragment.getPrefs().currentPosition = 0
                dialog.dismiss()
                val string = activity.resources.getString(R.string.all_history_cleared)
                fragment.showToast(string)
                // Re-collects conversation state so the screen reflects the emptied history.
                fragment.collectConversationState()
                return Unit
            }
        }
    }
}
