/*
 * Runs one of four bulk actions on the history list, chosen by actionType when the handler is
 * invoked as a function: 0 toggles select-all, 1 shares the selected rows as text, 2 marks them
 * favourite, and any other value opens a delete confirmation dialog. Every branch reads or changes
 * the shared static HistoryFragment.selectedItems list and the allSelected flag, then calls
 * recentAdapter.notifyDataSetChanged so rows redraw with their new selection state. After sharing
 * or favouriting, the selection is emptied, the select-all tint goes back to default_tint and the
 * three bulk buttons are hidden. The fragment owns the view models, dialogs and adapter, and this
 * class drives them through the binding.
 */
package app.history.actions

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.databinding.SimpleDialogBinding
import app.extensions.clickWithEventTracker
import extensions.hide
import app.floating.AdCallbackImpl
import app.language3.LanguageConfig
import app.model2.FavouriteModel
import app.model2.TranslationModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.history.HistoryFragment
import java.util.Locale
import app.databinding.FragmentHistoryBinding

/**
 * Implements () -> Unit, so an instance can be passed wherever a no-argument callback is expected.
 * actionType is fixed at construction, so one instance always performs the same action.
 */
class HistoryActionHandler(private val fragment: HistoryFragment, private val buttons: FragmentHistoryBinding, private val context: FragmentActivity, private val actionType: Int) : () -> Unit {

    /**
     * Takes the binding and fragment in swapped order and supplies actionType 3, which falls to
     * the else branch, so instances built this way always handle delete.
     */
    constructor(buttons: FragmentHistoryBinding, fragment: HistoryFragment, context: FragmentActivity) : this(fragment, buttons, context, 3)

