package app.favourites2

/** The favourites list's row, as the row actions name it. */
typealias FavouritesViewHolder = FavouriteViewHolder
