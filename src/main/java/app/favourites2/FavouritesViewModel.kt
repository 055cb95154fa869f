/*
 * Holds the favourites use case and a state flow of favourites, and runs inserts and deletes on
 * the IO dispatcher inside viewModelScope. The coroutine classes in this package reach back into
 * repository and favouritesState, so both must be assigned before any of them runs. The extra
 * properties are aliases that read and write those two fields.
 */
package app.favourites2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model2.FavouriteModel
import app.usecase.FavouriteWrapperUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FavouritesViewModel : ViewModel() {
    /**
     * Touching repository or favouritesState before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: FavouriteWrapperUseCase
    lateinit var favouritesState: MutableStateFlow<List<FavouriteModel>>

    /** The same two fields under the names the view model factory sets. */
    var favWrapperUseCase: FavouriteWrapperUseCase
        get() = repository
        set(value) { repository = value }
    /**
     * favourites and flow are read-only views of the one favouritesState, so they always return
     * the same instance.
     */
    val favourites: MutableStateFlow<List<FavouriteModel>> get() = favouritesState
    val flow: MutableStateFlow<List<FavouriteModel>> get() = favouritesState
    var favouriteItems: MutableStateFlow<List<FavouriteModel>>
        get() = favouritesState
        set(value) { favouritesState = value }

    /**
     * onResult is called with the repository's insert result from the coroutine on the IO
     * dispatcher, not on the main thread.
     */
    fun insertFavourite(favouriteModel: FavouriteModel, onResult: (Long) -> Unit) {
        viewModelScope.launch(Dispatchers.IO, block = InsertFavouriteCoroutine(onResult, this, favouriteModel))
    }

    fun deleteFavourite(favouriteModel: FavouriteModel) {
        viewModelScope.launch(Dispatchers.IO, block = DeleteFavouriteCoroutine(this, favouriteModel))
    }
}
