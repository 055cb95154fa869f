/*
 * A single-shot flow: each collection reads every translation from the repository once and emits
 * that list unchanged.
 */
package app.history

import app.model2.TranslationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllHistoryItemsFlow(private val historyQueryUseCase: HistoryQueryUseCase) : Flow<List<TranslationModel>> {

    override suspend fun collect(collector: FlowCollector<List<TranslationModel>>) {
        val itemsList = historyQueryUseCase.translationRepository.getAllTranslations()
        collector.emit(itemsList)
    }
}
