/*
 * Shows a confirmation dialog for deleting every favourite, or a toast when the list is empty. The
 * dialog is created once and kept in fragment.dialog. Each call rewrites the texts and click
 * handlers on the shared repository views, then reattaches the repository root and shows the
 * dialog. The same root view is also used by the dialog built in FavouritesDialogAction2, so it
 * has to be detached from its current parent first.
 */
package app.favourites2

import com.torrovel.languagetranslate.R
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.model2.FavouriteModel
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import utils.clickAndRun

internal fun favouritesClearDialogCoroutine(
    fragment: FavouritesFragment,
    context: FragmentActivity,
    it: List<FavouriteModel>
) {
    // Every emission of the favourites flow reaches here through favouritesRefreshCoroutine; an
    // empty list only produces the toast.
    if (it.isNotEmpty()) {
        // Throws ClassCastException if the activity is not a MainActivity.
        val mainActivity = context as MainActivity
        if (fragment.dialog == null) {
            fragment.dialog = Dialog(mainActivity).apply {
                setContentView(fragment.repository.root)
            }
            fragment.dialog?.setCancelable(true)
            fragment.dialog?.setCanceledOnTouchOutside(true)
            fragment.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            fragment.dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        fragment.repository.title.text = mainActivity.resources.getString(R.string.delete_items)
        fragment.repository.messageView.text =
            mainActivity.resources.getString(R.string.do_you_want_to_delete_all_favourites)
        fragment.repository.simpleDialogOkBtn.text =
            mainActivity.resources.getString(R.string.yes)
        fragment.repository.simpleDialogCancelBtn.text =
            mainActivity.resources.getString(R.string.no)

        // Handlers are reassigned on every call, replacing the ones the delete-selected prompt set
        // on the same buttons; yes runs FavouritesDialogAction mode 2 and no runs mode 3.
        fragment.repository.simpleDialogOkBtn.clickAndRun(
            mainActivity,
            "bookmarks_clear_dialogue_yes_clicked"
        ) {
            FavouritesDialogAction(
                fragment,
                2
            ).invoke()
        }
        fragment.repository.simpleDialogCancelBtn.clickAndRun(
            mainActivity,
            "bookmarks_clear_dialogue_no_clicked"
        ) {
            FavouritesDialogAction(
                fragment,
                3
            ).invoke()
        }
        // The root view may still sit in clearDialog, so it is moved back before showing.
        (fragment.repository.root.parent as? ViewGroup)?.removeView(fragment.repository.root)
        fragment.dialog?.setContentView(fragment.repository.root)
        fragment.dialog?.show()
    } else {
        fragment.showToast(fragment.getString(R.string.no_data_to_delete))
    }
}
