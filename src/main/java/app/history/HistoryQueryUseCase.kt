/*
 * Exposes the translation repository and asks it whether the given model's translationId exists.
 */
package app.history

import app.data.TranslationRepository
import app.model2.TranslationModel
import javax.inject.Inject

class HistoryQueryUseCase @Inject constructor(val translationRepository: TranslationRepository) {

    fun isFavourite(translationModel: TranslationModel) = translationRepository.isTranslationExists(translationModel.translationId)

}
