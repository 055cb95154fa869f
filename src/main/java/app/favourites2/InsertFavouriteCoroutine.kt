/*
 * Suspend block that inserts one favourite through the view model's repository and then passes the
 * returned Long to a callback.
 */
package app.favourites2

import app.model2.FavouriteModel
import kotlinx.coroutines.CoroutineScope

class InsertFavouriteCoroutine(
    private val onResult: (Long) -> Unit,
    private val viewModel: FavouritesViewModel,
    private val favourite: FavouriteModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = viewModel.repository.insert(favourite)
        // The callback runs only after insert returns and is skipped if insert throws.
        onResult(id)
    }
}
