/*
 * Clears both allItems and items, then collects the favourites flow and passes each list to
 * FavouritesListCollector2.
 */
package app.favourites2

import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun FavouritesResetCollector(favouritesFragment: FavouritesFragment) {

    favouritesFragment.allItems.clear()
    favouritesFragment.items.clear()

    // collectLatest cancels a handler that is still running when a newer list arrives, and this
    // call suspends while the flow keeps emitting.
    favouritesFragment.favouritesViewModel.favourites.collectLatest{

        FavouritesListCollector2(it, favouritesFragment)

    }

}
