package v4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.HistoryWrapperUseCase
import app.model2.TranslationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Saves a translation's bookmark state: a new translation is stored first, then its flag is written. */
class BookmarkStore(private val useCases: HistoryWrapperUseCase) : ViewModel() {
    fun save(model: TranslationModel) {
        // Runs on the IO dispatcher, so save returns before the write is done.
        viewModelScope.launch(Dispatchers.IO) {
            // An id of 0 means the item is not stored yet. It is inserted first so the favourite
            // update has a row to change.
            if (model.id == 0L) {
                // The id is written back to the model, so later saves skip the insert.
                model.id = useCases.insertAllHistoryItemsUseCase.insertIfUnique(model)
            }
            useCases.updateFavUseCase.updateFavourite(model)
        }
    }

    fun updateTranslation(translation: TranslationModel) = save(translation)

    fun update(model: TranslationModel) = save(model)

    /** The item the screen shows (the spelling screen's last check), bookmarked by [saveHistoryItem]. */
    var historyItem: TranslationModel? = null

    fun saveHistoryItem() {
        // Does nothing while no item is set.
        historyItem?.let {
            it.isFavourite = true
            save(it)
        }
    }
}
