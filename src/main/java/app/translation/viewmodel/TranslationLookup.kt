package app.translation.viewmodel

import app.model2.TranslationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Finds a stored translation with the same texts and languages and reports it on the main thread.
class TranslationLookup(private val viewModel: HistoryViewModel, private val model: TranslationModel?, private val onResult: (TranslationModel?) -> Any?) {

    /**
     * Runs on the caller's dispatcher for the query, then switches to Main so onResult can touch
     * views. A null model queries with all-null fields.
     */
    suspend fun lookup() {
            val isItemExistUseCase = viewModel.historyWrapperUseCase.isItemExistUseCase
            val t: TranslationModel? = model
            val existing = isItemExistUseCase.translationRepository.translationDao.find(TranslationModel(0L, t?.fromText, t?.toText, t?.inputLang, t?.outputLang))
            withContext(Dispatchers.Main) {
                onResult(existing)
            }
    }
}
