/*
 * Builds the bookmarked conversations as a day-grouped list and emits it once per invoke. invoke
 * reads them through the store held by DateFormattingUseCase, orders them by sortOption and loads
 * each one's messages. It adds a header entry whenever DateFormattingUseCase.formatDate gives a
 * new day label. Nothing is kept between calls, so each call rereads the store.
 */
package app.conversation2

import app.model2.CombinedConversation
import app.model2.ParentConversationModel
import comparators.ConversationComparator
import kotlinx.coroutines.flow.FlowCollector

class FavouriteConversationsFlow(
    private val repository: DateFormattingUseCase,
    private val sortOption: Int
) {
    suspend operator fun invoke(flowCollector: FlowCollector<List<CombinedConversation>>) {
        // Get all parent conversations that are marked as favorites
        val parentConversationList = repository.repository.getFavouriteParentConversationList()

        // Apply the selected sort option
        val sortedList = when (sortOption) {
            // Options 0 and 2 sort with a ConversationComparator, 3 reverses the stored order, and
            // any other value keeps that order.
            0 -> parentConversationList.sortedWith(ConversationComparator(20))
            2 -> parentConversationList.sortedWith(ConversationComparator(21))
            3 -> parentConversationList.reversed()
            else -> parentConversationList
        }

        val combinedList = mutableListOf<CombinedConversation>()
        // Day label of the previous entry; because it starts empty, the first conversation always
        // opens a group.
        var tempDate = ""

        for (conversation in sortedList) {
            val parentModel = conversation
            // This fresh ArrayList is shared by the header entry and the conversation entry.
            val childList = ArrayList(repository.repository.dao.getConversationsByTitle(conversation.id))
            // A date header entry precedes the first conversation of each day
            if (tempDate != DateFormattingUseCase.formatDate(repository, parentModel.time!!)) {
                // The header has id 0, no title, no bookmark flag and is unselected, keeping only
                // the conversation's time.
                combinedList.add(
                    CombinedConversation(
                        ParentConversationModel(0L, null, parentModel.time, null, false),
                        list = childList
                    )
                )
                combinedList.add(
                    CombinedConversation(
                        ParentConversationModel(
                            parentModel.id,
                            parentModel.title,
                            parentModel.time,
                            parentModel.isFavourite,
                            parentModel.isSelected
                        ),
                        childList
                    )
                )
            } else {
                combinedList.add(
                    CombinedConversation(
                        ParentConversationModel(
                            parentModel.id,
                            parentModel.title,
                            parentModel.time,
                            parentModel.isFavourite,
                            parentModel.isSelected
                        ),
                        childList
                    )
                )
            }
            // Only neighbouring entries are compared, so a sort that is not by time can give one
            // day several headers. A null time throws here.
            tempDate = DateFormattingUseCase.formatDate(repository, parentModel.time!!)
        }

        flowCollector.emit(combinedList)

    }

}
