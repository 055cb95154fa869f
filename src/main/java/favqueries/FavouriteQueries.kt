package favqueries

import data.favourite.FavouriteRepository

/** Reads every saved favourite. */
class GetAllUseCase(val repository: FavouriteRepository)

/** Deletes the favourite of one translation. */
class DeleteByIdUseCase(val repository: FavouriteRepository)
