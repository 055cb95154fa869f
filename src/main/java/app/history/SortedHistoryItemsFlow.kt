/*
 * Builds the history list from every stored translation, with a date header before each run of
 * same-day items. Each collect re-reads all translations and applies the sortOrder choice. It then
 * walks the result once, formatting each time with HistoryItemUseCase.formatDate and comparing it
 * to the previous item's day, and emits the built list once.
 */
package app.history

import app.model2.TranslationModel
import comparators.ConversationComparator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SortedHistoryItemsFlow(
    private val historyItemUseCase: HistoryItemUseCase, private val sortOrder: Int
) : Flow<List<TranslationModel>> {
    override suspend fun collect(collector: FlowCollector<List<TranslationModel>>) {
        val translationsList = mutableListOf<TranslationModel>()
        var translationList: List<TranslationModel> = historyItemUseCase.translationRepository.getAllTranslations()
        // 0 and 2 sort with their comparator, 3 reverses the stored order, others keep it
        when (sortOrder) {
            // There is no else branch, so 1 and any other value leave the repository order as it
            // came.
            0 -> {
                translationList = translationList.sortedWith(ConversationComparator(17))
            }

            2 -> {
                translationList = translationList.sortedWith(ConversationComparator(18))
            }

            3 -> {
                translationList = translationList.reversed()
            }
        }

        var previousDate = ""

        // A date header item goes before the first item of each day
        translationList.forEach { item ->
            val currentDate = HistoryItemUseCase.formatDate(historyItemUseCase, item.translationTime)
            // A header has id 0L, null text, language and favourite fields, and the item's time.
            // Only adjacent days are compared, so days A, B, A yield three headers.
            if (previousDate != currentDate) {
                translationsList.add(
                    TranslationModel(
                        0L, null, null, null, null, null, item.translationTime
                    )
                )
                translationsList.add(
                    TranslationModel(
                        item.translationId, item.fromText, item.toText, item.inputLang, item.outputLang, item.isFavourite, item.translationTime
                    )
                )
            } else {
                translationsList.add(
                    TranslationModel(
                        item.translationId, item.fromText, item.toText, item.inputLang, item.outputLang, item.isFavourite, item.translationTime
                    )
                )
            }
            previousDate = currentDate
        }

        collector.emit(translationsList)
    }

}
