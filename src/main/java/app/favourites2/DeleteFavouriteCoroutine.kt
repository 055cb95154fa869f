/*
 * Suspend block that deletes one favourite through the view model's repository, using only the
 * model's translationId.
 */
package app.favourites2

import app.model2.FavouriteModel
import kotlinx.coroutines.CoroutineScope

class DeleteFavouriteCoroutine(
    private val viewModel: FavouritesViewModel,
    private val favourite: FavouriteModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The !! throws NullPointerException when translationId is null, so callers must pass a
        // favourite with an id.
        viewModel.repository.delete(favourite.translationId!!)
    }
}
