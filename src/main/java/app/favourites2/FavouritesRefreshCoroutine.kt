/*
 * Collects the favourites flow and hands every emitted list to favouritesClearDialogCoroutine,
 * suspending for as long as collection runs.
 */
package app.favourites2

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun favouritesRefreshCoroutine(it: FavouritesFragment, context: FragmentActivity) {
    it.favouritesViewModel.flow.collectLatest { list ->
        favouritesClearDialogCoroutine(it, context, list)
    }
}
