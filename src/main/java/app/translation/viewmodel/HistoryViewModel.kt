/*
 * Keeps the translation-history screen's state: a list of picked translations (items, also
 * returned by _items and selectedItems) and resultsFlow, which holds the sorted saved
 * translations. Each non-suspend method launches its work in viewModelScope on Dispatchers.IO and
 * calls the use cases in historyWrapperUseCase. loadTranslation and checkExists pass the work to
 * TranslationLoader or TranslationLookup, which deliver results through the given callback. The
 * suspend methods switch to Dispatchers.IO themselves, so callers may call them from the main
 * thread.
 */
package app.translation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.HistoryWrapperUseCase
import app.model2.TranslationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryViewModel(
    val historyWrapperUseCase: HistoryWrapperUseCase
) : ViewModel() {

    /**
     * Created on first access; items, _items and selectedItems all return this one instance, so a
     * change made through any of them is seen by the others.
     */
    val items by lazy { ArrayList<TranslationModel>() }
    val resultsFlow = MutableStateFlow<List<TranslationModel>>(emptyList())

    val _items: ArrayList<TranslationModel>
        get() = items

    fun deleteTranslation(translationId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the id comes from the caller; every other field of the model keeps its
            // constructor default.
            historyWrapperUseCase.deleteHistoryItemUseCase.deleteHistoryItem(TranslationModel(id = translationId.toLong()))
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

    fun checkExists(translationModel: TranslationModel, onExist: (TranslationModel?) -> Any?) {
        viewModelScope.launch(Dispatchers.IO) {
            TranslationLookup(
                viewModel = this@HistoryViewModel,
                model = translationModel,
                onResult = onExist
            ).lookup()
        }
    }

    /** The translations ticked on the history screen (the same list as items). */
    fun selectedItems(): ArrayList<TranslationModel> = items

    /** Loads the saved translations into resultsFlow: 0/1 by text, 2/3 by time, even codes ascending. */
    fun applySort(code: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads every saved translation from the repository on each call, then sorts the whole
            // list in memory.
            val all = historyWrapperUseCase.getAllHistoryItemsUseCase.translationRepository.getAllTranslations()
            resultsFlow.value = when (code) {
                // Keys are lowercased, so "apple" and "Apple" sort together; a null fromText gives
                // a null key, which sorts first here and last under code 1.
                0 -> all.sortedBy { it.fromText?.lowercase() }
                1 -> all.sortedByDescending { it.fromText?.lowercase() }
                2 -> all.sortedBy { it.timestamp }
                else -> all.sortedByDescending { it.timestamp }
            }
        }
    }

    /** Deletes the ticked translations and drops them from resultsFlow. */
    fun deleteTranslation() {
        // Copies the list before clearing it, so the coroutine deletes this snapshot and is not
        // affected by items picked after this call returns.
        val selected = ArrayList(items)
        items.clear()
        viewModelScope.launch(Dispatchers.IO) {
            selected.forEach { historyWrapperUseCase.deleteHistoryItemUseCase.deleteHistoryItem(it) }
            // Removes from the current results every entry equal to one of the deleted models;
            // entries that are not equal stay.
            resultsFlow.value = resultsFlow.value - selected.toSet()
        }
    }

    /** Saves [model] to the history unless the same translation is there. */
    suspend fun insert(model: TranslationModel) = withContext(Dispatchers.IO) {
        historyWrapperUseCase.insertAllHistoryItemsUseCase.insertIfUnique(model)
    }

    /** Whether a saved translation has [input] as its text. */
    suspend fun isExist(input: String): Boolean = withContext(Dispatchers.IO) {
        // Exact, case-sensitive match on fromText; the other fields are not compared.
        historyWrapperUseCase.getAllHistoryItemsUseCase.translationRepository.getAllTranslations().any { it.fromText == input }
    }

    /** Removes every saved translation whose text is [input]. */
    suspend fun delete(input: String) = withContext(Dispatchers.IO) {
        // With no matching text, the filter is empty and nothing is deleted.
        historyWrapperUseCase.getAllHistoryItemsUseCase.translationRepository.getAllTranslations()
            .filter { it.fromText == input }
            .forEach { historyWrapperUseCase.deleteHistoryItemUseCase.deleteHistoryItem(it) }
    }
}
