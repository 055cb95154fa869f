/*
 * Runs one of three actions for the bookmarks screen, chosen by kind: 0 toggles select-all across
 * the conversation and bookmark lists, 1 opens a delete-confirmation bottom sheet, and any other
 * value opens a sort bottom sheet. Each branch acts only while the fragment is at the
 * bookmarksFragment destination, and each casts activity to MainActivity, so another activity type
 * throws ClassCastException (kind 0 casts before its destination check). The select-all branch
 * rewrites the selectedItems of both view models and then refreshes both adapters. The dialogs
 * hand their confirm buttons to ClickHandler and ClickCallback, passing along the fragment, the
 * dialog and, for sorting, IntRefs that the dialog's rows change.
 */
package app.bookmarks

import C5.ClickCallback
import app.ui.actions2.ClickHandler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.bookmarks.fragments.BookmarksFragment
import app.model2.CombinedConversation
import app.model2.TranslationModel
import kotlin.jvm.internal.Ref
import clicks.setSafeClickListener
import app.handlers.isCurrentDestination
import app.databinding.SortDialogBinding

class BookmarkActionCallback(
    val fragment: BookmarksFragment,
    val activity: FragmentActivity,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val mainActivity = activity as MainActivity

                if (!fragment.isCurrentDestination(R.id.bookmarksFragment))
                    return

                // True only when the conversation adapter exists and the selection count equals
                // its countDatedItems. For example, 5 of 5 selected gives true, while 3 of 5 or a
                // missing adapter gives false.
                val conversEqual =
                    fragment.conversationAdapter?.let { fragment.bookmarkViewModel.selectedItems.size == it.countDatedItems() }
                        ?: false
                // Runs the same full-selection test for the bookmark list, against the other view
                // model's selection.
                val bookmarksEqual =
                    fragment.bookmarkAdapter?.let { fragment.conversationViewModel.selectedItems.size == it.countDatedItems() }
                        ?: false


                fragment.binding?.let { binding ->
                    val conversationsCount = fragment.bookmarkViewModel.selectedItems.size
                    val imgSelectAll = binding.avatarOne
                    val toolTitle = binding.titleText

                    // A partial conversation selection becomes a full one: with 3 of 5 selected,
                    // every selectable entry gets chosen. Both 0 selected and 5 of 5 selected fall
                    // through to the later branches.
                    if (conversationsCount > 0 && !conversEqual) {
                        imgSelectAll.isSelected = true
                        fragment.bookmarkViewModel.selectedItems.clear()
                        fragment.conversationAdapter?.let { adapter ->
                            val updatedconversations = ArrayList<CombinedConversation>()
                            try {
                                // Only entries with a non-null list are selectable; the header
                                // items that countDatedItems leaves out are assumed to have a null
                                // list. (The conversations' selection is bookmarkViewModel's and the
                                // bookmarked translations' is conversationViewModel's, as in the rows.)
                                if (adapter.differ.currentList.isNotEmpty()) {
                                    adapter.differ.currentList.forEachIndexed { _, value ->
                                        if ((value as CombinedConversation).list != null)
                                            updatedconversations.add(value)
                                    }
                                }
                            } catch (e: Exception) {
                            }
                            // Runs even if the loop threw, because the catch is empty, so entries
                            // gathered before the exception stay selected.
                            fragment.bookmarkViewModel.selectedItems.addAll(updatedconversations)
                        }

                        // The title shows the adapter's dated-item count, the same figure
                        // conversEqual compares against.
                        toolTitle.text = mainActivity.resources.getString(
                            R.string.all_selected,
                            fragment.conversationAdapter?.countDatedItems().toString()
                        )

                    } else if (fragment.conversationViewModel.selectedItems.size > 0 && !bookmarksEqual) {
                        // Reached only when the conversation selection is not partial. A partial
                        // bookmark selection is widened to every entry with a non-null fromText.
                        imgSelectAll.isSelected = true
                        fragment.conversationViewModel.selectedItems.clear()
                        fragment.bookmarkAdapter?.let { adapter ->
                            val updatedBookmarks = ArrayList<TranslationModel>()
                            try {
                                if (adapter.differ.currentList.isNotEmpty()) {
                                    adapter.differ.currentList.forEachIndexed { _, value ->
                                        if ((value as TranslationModel).fromText != null)
                                            updatedBookmarks.add(value)
                                    }
                                }
                            } catch (e: Exception) {
                            }

                            fragment.conversationViewModel.selectedItems
                                .addAll(updatedBookmarks)
                        }

                        toolTitle.text = mainActivity.resources.getString(
                            R.string.all_selected,
                            fragment.bookmarkAdapter?.countDatedItems().toString()
                        )
                    } else {
                        // Covers no selection at all, or a list that is already fully selected.
                        // Both selections are cleared, and selection mode ends by swapping the
                        // selection toolbar for the header.
                        imgSelectAll.isSelected = false
                        fragment.bookmarkViewModel.selectedItems.clear()
                        fragment.conversationViewModel.selectedItems.clear()

                        binding.selectedToolBar.visibility = View.GONE
                        binding.clHeader.visibility = View.VISIBLE
                    }
                }
                // Both adapters redraw in every outcome, even when binding was null, so the rows
                // reflect the cleared or filled selections.
                fragment.conversationAdapter?.notifyDataSetChanged()
                fragment.bookmarkAdapter?.notifyDataSetChanged()
            }

            1 -> {
                if (fragment.isCurrentDestination(R.id.bookmarksFragment)) {
                    val mainActivity = activity as MainActivity

                    // Inflated with no parent; the dialog becomes its parent through
                    // setContentView below.
                    val bottomSheetView = fragment.layoutInflater.inflate(R.layout.delete_dialog, null, false)

                    // Each required view is looked up in turn; the first missing id is reported
                    var missingId = 2131296631
                    // Only btnCross and btnDelete are used later. The other three lookups only
                    // confirm that those views exist.
                    val btnCross = lookup.ViewLookup.findChildViewById(2131296631, bottomSheetView) as ImageView?
                    if (btnCross != null) {
                        missingId = 2131296634
                        val btnDelete = lookup.ViewLookup.findChildViewById(2131296634, bottomSheetView) as AppCompatButton?
                        if (btnDelete != null) {
                            missingId = 2131296651
                            if ((lookup.ViewLookup.findChildViewById(2131296651, bottomSheetView) as ImageView?) != null) {
                                missingId = 2131298323
                                if ((lookup.ViewLookup.findChildViewById(2131298323, bottomSheetView) as TextView?) != null) {
                                    missingId = 2131298365
                                    if ((lookup.ViewLookup.findChildViewById(2131298365, bottomSheetView) as TextView?) != null) {
                                        // The layout root must be a ConstraintLayout, or this cast
                                        // throws ClassCastException.
                                        val root = bottomSheetView as ConstraintLayout

                                        val bottomSheetDialog =
                                            com.google.android.material.bottomsheet.BottomSheetDialog(mainActivity, R.style.AppBottomSheetDialogTheme)
                                        bottomSheetDialog.setContentView(root)
                                        bottomSheetDialog.setCancelable(true)

                                        // Showing the dialog before the listeners are set is
                                        // harmless, because clicks are dispatched on the main
                                        // thread only after invoke returns.
                                        bottomSheetDialog.show()

                                        // Confirmation is delegated to ClickHandler kind 16, which
                                        // gets the fragment and this dialog.
                                        btnDelete.setSafeClickListener(action = ClickHandler(16, fragment, bottomSheetDialog))

                                        btnCross.setSafeClickListener {
                                            bottomSheetDialog.dismiss()
                                        }
                                        // This return skips the exception below, which is reached
                                        // only when one of the lookups came back null.
                                        return
                                    }
                                }
                            }
                        }
                    }
                    // getResourceName turns the first missing id into its resource name for the
                    // message.
                    throw NullPointerException(
                        "Missing required view with ID: " + bottomSheetView.resources.getResourceName(missingId)
                    )
                }
            }

            else -> {
                if (fragment.isCurrentDestination(R.id.bookmarksFragment)) {
                    val mainActivity = activity as MainActivity
                    val sortBinding = SortDialogBinding.inflate(fragment.layoutInflater)
                    val viewBottomSheet = com.google.android.material.bottomsheet.BottomSheetDialog(mainActivity, R.style.AppBottomSheetDialogTheme)
                    viewBottomSheet.setContentView(sortBinding.root as ConstraintLayout)
                    viewBottomSheet.setCancelable(true)
                    viewBottomSheet.show()

                    // Each IntRef is one mutable box shared by the click lambdas below and the
                    // apply callback. selectedSorting starts at the saved sortOrder and
                    // currentSorting at the saved sortField.
                    val selectedSorting: Ref.IntRef = Ref.IntRef()
                    selectedSorting.element = fragment.preferences.sortOrder

                    val currentSorting: Ref.IntRef = Ref.IntRef()
                    currentSorting.element = fragment.preferences.sortField

                    val latestSelected = fragment.preferences.sortOrder

                    val latestText = sortBinding.tvAscending as TextView
                    val oldestText = sortBinding.tvDescending as TextView


                    // Shows the saved order: 0 highlights tvAscending and 1 highlights
                    // tvDescending. Any other value leaves both rows as they were inflated.
                    if (latestSelected == 0) {
                        latestText.isSelected = true
                        oldestText.isSelected = false
                    } else if (latestSelected == 1) {
                        oldestText.isSelected = true
                        latestText.isSelected = false
                    }

                    val currentSeletedSorting = fragment.preferences.sortField
                    val ascendingOrderRadioButton = sortBinding.dateCreatedCheck as ImageView
                    val descendingOrdeSelectedIcon = sortBinding.nameCheck as ImageView

                    // A saved field of 0 checks nameCheck and 1 checks dateCreatedCheck, with
                    // setEmptyStateText given the same value, just as SortOptionCallback does on a
                    // tap.
                    if (currentSeletedSorting == 0) {
                        descendingOrdeSelectedIcon.isSelected = true
                        ascendingOrderRadioButton.isSelected = false

                        BookmarksFragment.setEmptyStateText(
                            fragment.requireActivity(),
                            sortBinding,
                            0
                        )
                    } else if (currentSeletedSorting == 1) {
                        descendingOrdeSelectedIcon.isSelected = false
                        ascendingOrderRadioButton.isSelected = true

                        BookmarksFragment.setEmptyStateText(
                            fragment.requireActivity(),
                            sortBinding,
                            1
                        )
                    }

                    // Handle apply button click
                    (sortBinding.btnApply as AppCompatButton).setSafeClickListener(
                        action = ClickCallback(6, fragment, selectedSorting, currentSorting, viewBottomSheet)
                    )

                    // The order rows change only the highlight and selectedSorting. Nothing in
                    // this branch writes preferences, so a choice reaches the rest of the code
                    // only through the ClickCallback on the apply button.
                    latestText.setSafeClickListener {
                        latestText.isSelected = true
                        oldestText.isSelected = false
                        selectedSorting.element = 0
                    }

                    oldestText.setSafeClickListener {
                        oldestText.isSelected = true
                        latestText.isSelected = false
                        selectedSorting.element = 1
                    }

                    (sortBinding.nameLayout as ConstraintLayout).setSafeClickListener(
                        action = SortOptionCallback(fragment, sortBinding, currentSorting, sortBinding, 0)
                    )

                    (sortBinding.dateCreatedLayout as ConstraintLayout).setSafeClickListener(
                        action = SortOptionCallback(fragment, sortBinding, currentSorting, sortBinding, 1)
                    )

                    // Handle cancel button click
                    (sortBinding.btnCross as ImageView).setSafeClickListener {
                        // Cancel only dismisses the dialog, and this branch leaves the stored
                        // sortOrder and sortField untouched.
                        viewBottomSheet.dismiss()
                    }
                }
            }
        }
    }
}
