package favbulk

import data.favourite.FavouriteRepository

/** Saves favourites. */
class InsertAllUseCase(val repository: FavouriteRepository)
