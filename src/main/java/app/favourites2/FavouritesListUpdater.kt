/*
 * Applies one emission of the favourites flow: a non-empty list becomes fragment.allItems and is
 * drawn by updateList, while an empty list swaps the spinner and recycler view for the
 * empty-favourites layout.
 */
package app.favourites2

import android.view.View
import app.model2.FavouriteModel
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment

internal fun favouritesListUpdater(
    fragment: FavouritesFragment,
    list: List<FavouriteModel>
) {
    if (list.isNotEmpty()) {
        // Any other List implementation fails this cast.
        fragment.allItems = list as ArrayList<FavouriteModel>
        FavouritesFragment.updateList(fragment, fragment.allItems, false)
    } else {
        val binding = fragment.binding
        binding.progressBar.visibility = View.GONE
        binding.favouritesRv.visibility = View.GONE
        binding.emptyListLayout.visibility = View.VISIBLE
        binding.emptyFilteredListLayout.visibility = View.GONE
    }
}
