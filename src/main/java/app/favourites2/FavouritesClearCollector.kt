/*
 * Clears the fragment's allItems, then collects the view model's favourites flow and hands each
 * emitted list, with the fragment, to favouritesListUpdater.
 */
package app.favourites2

import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun FavouritesClearCollector(favouritesFragment: FavouritesFragment) {
    favouritesFragment.allItems.clear()
    favouritesFragment.favouritesViewModel.favourites.collectLatest { list ->
        favouritesListUpdater(favouritesFragment, list)
    }
}
