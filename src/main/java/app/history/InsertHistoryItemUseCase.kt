/*
 * Hands a model to the repository's insert-if-absent call and returns the repository's Long result
 * unchanged.
 */
package app.history

import app.data.TranslationRepository
import app.model2.TranslationModel
import javax.inject.Inject

class InsertHistoryItemUseCase @Inject constructor(val translationRepository: TranslationRepository) {

    fun insertIfUnique(translationModel: TranslationModel): Long {
        return translationRepository.insertTranslationIfNotExists(translationModel)
    }
}
