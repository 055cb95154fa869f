/*
 * Carries out the favourites toolbar actions by toggling view visibility through ClickTracker. It
 * shares state with FavouritesFragment through the static isOpen flag and the selectedItems
 * collection. Leaving search restarts a favourites reload, and the running job is kept in a
 * companion field so each new reload cancels the previous one across all instances. Back outside
 * search and selection pops the navigation stack and sets MainActivity.overlayRequested, which
 * makes the next favouritesAdCoroutine run skip its ad. Select-all fills selectedItems from
 * fragment.items and notifies the adapter so the rows redraw.
 */
package app.favourites2

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import app.util2.AdLayoutUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui.helpers2.ClickTracker
import app.databinding.FragmentFavouritesBinding

/**
 * Toolbar actions of the favourites screen.
 * Mode 0 handles back (closes search, leaves selection or navigates up),
 * mode 1 opens the search field, any other mode toggles "select all".
 */
class FavouritesToolbarUpdater(
    val binding: FragmentFavouritesBinding,
    val fragment: FavouritesFragment,
    val context: FragmentActivity,
    val mode: Int
) : () -> Unit {

    /**
     * Three-argument form used for the select-all toggle; the fragment and binding arguments come
     * in the opposite order to the primary constructor.
     */
    constructor(fragment: FavouritesFragment, binding: FragmentFavouritesBinding, context: FragmentActivity) :
        this(binding, fragment, context, 2)

    private companion object {
        // Shared by every instance, so cancellation reaches a reload started by an earlier toolbar
        // action.
        var reloadJob: Job? = null
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                // A visible search field means back closes search before anything else.
                val visibility = binding.searchFavEt.visibility
                val selectAllBtn = binding.selectAllBtn
                val shareAllBtn = binding.shareAllBtn
                val toolbarTitleTv = binding.toolbarTitleTv
                val searchAllBtn = binding.searchAllBtn
                val removeAllBtn = binding.removeAllBtn
                val favAllBtn = binding.favAllBtn
                val searchFavEt = binding.searchFavEt
                if (visibility == View.VISIBLE) {
                    ClickTracker.hide(favAllBtn)
                    ClickTracker.show(removeAllBtn)
                    ClickTracker.show(searchAllBtn)
                    ClickTracker.show(toolbarTitleTv)
                    ClickTracker.hide(favAllBtn)
                    ClickTracker.hide(shareAllBtn)
                    ClickTracker.hide(searchFavEt)
                    ClickTracker.hide(selectAllBtn)
                    searchFavEt.clearFocus()
                    searchFavEt.setText("")
                    fragment.hideKeyboardForView(searchFavEt, context)
                    // Each favouritesReloadCoroutine collects the flow without end, so without
                    // this cancel, leaving search repeatedly would stack collectors that all clear
                    // and refill the lists.
                    reloadJob?.cancel()
                    reloadJob = fragment.lifecycleScope.launch(Dispatchers.Main) {
                        favouritesReloadCoroutine(fragment)
                    }
                } else {
                    // With no selection open, back only navigates up when the current destination
                    // is the favourites screen; in any other destination this branch does nothing.
                    if (!FavouritesFragment.isOpen) {
                        val navController = AdLayoutUtils.findNavController(fragment)
                        if (navController != null) {
                            val currentDestination = navController.currentDestination
                            if (currentDestination != null && currentDestination.id == com.torrovel.languagetranslate.R.id.favouritesFragment) {
                                val navController2 = AdLayoutUtils.findNavController(fragment)
                                if (navController2 != null) {
                                    navController2.popBackStack()
                                }
                                // favouritesAdCoroutine checks this flag, skips its interstitial
                                // once, then resets it.
                                MainActivity.overlayRequested = true
                            }
                        }
                    } else {
                        // Back with a selection open only leaves selection mode: the static
                        // selection is emptied and the adapter redrawn so no row stays marked.
                        FavouritesFragment.isOpen = false
                        FavouritesFragment.selectedItems.clear()
                        val adapter = fragment.adapter
                        adapter?.notifyDataSetChanged()
                        ClickTracker.show(removeAllBtn)
                        ClickTracker.show(searchAllBtn)
                        ClickTracker.show(toolbarTitleTv)
                        ClickTracker.hide(shareAllBtn)
                        ClickTracker.hide(favAllBtn)
                        ClickTracker.hide(searchFavEt)
                        ClickTracker.hide(selectAllBtn)
                    }
                }
            }
            1 -> {
                // Search mode hides the title and every action button before showing and focusing
                // the input field.
                ClickTracker.hide(binding.favAllBtn)
                ClickTracker.hide(binding.removeAllBtn)
                ClickTracker.hide(binding.searchAllBtn)
                ClickTracker.hide(binding.favAllBtn)
                ClickTracker.hide(binding.shareAllBtn)
                ClickTracker.hide(binding.toolbarTitleTv)
                val searchFavEt = binding.searchFavEt
                ClickTracker.show(searchFavEt)
                searchFavEt.requestFocus()
                app.speech2.TranslationFragment.showKeyboard(searchFavEt, context)
            }
            else -> {
                // Static in FavouritesFragment, so the selection outlives this short-lived action
                // object.
                val selectedItems = FavouritesFragment.selectedItems
                // The selection is compared with the selectable entries of items, the same ones
                // it is filled from, so the next press after selecting all deselects.
                val selectableCount = fragment.items.count { (it as? app.model2.FavouriteModel)?.fromText != null }
                // For example, with five items of which four have fromText and two are selected, 2
                // != 4, so all four get selected; the next press sees 4 == 4 and takes the
                // deselect branch.
                if (selectedItems.size != selectableCount) {
                    selectedItems.clear()
                    for (item in fragment.items) {
                        if ((item as? app.model2.FavouriteModel)?.fromText != null) {
                            selectedItems.add(item)
                        }
                    }
                    fragment.adapter?.notifyDataSetChanged()
                    // The tint is read from a raw colour resource id; the deselect branch below
                    // uses a different id.
                    binding.selectAllBtn.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, 2131034314))
                } else {
                    // Deselecting also closes selection mode and hides the select, share and
                    // favourite buttons.
                    selectedItems.clear()
                    FavouritesFragment.isOpen = false
                    if (selectedItems.size == 0) {
                        binding.selectAllBtn.visibility = View.INVISIBLE
                        binding.shareAllBtn.visibility = View.INVISIBLE
                        binding.favAllBtn.visibility = View.INVISIBLE
                        binding.selectAllBtn.imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(context, 2131034306))
                    }
                    fragment.adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
