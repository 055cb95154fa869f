/*
 * Reads all favourites from the repository in one call and emits them as a single list to the
 * collector it is given.
 */
package favourites.usecases

import favqueries.GetAllUseCase
import kotlinx.coroutines.flow.FlowCollector
import app.model2.FavouriteModel

class FavouritesEmitter(private val getAllUseCase: GetAllUseCase
){
    suspend fun emitTo(collector: FlowCollector<List<FavouriteModel>>) {
        val dx = getAllUseCase.repository.getAll()
        collector.emit(dx)
    }
}
