/*
 * Switches to the main thread and passes a collected favourites list to FavouritesListUpdater2,
 * which changes view visibility and so must run there.
 */
package app.favourites2

import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model2.FavouriteModel

suspend fun FavouritesListCollector2(list: List<FavouriteModel>, favouritesFragment: FavouritesFragment) {

    withContext(Dispatchers.Main){
        FavouritesListUpdater2(list, favouritesFragment)
    }

}
