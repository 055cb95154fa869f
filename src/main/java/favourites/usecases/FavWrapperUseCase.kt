package favourites.usecases

import favmodel.DeleteFavModelUseCase
import favqueries.DeleteByIdUseCase
import favqueries.GetAllUseCase
import favbulk.InsertAllUseCase
import usecase.LanguageModelDownloaderUseCase

/**
 * The property named deleteAllUseCase holds a LanguageModelDownloaderUseCase; callers get that
 * type under this name.
 */
data class FavWrapperUseCase(
    val deleteAllUseCase: LanguageModelDownloaderUseCase,
    val deleteByIdUseCase: DeleteByIdUseCase,
    val deleteFavModelUseCase: DeleteFavModelUseCase,
    val getAllUseCase: GetAllUseCase,
    val insertAllUseCase: InsertAllUseCase
)
