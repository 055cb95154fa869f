/*
 * Asks the translation repository behind the history-exists use case whether model is stored, and
 * always passes the boolean to callback.
 */
package app.history.actions

import app.model2.TranslationModel

class TranslationExistsQuery(
    private val model: TranslationModel,
    private val callback: (Boolean) -> Unit,
    private val repository: SettingsViewModel,
) {
    suspend operator fun invoke() {
        val exists = repository.historyWrapperUseCase.existHistoryItemUseCase.translationRepository.exists(model)
        callback(exists)
    }
}
