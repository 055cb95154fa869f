package favmodel

import data.favourite.FavouriteRepository

/** Deletes saved favourites. */
class DeleteFavModelUseCase(val repository: FavouriteRepository)
