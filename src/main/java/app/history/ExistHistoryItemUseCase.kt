/*
 * Only holds the injected translation repository; it declares no methods.
 */
package app.history

import app.data.TranslationRepository
import javax.inject.Inject

class ExistHistoryItemUseCase @Inject constructor(val translationRepository: TranslationRepository){
}
