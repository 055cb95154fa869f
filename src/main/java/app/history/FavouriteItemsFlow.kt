/*
 * Turns the repository's favourite translations into one list for display, with a date header
 * before each run of same-day items. Every collect re-reads favourites and orders them by
 * sortOrder. It then walks them once, comparing each item's formatted day from
 * FavouriteItemsUseCase.formatDate against the previous item's, and emits the built list once.
 */
package app.history

import app.model2.TranslationModel
import comparators.ConversationComparator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavouriteItemsFlow(
    private val favouriteItemsUseCase: FavouriteItemsUseCase, private val sortOrder: Int
) : Flow<List<TranslationModel>> {
    override suspend fun collect(collector: FlowCollector<List<TranslationModel>>) {
        val translationsList = mutableListOf<TranslationModel>()
        var translationList: List<TranslationModel> = favouriteItemsUseCase.translationRepository.getFavourites()

        // 0 and 2 sort with their comparator, 3 reverses the stored order, others keep it
        translationList = when (sortOrder) {
            0 -> translationList.sortedWith(ConversationComparator(15))
            2 -> translationList.sortedWith(ConversationComparator(16))
            3 -> translationList.reversed()
            else -> translationList
        }

        var previousDate = ""

        // A date header item goes before the first item of each day
        translationList.forEach { item ->
            val currentDate = FavouriteItemsUseCase.formatDate(favouriteItemsUseCase, item.translationTime)
            // Both branches append the item; a change of day only decides whether a header goes
            // first, with id 0L, null text, language and favourite fields, and the item's time.
            // Only neighbours are compared, so days A, A, B give header, A, A, header, B, while A,
            // B, A gives three headers.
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
