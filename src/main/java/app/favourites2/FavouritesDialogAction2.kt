/*
 * Runs the favourites delete prompts. Mode 0 starts favouritesRefreshCoroutine on the fragment's
 * lifecycle scope, which opens the clear-all dialog through favouritesClearDialogCoroutine. Other
 * modes open the delete-selected prompt kept in fragment.clearDialog. Both dialogs borrow the
 * single fragment.repository.root view, so the root is detached from its parent before every
 * setContentView.
 */
package app.favourites2

import com.torrovel.languagetranslate.R
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.clickAndRun

/**
 * Mode 0 loads the favourites and then offers to clear them;
 * any other mode shows the confirmation dialog held in clearDialog.
 */
class FavouritesDialogAction2(
    val fragment: FavouritesFragment,
    val context: FragmentActivity,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                // The collector keeps running as long as the scope does, so every later emission
                // of the favourites flow reopens the clear-all dialog; each mode-0 call starts
                // another such collector.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    favouritesRefreshCoroutine(fragment, context)
                }
            }
            else -> {
                val mainActivity = context as MainActivity
                // The dialog is created once and reused; later calls refresh its content view,
                // texts and click handlers.
                if (fragment.clearDialog == null) {
                    fragment.clearDialog = Dialog(mainActivity).apply {
                        (fragment.repository.root.parent as? ViewGroup)?.removeView(fragment.repository.root)
                        setContentView(fragment.repository.root)
                    }
                    fragment.clearDialog?.let { d ->
                        d.setCancelable(true)
                        d.setCanceledOnTouchOutside(true)
                        // Releasing the root on dismiss lets the clear-all dialog attach it
                        // without a parent conflict.
                        d.setOnDismissListener {
                            (fragment.repository.root.parent as? ViewGroup)?.removeView(fragment.repository.root)
                        }
                        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        d.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                }

                fragment.repository.title.text = mainActivity.resources.getString(R.string.delete_items)
                fragment.repository.messageView.text =
                    mainActivity.resources.getString(R.string.do_you_want_to_delete_selected)
                fragment.repository.simpleDialogOkBtn.text =
                    mainActivity.resources.getString(R.string.yes)
                fragment.repository.simpleDialogCancelBtn.text =
                    mainActivity.resources.getString(R.string.no)

                // Yes runs FavouritesDialogAction mode 0 and no runs mode 1; these replace any
                // handlers the clear-all prompt left on the same buttons.
                fragment.repository.simpleDialogOkBtn.clickAndRun(mainActivity) {
                    FavouritesDialogAction(fragment, 0).invoke()
                }
                fragment.repository.simpleDialogCancelBtn.clickAndRun(mainActivity) {
                    FavouritesDialogAction(fragment, 1)
                        .invoke()
                }
                (fragment.repository.root.parent as? ViewGroup)?.removeView(fragment.repository.root)
                fragment.clearDialog?.setContentView(fragment.repository.root)
                fragment.clearDialog?.show()
            }
        }
    }
}
