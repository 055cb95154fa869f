package app.history.actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.history.HistoryWrapperUseCase
import app.model2.TranslationModel
import com.torrovel.languagetranslate.common.app.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The translation history of the older screens (home, settings): saves translations off the main
 * thread and hands the results back on it. The DI provider (UseCaseProvider id 6) sets the use cases.
 */
class SettingsViewModel : ViewModel() {
    /**
     * The DI provider sets this. If it has not, repository fills it from the app component on
     * first use.
     */
    lateinit var historyWrapperUseCase: HistoryWrapperUseCase
    var historyItems: MutableStateFlow<List<TranslationModel>> = MutableStateFlow(emptyList())

    /** The history store: the injected use cases' one, or the app component's when not injected. */
    private val repository
        get() = (if (::historyWrapperUseCase.isInitialized) historyWrapperUseCase
        else MyApplication.getInstance().appComponent.historyWrapperUseCaseProvider.get().also { historyWrapperUseCase = it })
            .deleteHistoryItemUseCase.translationRepository

    /**
     * work runs on IO and callback runs on Main with its result. Both belong to viewModelScope, so
     * after the model is cleared no callback runs.
     */
    private fun runThenReport(callback: (Any?) -> Any?, work: () -> Any?) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = work()
            withContext(Dispatchers.Main) { callback(result) }
        }
    }

    /** Reports whether this translation is new (true) or already saved (false). */
    fun insertHistory(model: TranslationModel, callback: (Any?) -> Any?) =
        runThenReport(callback) { !repository.exists(model) }

    /**
     * For a saved row (id > 0): reports whether it is bookmarked. For a translation given by its
     * texts: reports whether it is new (not saved yet).
     */
    fun loadTranslation(model: TranslationModel, callback: (Any?) -> Any?) = runThenReport(callback) {
        // An id above 0 marks a saved row. A missing row or a null flag reports false.
        if (model.id > 0) repository.translationDao.getAll().firstOrNull { it.id == model.id }?.isFavourite == true
        else !repository.exists(model)
    }

    /** Saves the translation once; reports the row id. */
    fun save(model: TranslationModel, callback: (Any?) -> Any?) =
        runThenReport(callback) { repository.insertTranslationIfNotExists(model) }

    /**
     * These four forms all save once and report the row id.
     */
    fun saveAndThen(model: TranslationModel, callback: (Any?) -> Any?) = save(model, callback)

    fun saveWithCallback(model: TranslationModel, callback: (Any?) -> Any?) = save(model, callback)

    fun saveTranslationAndFetch(model: TranslationModel, callback: (Any?) -> Any?) = save(model, callback)

    fun saveReverseTranslationAndFetch(model: TranslationModel, callback: (Any?) -> Any?) = save(model, callback)

    /** Saves the translation once, nobody waiting for the id. */
    fun saveTranslationSilently(model: TranslationModel) {
        // Nothing is reported back, and the row id is dropped.
        viewModelScope.launch(Dispatchers.IO) { repository.insertTranslationIfNotExists(model) }
    }

    fun saveTranslationOnly(model: TranslationModel) = saveTranslationSilently(model)

    /** Rewrites the favourite flag of the history row with the model's id. */
    fun insertTranslation(model: TranslationModel) {
        // A null isFavourite is written as false.
        viewModelScope.launch(Dispatchers.IO) { repository.updateTranslationFavouriteStatus(model.isFavourite == true, model.id) }
    }

    /** The favourites list removed the row's bookmark: its history row is rewritten the same way. */
    fun updateTranslation(model: TranslationModel) = insertTranslation(model)

    fun update(model: TranslationModel) {
        // Writes through the DAO, so the whole row with this id is replaced by the model.
        viewModelScope.launch(Dispatchers.IO) { repository.translationDao.update(model) }
    }

    /** The settings screen's reset: the saved history is cleared. */
    fun resetSettings() {
        // The thread is up to the caller. The store is cleared before the list, so observers see
        // the empty list only after the clear.
        repository.clear()
        historyItems.value = emptyList()
    }

    /** The floating widget's state: each value it collects saves the shown pair. */
    val state: StateFlow<List<TranslationModel>> get() = historyItems

    /** The widget asks whether the shown pair is new (true) or already saved (false). */
    fun insertTranslation(model: TranslationModel, callback: (Any?) -> Any?) = insertHistory(model, callback)

    /** Saves the pair once; reports its row id. */
    fun addTranslation(model: TranslationModel, callback: (Any?) -> Any?) = save(model, callback)

    /** Reports whether the row with the model's id is bookmarked (the home screen's reload of its saved row). */
    fun updateTranslation(model: TranslationModel, callback: (Any?) -> Any?) = loadTranslation(model, callback)

    /** Deletes the saved row of the pair; reports its id (0 when none was saved). */
    fun removeTranslation(model: TranslationModel, callback: (Any?) -> Any?) = runThenReport(callback) {
        // The row is found from the model itself, not from a given id. With no saved row nothing
        // is deleted and 0 is reported.
        val saved = repository.translationDao.find(model)
        if (saved != null) repository.deleteTranslation(saved)
        saved?.id ?: 0L
    }

    /** Rewrites the saved row with the model's id (texts, languages, time). */
    fun saveTranslation(model: TranslationModel) = update(model)

    /** Reports whether the row with the model's id is bookmarked. */
    fun saveTranslation(model: TranslationModel, callback: (Any?) -> Any?) = loadTranslation(model, callback)

    /** Deletes the history row with the model's id. */
    fun delete(model: TranslationModel) {
        // Nobody waits for this; no result or callback follows.
        viewModelScope.launch(Dispatchers.IO) { repository.deleteTranslation(model) }
    }

    /** Deletes the history row with the model's id, then runs the callback. */
    fun delete(model: TranslationModel, callback: () -> Unit) = runThenReport({ callback() }) {
        // The callback gets no value and runs on Main after the delete.
        repository.deleteTranslation(model)
    }

    /** Sets the favourite flag of the row with the model's id. */
    fun updateFavourite(model: TranslationModel) = insertTranslation(model)
}
