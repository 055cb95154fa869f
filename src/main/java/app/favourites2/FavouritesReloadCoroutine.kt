/*
 * Empties allItems and items, then collects the favourites flow and passes each list to
 * favouritesListUpdater until the calling job is cancelled.
 */
package app.favourites2

import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun favouritesReloadCoroutine(fragment: FavouritesFragment) {
    fragment.allItems.clear()
    fragment.items.clear()
    fragment.favouritesViewModel.flow.collectLatest {
        favouritesListUpdater(fragment, it)
    }
}
