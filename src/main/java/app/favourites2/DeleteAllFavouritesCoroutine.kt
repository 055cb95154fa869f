/*
 * Suspend block that asks the view model's repository to delete every favourite when it is
 * launched.
 */
package app.favourites2

import kotlinx.coroutines.CoroutineScope

class DeleteAllFavouritesCoroutine(
    private val viewModel: FavouritesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.deleteAll()
    }
}
