/*
 * Appends a date-grouped copy of a favourites list to the fragment's items, then calls
 * HostFragment with the filter flag on the main thread.
 */
package app.favourites2

import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model2.FavouriteModel
import extensions.formatDate

suspend fun FavouritesHeaderBuilder(list: ArrayList<FavouriteModel>, favouritesFragment: FavouritesFragment, ifFiltered: Boolean) {

    var timeString = ""

    // Walks the list from back to front; items is only appended to here and is never cleared.
    for (i in list.reversed()) {

        // a header entry (only id and time set) goes before each item whose formatted time differs from the previous one
        when {
            // For example, if three entries format to dates A, A and B, items gets header A,
            // entry, entry, header B, entry.
            timeString != formatDate(favouritesFragment, i.translationTime) -> {
                favouritesFragment.items.add(
                    FavouriteModel(
                        i.favId,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        i.translationTime
                    )
                )
                favouritesFragment.items.add(
                    i.copy()
                )


            }
            else -> {
                favouritesFragment.items.add(
                    i.copy()
                )

            }
        }
        // Remembered after each entry, so that the next entry is compared with the date group just
        // written.
        timeString = formatDate(favouritesFragment, i.translationTime).toString()

    }

    // HostFragment is called only after items has been filled, and it runs on Dispatchers.Main.
    withContext(Dispatchers.Main) {
        HostFragment(favouritesFragment, ifFiltered)
    }

}
