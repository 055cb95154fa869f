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
     * Both fields must be assigned before any method here runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: FavouriteWrapperUseCase
    lateinit var favouritesState: MutableStateFlow<List<FavouriteModel>>

    fun insertFavourite(favouriteModel: FavouriteModel, onResult: (Long) -> Unit) {
        // Repository work runs on IO and is cancelled when viewModelScope is cleared.
        viewModelScope.launch(Dispatchers.IO, block = InsertFavouriteCoroutine(onResult, this, favouriteModel))
    }

    fun deleteFavourite(favouriteModel: FavouriteModel) {
        viewModelScope.launch(Dispatchers.IO, block = DeleteFavouriteCoroutine(this, favouriteModel))
    }
}
