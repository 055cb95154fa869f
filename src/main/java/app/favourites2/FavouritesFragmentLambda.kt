/*
 * Returns the fragment it is given, unchanged; variant 0 and every other variant return the same
 * object.
 */
package app.favourites2

import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment

fun FavouritesFragmentLambda(
    fragment: FavouritesFragment,
    variant: Int
): FavouritesFragment {

    when(variant) {
        0 -> {
            return fragment
        }
        else -> {
            return fragment
        }
    }

}
