/*
 * Suspend block that copies every list emitted by the repository's favourites flow into the view
 * model's state flow.
 */
package app.favourites2

import kotlinx.coroutines.CoroutineScope

class ObserveFavouritesCoroutine(
    private val viewModel: FavouritesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the launching scope is cancelled, and each
        // emission replaces the previous value.
        viewModel.repository.getAllFavourites().collect { favourites ->
            viewModel.favouritesState.value = favourites
        }
    }
}
