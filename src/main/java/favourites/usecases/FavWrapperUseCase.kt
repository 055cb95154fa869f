/*
 * Bundles the favourite use cases and reaches straight into each one's repository for inserting,
 * deleting by id, deleting all and reading all. getAllFavourites builds a cold flow, so each
 * collection runs a fresh FavouritesEmitter read and gets one list.
 */
package favourites.usecases

import favmodel.DeleteFavModelUseCase
import favqueries.DeleteByIdUseCase
import favqueries.GetAllUseCase
import favbulk.InsertAllUseCase
import usecase.LanguageModelDownloaderUseCase
import app.model2.FavouriteModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

data class FavWrapperUseCase(
    val deleteAllUseCase: LanguageModelDownloaderUseCase,
    val deleteByIdUseCase: DeleteByIdUseCase,
    val deleteFavModelUseCase: DeleteFavModelUseCase,
    val getAllUseCase: GetAllUseCase,
    val insertAllUseCase: InsertAllUseCase
) {
    /**
     * Each result is passed on unchanged from the repository call.
     */
    fun insert(model: FavouriteModel): Long = insertAllUseCase.repository.insert(model)

    fun delete(translationId: Long): Int = deleteByIdUseCase.repository.delete(translationId)

    fun deleteAll(): Int = deleteFavModelUseCase.repository.deleteAll()

    /** The saved favourites, read once per collection. */
    fun getAllFavourites(): Flow<List<FavouriteModel>> = flow { FavouritesEmitter(getAllUseCase).emitTo(this) }
}