    override fun invoke() {

        // Any value other than 0, 1 and 2, including negatives, reaches the delete branch.
        when (actionType) {

            0 -> {
                //  select All Items

                val selected = HistoryFragment.selectedItems as ArrayList<TranslationModel>
                // Compares against items but fills from recentItems. If the two lists
                // differ in size, this branch can keep re-selecting rather than toggling off.
                if (selected.size != fragment.items.size){
                    // Clearing first avoids duplicates when some rows were already selected. Rows
                    // with null text are skipped, so the selection can end smaller than the list.
                    // For example, five recent rows, two already selected and one with null text,
                    // end with four selected.
                    selected.clear()
                    (fragment.recentItems as ArrayList<TranslationModel>).forEach {
                        if (it.text != null) {
                            selected.add(it)
                        }
                    }
                    // A full refresh is used because any row's selection may have changed.
                    fragment.recentAdapter.notifyDataSetChanged()

                    buttons.selectAllBtn
                        .setImageTintList(
                            ColorStateList
                            .valueOf(context.resources
                                .getColor(R.color.selected_tint
                                    , context.theme)))

                }else{
                    // Equal sizes are treated as everything being selected, so this press
                    // deselects all rows.
                    selected.clear()
                    HistoryFragment.allSelected = false

                    if (selected.size==0){
                        // Hiding selectAllBtn matters beyond looks, because the delete branch
                        // checks its visibility to choose between deleting the selection and
                        // deleting everything.
                        buttons.selectAllBtn.hide()
                        buttons.shareAllBtn.hide()
                        buttons.favAllBtn.hide()
                        val color =  ColorStateList.valueOf(context.resources.getColor(R.color.default_tint, context.theme).toInt())

                        buttons.selectAllBtn.imageTintList = color
                    }
                    fragment.recentAdapter.notifyDataSetChanged()
                }

            }

            1 -> {
                //  export

                fragment.needsReload = true

                // The export works on the list in its current order.
                val selected = HistoryFragment.selectedItems as ArrayList<TranslationModel>
                selected.reversed()
               // Each selected item with text becomes a two-line block, "source: text" then
               // "target: translation", and blocks are joined by a blank line. For example, if the
               // ids resolve to names A and B and the item has text "hi" and translation "yo", the
               // block is "A: hi\nB: yo".
               val exportList = selected.filter { it.text != null }.map { item ->

                   var fromLang = ""
                   // The labelled run lets return@commonLoop stop the forEach at the first
                   // language whose id matches. If no id matches, fromLang stays empty and the
                   // line starts with ": ".
                   run commonLoop@{
                       LanguageConfig.extendedLanguages.forEach {
                           if (item.inputLang == it.id) {
                               fromLang = it.name
                               return@commonLoop
                           }
                       }
                   }

                   // Same lookup for the output language, with the same empty-name result when
                   // nothing matches.
                   var toLang = ""
                   run commonLoop@{
                       LanguageConfig.extendedLanguages.forEach {
                           if (item.outputLang == it.id) {
                               toLang = it.name
                               return@commonLoop
                           }
                       }
                   }
                   var text = ""
                   var translated = ""
                   text = item.text ?: ""
                   text = "$fromLang: $text"
                   // toString on a nullable value gives the text "null" when toText is null, and
                   // that text goes into the export as it stands.
                   translated = item.toText.toString()
                   translated = "$toLang: $translated"

                   "$text\n$translated"
               }.joinToString("\n\n")
                // trim strips the outer whitespace. An empty selection passes an empty string to
                // shareText.
                fragment.shareText(exportList.trim())

                // The selection is reset only after the text has been built, since the export
                // reads selected.
                val color =  ColorStateList.valueOf(context.resources.getColor(R.color.default_tint, context.theme).toInt())

                buttons.selectAllBtn.imageTintList = color
                HistoryFragment.allSelected = false
                selected.clear()
                fragment.recentAdapter.notifyDataSetChanged()
                if (selected.size==0){
                    buttons.selectAllBtn.hide()
                    buttons.shareAllBtn.hide()
                    buttons.favAllBtn.hide()
                }
            }

            2 -> {
                //  fav

                val selected = HistoryFragment.selectedItems as ArrayList<TranslationModel>
                // Marks every history row as favourite using a partial model that carries only the
                // id and favourite = true. The empty fields and zero timestamp are sent to
                // insertTranslation as they stand.
                if (selected.size == fragment.recentItems.size) {
                    // This path swallows every exception without a message. A failure partway,
                    // such as a failed insert, can leave some items favourited and the
                    // selection not cleared.
                    try {
                        // This path runs only when the selection is as large as recentItems, the
                        // select-all case.
                        selected.forEach {
                            val model = TranslationModel(
                                id = it.id,
                                fromText = "",
                                toText = "",
                                inputLang = "",
                                outputLang = "",
                                isFavourite = true,
                                timestamp = 0
                            )
                            // Each update is sent per item. No result is checked before the
                            // favourite records are built below.
                            fragment.historyViewModel.insertTranslation(model)
                        }
                        selected.forEach {
                            // Items with empty text, or a missing translation or language, get the
                            // history flag but no FavouriteModel.
                            // The text and translation are stored lowercased with Locale.ROOT, so
                            // the stored case does not depend on the device locale.
                            if (!it.text.isNullOrEmpty() && it.toText != null && it.inputLang != null && it.outputLang != null) {
                                val fav = FavouriteModel(
                                    favId = 0,
                                    translationId = it.id,
                                    fromText = it.text?.lowercase(Locale.ROOT)!!,
                                    toText = it.toText?.lowercase(Locale.ROOT)!!,
                                    inputLang = it.inputLang!!,
                                    outputLang = it.outputLang!!,
                                    isFavourite = true,
                                    translationTime = System.currentTimeMillis()
                                )
                                // Each insert's callback result goes to a new AdCallbackImpl built
                                // with 26, while the partial-selection path below uses 27.
                                fragment.listViewModel.insertFavourite(fav) { AdCallbackImpl(26)(it) }
                            }

                        }
                        // The toast appears only if every insert above returned without throwing.
                        fragment.showToast(fragment.getString(R.string.shared_success))
                        HistoryFragment.allSelected = false
                        selected.clear()
                        val color =  ColorStateList.valueOf(context.resources.getColor(R.color.default_tint, context.theme).toInt())

                        buttons.selectAllBtn.imageTintList = color
                        if (selected.size==0){
                            buttons.selectAllBtn.hide()
                            buttons.shareAllBtn.hide()
                            buttons.favAllBtn.hide()
                        }
                        fragment.recentAdapter.notifyDataSetChanged()

                    } catch (e: Exception) {
                    }
                } else {
                    // Partial selection has no try/catch, so any exception here reaches the caller
                    // of invoke.
                    selected.forEach {
                        val model = TranslationModel(
                            id = it.id,
                            fromText = "",
                            toText = "",
                            inputLang = "",
                            outputLang = "",
                            isFavourite = true,
                            timestamp = 0
                        )
                        // Besides the stored update, the matching row in recentItems is flagged in
                        // memory so the list shows the star without a reload. indexOf matches by
                        // equals, and each selected item must be present in recentItems, or the
                        // index lookup gets -1 and throws.
                        fragment.historyViewModel.insertTranslation(model)

                        (fragment.recentItems[fragment.recentItems.indexOf(it)] as TranslationModel).isFavourite = true
                    }
                    selected.forEach {
                        if (!it.text.isNullOrEmpty() && it.toText != null && it.inputLang != null && it.outputLang != null) {
                            val fav = FavouriteModel(
                                favId = 0,
                                translationId = it.id,
                                fromText = it.text?.lowercase(Locale.ROOT)!!,
                                toText = it.toText?.lowercase(Locale.ROOT)!!,
                                inputLang = it.inputLang!!,
                                outputLang = it.outputLang!!,
                                isFavourite = true,
                                translationTime = System.currentTimeMillis()
                            )
                            // The records are built with the same rules as the select-all path,
                            // but the callback uses 27.
                            fragment.listViewModel.insertFavourite(fav) { AdCallbackImpl(27)(it) }
                        }

                    }
                    // The cleanup matches the other path, except that the toast is shown after the
                    // tint is reset.
                    HistoryFragment.allSelected = false
                    selected.clear()
                    val color =  ColorStateList.valueOf(context.resources.getColor(R.color.default_tint, context.theme).toInt())

                    buttons.selectAllBtn.imageTintList = color
                    fragment.showToast(fragment.getString(R.string.shared_success))
                    if (selected.size==0){
                        buttons.selectAllBtn.hide()
                        buttons.shareAllBtn.hide()
                        buttons.favAllBtn.hide()
                    }
                    fragment.recentAdapter.notifyDataSetChanged()
                }
            }

           else -> {
               //  delete

               if (buttons.selectAllBtn.isVisible) {
                   // A visible select-all button means bulk selection mode is on, so this path
                   // deletes only the selected rows. context must be a MainActivity here, or the
                   // cast throws.
                   val activity = context as MainActivity
                   val dialogBinding = SimpleDialogBinding.inflate(fragment.layoutInflater)
                   // The dialog is stored on the fragment so the cancel handler, and possibly the
                   // fragment itself, can dismiss it later.
                   fragment.optionsDialog = Dialog(activity).apply {
                       setContentView(dialogBinding.root)

                   }
                   fragment.optionsDialog?.setCancelable(true)
                   fragment.optionsDialog?.setCanceledOnTouchOutside(true)
                   // A transparent window background means only the inflated layout is drawn, not
                   // the default dialog frame.
                   fragment.optionsDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                   fragment.optionsDialog?.window?.setLayout(
                       ViewGroup.LayoutParams.MATCH_PARENT, // full screen width
                       ViewGroup.LayoutParams.WRAP_CONTENT  // minimum height based on content
                   )
                   dialogBinding.apply {
                       titleView.text = activity.resources.getString(R.string.delete)
                       messageView.text = activity.resources.getString(R.string.deleteSelectedItems)
                       simpleDialogOkBtn.text = activity.resources.getString(R.string.confirm)
                       simpleDialogCancelBtn.text = activity.resources.getString(R.string.cancel)

                       simpleDialogOkBtn.clickWithEventTracker(
                           context = fragment.requireContext(),
                           eventName = "history_delete_yes_clicked"
                       ) {
                           // Confirm hands the work to the fragment. This handler does not dismiss
                           // the dialog itself.
                           fragment.deleteSelectedItems()
                       }

                       simpleDialogCancelBtn.clickWithEventTracker(
                           context = fragment.requireContext(),
                           eventName = "history_delete_no_clicked"
                       ) { /* cancel */
                           // Cancel only dismisses the dialog. The selection and buttons stay as
                           // they were.
                           fragment.optionsDialog?.dismiss()
                       }


                   }
                   fragment.optionsDialog?.show()
               } else {
                   // With the bulk buttons hidden, the same dialog layout is used to confirm
                   // deleting the whole history. This path uses context directly, without a cast.
                   val dialogBinding = SimpleDialogBinding.inflate(fragment.layoutInflater)
                   // confirmDialog is a separate field from optionsDialog, so the two delete
                   // dialogs are tracked independently.
                   fragment.confirmDialog = Dialog(context).apply {
                       setContentView(dialogBinding.root)
                   }

                   fragment.confirmDialog?.setCancelable(true)
                   fragment.confirmDialog?.setCanceledOnTouchOutside(true)
                   fragment.confirmDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                   fragment.confirmDialog?.window?.setLayout(
                       ViewGroup.LayoutParams.MATCH_PARENT, // full screen width
                       ViewGroup.LayoutParams.WRAP_CONTENT  // minimum height based on content
                   )

                   dialogBinding.apply {
                       titleView.text = context.resources.getString(R.string.delete)
                       messageView.text = context.resources.getString(R.string.deleteAllItems)
                       simpleDialogOkBtn.text = context.resources.getString(R.string.confirm)
                       simpleDialogCancelBtn.text = context.resources.getString(R.string.cancel)

                       simpleDialogOkBtn.clickWithEventTracker(
                           context = fragment.requireContext(),
                           eventName = "history_delete_yes_clicked"
                       ) {
                           // deleteAllItems does not depend on selectedItems.
                           fragment.deleteAllItems()
                       }

                       simpleDialogCancelBtn.clickWithEventTracker(
                           context = fragment.requireContext(),
                           eventName = "history_delete_no_clicked"
                       ) {
                           // Cancel dismisses only this dialog and leaves the history untouched.
                           fragment.confirmDialog?.dismiss()
                       }


                   }
                   fragment.confirmDialog?.show() // Now finally show it.
               }
           }
        }

    }

}
