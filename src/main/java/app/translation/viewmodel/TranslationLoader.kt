package app.translation.viewmodel

import app.model2.TranslationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Saves a translation to the history (unless the same one is there) and reports it on the main thread.
class TranslationLoader(private val viewModel: HistoryViewModel, private val model: TranslationModel, private val onResult: (TranslationModel?) -> Any?) {

    suspend fun load() {
        val id = viewModel.historyWrapperUseCase.insertAllHistoryItemsUseCase.insertIfUnique(model)
        if (id > 0) model.id = id
        withContext(Dispatchers.Main) {
            onResult(model)
        }
    }
}
