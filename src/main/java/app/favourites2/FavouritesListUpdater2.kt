/*
 * Shows either a favourites list or the empty state. A non-empty list becomes the fragment's
 * allItems and is passed to updateList with false. An empty list hides the progress bar and the
 * recycler view.
 */
package app.favourites2

import android.view.View
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import app.model2.FavouriteModel

suspend fun FavouritesListUpdater2(list: List<FavouriteModel>, favouritesFragment: FavouritesFragment) {

    if (list.isNotEmpty()) {

        favouritesFragment.allItems = list as ArrayList<FavouriteModel>
        FavouritesFragment.updateList(favouritesFragment, list as ArrayList<FavouriteModel>, false)

    } else {

        favouritesFragment.binding.progressBar.visibility = View.GONE
        favouritesFragment.binding.favouritesRv.visibility = View.GONE
        favouritesFragment.binding.emptyListLayout.visibility = View.VISIBLE
        // The filtered-empty layout is hidden, because an empty source list is shown with the
        // plain empty layout.
        favouritesFragment.binding.emptyFilteredListLayout.visibility = View.GONE

    }

}
