/*
 * Handles a close request on the history screen as a no-argument callback. When allSelected is
 * set, it hides the select, share and favourite buttons, resets HistoryFragment's static
 * allSelected and selectedItems, and redraws the list. Otherwise it pops the history screen and
 * sets MainActivity.overlayRequested. The mode code picks between two branches whose steps are the
 * same.
 */
package app.history.actions

import android.widget.ImageView
import app.navigation.NavControllerUtils
import app.ui.BindingUtils
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.history.HistoryFragment
import app.databinding.FragmentHistoryBinding

// Leaves selection mode, or closes the history screen when nothing is being selected
class SelectionExitCallback(
    private val binding: FragmentHistoryBinding,
    private val fragment: HistoryFragment,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            0 -> {
                // Only the allSelected flag is checked. A partial selection in selectedItems falls
                // through to the navigation path and is not cleared.
                if (HistoryFragment.allSelected) {
                    val selectAllBtn = binding.selectAllBtn as ImageView
                    BindingUtils.setImageVisibility(selectAllBtn, "selectAllBtn", selectAllBtn, "<this>", 8)
                    val shareAllBtn = binding.shareAllBtn as ImageView
                    BindingUtils.setImageVisibility(shareAllBtn, "shareAllBtn", shareAllBtn, "<this>", 8)
                    val favAllBtn = binding.favAllBtn as ImageView
                    BindingUtils.setImageVisibility(favAllBtn, "favAllBtn", favAllBtn, "<this>", 8)
                    HistoryFragment.allSelected = false
                    HistoryFragment.selectedItems.clear()
                    // The redraw comes after the flag and the set are cleared, so every row is
                    // bound against the empty selection.
                    fragment.recentAdapter.notifyDataSetChanged()
                } else {
                    val navController = NavControllerUtils.getNavController(fragment)
                    if (navController != null) {
                        val dest = navController.currentDestination
                        // Acts only when the id of the current destination matches
                        // historyFragment; any other id or null leaves the screen as it is.
                        if (dest != null && dest.id == R.id.historyFragment) {
                            // The controller is looked up again; if it is null now, popBackStack() and the
                            // flag below are skipped.
                            NavControllerUtils.getNavController(fragment)?.popBackStack()
                            MainActivity.overlayRequested = true
                        }
                    }
                }
            }
            else -> {
                // Any mode other than 0 lands here and runs the same steps as mode 0. Changing
                // only one branch would make the modes behave differently.
                if (HistoryFragment.allSelected) {
                    val selectAllBtn = binding.selectAllBtn as ImageView
                    BindingUtils.setImageVisibility(selectAllBtn, "selectAllBtn", selectAllBtn, "<this>", 8)
                    val shareAllBtn = binding.shareAllBtn as ImageView
                    BindingUtils.setImageVisibility(shareAllBtn, "shareAllBtn", shareAllBtn, "<this>", 8)
                    val favAllBtn = binding.favAllBtn as ImageView
                    BindingUtils.setImageVisibility(favAllBtn, "favAllBtn", favAllBtn, "<this>", 8)
                    HistoryFragment.allSelected = false
                    HistoryFragment.selectedItems.clear()
                    fragment.recentAdapter.notifyDataSetChanged()
                } else {
                    val navController = NavControllerUtils.getNavController(fragment)
                    if (navController != null) {
                        val dest = navController.currentDestination
                        if (dest != null && dest.id == R.id.historyFragment) {
                            NavControllerUtils.getNavController(fragment)?.popBackStack()
                            // The flag is set only after the pop is attempted; when the
                            // destination check fails, neither the pop nor the flag happens.
                            MainActivity.overlayRequested = true
                        }
                    }
                }
            }
        }
    }
}
