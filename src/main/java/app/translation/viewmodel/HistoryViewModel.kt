package app.translation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.HistoryWrapperUseCase
import app.model2.TranslationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds history items and starts history reads and deletes on IO, off the main thread.
 */
class HistoryViewModel(
    val historyWrapperUseCase: HistoryWrapperUseCase
) : ViewModel() {

    /**
     * Created on first access, then the same list is returned through _items.
     */
    private val items by lazy { ArrayList<TranslationModel>() }
    private val resultsFlow = MutableStateFlow<List<TranslationModel>>(emptyList())

    val _items: ArrayList<TranslationModel>
        get() = items

    /**
     * Fire-and-forget: there is no callback, so callers learn of the deletion only through later
     * reads.
     */
    fun deleteTranslation(translationId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            historyWrapperUseCase.deleteItemUseCase.deleteTranslationById(translationId)
        }
    }

    fun loadTranslation(translationModel: TranslationModel, onResult: (TranslationModel?) -> Any?) {
        viewModelScope.launch(Dispatchers.IO) {
            TranslationLoader(
                viewModel = this@HistoryViewModel,
                model = translationModel,
                onResult = onResult
            ).load()
        }
    }

    /**
     * The lookup runs on IO. onExist is invoked on Main, with null when no match is stored.
     */
    fun checkExists(translationModel: TranslationModel, onExist: (TranslationModel?) -> Any?) {
        viewModelScope.launch(Dispatchers.IO) {
            TranslationLookup(
                viewModel = this@HistoryViewModel,
                model = translationModel,
                onResult = onExist
            ).lookup()
        }
    }

    /** Saves [model] to the history unless the same translation is there. */
    suspend fun insert(model: TranslationModel) = withContext(Dispatchers.IO) {
        historyWrapperUseCase.insertAllHistoryItemsUseCase.insertIfUnique(model)
    }

    /** Whether a saved translation has [input] as its text. */
    suspend fun isExist(input: String): Boolean = withContext(Dispatchers.IO) {
        historyWrapperUseCase.getAllHistoryItemsUseCase.translationRepository.getAllTranslations().any { it.fromText == input }
    }

    /** Removes every saved translation whose text is [input]. */
    suspend fun delete(input: String) = withContext(Dispatchers.IO) {
        historyWrapperUseCase.getAllHistoryItemsUseCase.translationRepository.getAllTranslations()
            .filter { it.fromText == input }
            .forEach { historyWrapperUseCase.deleteHistoryItemUseCase.deleteHistoryItem(it) }
    }
}
