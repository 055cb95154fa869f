/*
 * Asks the favourite-check use case whether model is a favourite and passes the answer to
 * callback; a null answer means callback is not called.
 */
package app.history.actions

import app.model2.TranslationModel

class TranslationExistsCheck(
    private val model: TranslationModel,
    private val callback: (Boolean) -> Unit,
    private val repository: SettingsViewModel,
) {
    suspend operator fun invoke() {
        val result = repository.historyWrapperUseCase.checkFavUseCase.isFavourite(model)
        if (result != null) {
            callback(result)
        }
    }
}
