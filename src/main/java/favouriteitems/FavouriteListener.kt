package favouriteitems

/** The favourites list's listener: the favourites screen. */
typealias FavouriteListener = app.favourites2.FavouritesCallbacks
