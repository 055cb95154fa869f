package app.favourites

/** Listens to a dictionary word row (none of its members is called yet). */
interface FavouritesListener
