/*
 * Performs one history-screen action chosen by actionType: 0 leaves selection mode or navigates
 * back, 1 shows a delete-confirmation dialog, 2 deletes the selected conversations, and any other
 * value cancels. The dialog's buttons re-enter this class with types 2 and 3. Selection state
 * lives in ConversationHistoryFragment's shared selectionActive and selectedItems. The displayed
 * rows live in the fragment's allItems list. Both are edited directly, and then the adapter is
 * told to redraw.
 */
package app.conversation.history

import com.torrovel.languagetranslate.R
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.setOnSafeClickListener
import app.conversation3.deleteByIdCoroutine
import app.databinding.SimpleDialogBinding
import app.model2.ConversationModel
import app.speech2.TranslationFragment
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.conversation_history.ConversationHistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("ALL")
class HistoryActionsLambda(
    private val conversationHistoryFragment: ConversationHistoryFragment,
    private val actionType: Int
) : Function0<Unit> {

    override fun invoke() {

        val fragment = conversationHistoryFragment

        when (actionType) {

            0 -> {

                // While a selection is active, back clears the selection and hides the bulk-action
                // buttons instead of leaving the screen.
                if (ConversationHistoryFragment.selectionActive) {

                    ConversationHistoryFragment.selectionActive = false
                    ConversationHistoryFragment.selectedItems.clear()
                    fragment.binding.selectAllBtn.visibility = View.INVISIBLE
                    fragment.binding.shareAllBtn.visibility = View.INVISIBLE
                    fragment.binding.removeAllBtn.visibility = View.INVISIBLE

                    // the adapter may not have been set up yet
                    val adapter = try {
                        fragment.adapter
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    adapter?.notifyDataSetChanged()

                } else {

                    // The shared MainActivity flag is set after the pop, to mark that the user is
                    // coming back from history.
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
                    MainActivity.returnedFromHistory = true

                }

            }

            1 -> {

                // If the fragment has no MainActivity host, for example when it is detached, no
                // dialog is shown.
                val activity = fragment.activity as? MainActivity ?: return

                val dialogBinding = SimpleDialogBinding.inflate(activity.layoutInflater)

                val builder = AlertDialog.Builder(activity)
                builder.setView(dialogBinding.root)

                // The dialog is kept on the fragment so that actions 2 and 3 can dismiss it. The
                // transparent window background leaves only the inflated layout visible.
                fragment.dialog2 = builder.create().apply {
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }

                fragment.dialog2?.window?.attributes

                dialogBinding.simpleDialogTitle.text = activity.resources.getString(R.string.delete_history)

                dialogBinding.simpleDialogText.text = activity.resources.getString(R.string.do_you_want_to_delete_history)

                dialogBinding.simpleDialogOkBtn.text = activity.resources.getString(R.string.yes)
                dialogBinding.simpleDialogCancelBtn.text = activity.resources.getString(R.string.no)

                // OK re-invokes this class with action 2, and cancel re-invokes it with action 3,
                // each time on a new instance for the same fragment.
                dialogBinding.simpleDialogOkBtn.setOnSafeClickListener(activity) {
                    HistoryActionsLambda(fragment, 2).invoke()
                }

                dialogBinding.simpleDialogCancelBtn.setOnSafeClickListener(activity) {
                    HistoryActionsLambda(fragment, 3).invoke()
                }

                fragment.dialog2?.show()
            }

            2 -> {

                val selectionArrayList = ConversationHistoryFragment.selectedItems

                // Only ConversationModel entries in the selection are processed. Any other entries
                // are skipped, but they are still cleared afterwards.
                for (item in selectionArrayList.filterIsInstance<ConversationModel>()) {

                    val viewModel = fragment.conversationViewModel
                    // Only the item's translationTime is carried into the model passed to
                    // deleteByIdCoroutine.
                    val conversationModel = ConversationModel(
                        0L, "", "", "", "", false, false, item.translationTime, false
                    )
                    // The database delete runs on Dispatchers.IO and is not awaited, so the
                    // in-memory list below changes before the delete finishes.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        deleteByIdCoroutine(viewModel, conversationModel)
                    }

                    val modelArrayList = fragment.allItems
                    val itemIndex = modelArrayList.indexOf(item)
                    // Header rows have an empty fromText, so the row just above the item is
                    // checked. For example, in [H(Mon), A, H(Tue), B], deleting B gives itemIndex
                    // 3 and position 2.
                    val position = itemIndex - 1

                    // drop the date header above the item when it would be left empty
                    if (modelArrayList[position].fromText.isNullOrEmpty()) {

                        // When the item is the last row, its header has nothing else under it. In
                        // the example, size 4 equals 3 + 1, so H(Tue) is removed and then B,
                        // leaving [H(Mon), A].
                        if (modelArrayList.size == itemIndex + 1) {
                            modelArrayList.removeAt(position)
                        }
                        else if (

                            TranslationFragment.formatDate(fragment,

                                modelArrayList[position].translationTime
                            )

                            !=

                            TranslationFragment.formatDate(fragment,

                                modelArrayList[itemIndex + 1].translationTime
                            )
                        ) {
                            // If the next row has a different date, it belongs to another header,
                            // so this header would be left empty.
                            modelArrayList.removeAt(position)
                        }
                    }

                    // The item is removed by equality rather than by index, because removing the
                    // header has shifted the item's position.
                    modelArrayList.remove(item)
                }

                selectionArrayList.clear()
                ConversationHistoryFragment.selectionActive = false
                fragment.binding.selectAllBtn.visibility = View.INVISIBLE
                fragment.binding.shareAllBtn.visibility = View.INVISIBLE
                fragment.binding.removeAllBtn.visibility = View.INVISIBLE
                fragment.adapter.notifyDataSetChanged()

                if (fragment.allItems.size == 0) {
                    fragment.binding.recentConversationRv.visibility = View.INVISIBLE
                    fragment.binding.noHistoryLayout.visibility = View.VISIBLE
                }

                // If fewer than three rows are left, headers included, the native ad container is
                // hidden.
                if (fragment.allItems.size < 3) fragment.binding.nativeAdContainer.visibility = View.GONE
                fragment.dialog2?.dismiss()

            }
            else -> {

                // This branch is reached from the cancel button (3) and from any other actionType.
                // It closes the dialog and leaves selection mode without deleting anything.
                fragment.dialog2?.dismiss()
                ConversationHistoryFragment.selectedItems.clear()
                ConversationHistoryFragment.selectionActive = false
                fragment.binding.selectAllBtn.visibility = View.INVISIBLE
                fragment.binding.shareAllBtn.visibility = View.INVISIBLE
                fragment.binding.removeAllBtn.visibility = View.INVISIBLE
                fragment.adapter.notifyDataSetChanged()

            }

        }

    }

}
