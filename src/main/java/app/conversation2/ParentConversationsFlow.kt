/*
 * Builds every saved conversation as a day-grouped list and emits it once per invoke. invoke reads
 * the list through the store held by ConversationDateSortUseCase, orders it by sortOption and
 * loads each conversation's messages. It inserts a header entry whenever
 * ConversationDateSortUseCase.formatDate yields a new day label. No state survives between calls,
 * so each call rereads the store.
 */
package app.conversation2

import app.model2.CombinedConversation
import app.model2.ParentConversationModel
import comparators.ConversationComparator
import kotlinx.coroutines.flow.FlowCollector

class ParentConversationsFlow(private val repository: ConversationDateSortUseCase, private val sortOption: Int) {
    suspend operator fun invoke(flowCollector: FlowCollector<List<CombinedConversation>>) {
        val parentConversationList = repository.repository.getAllParentConversationList()

        // Apply the selected sort option
        val sortedList = when (sortOption) {
            // Options 0 and 2 use a ConversationComparator, 3 reverses the stored order, and any
            // other value, 1 included, keeps it unchanged.
            0 -> parentConversationList.sortedWith(ConversationComparator(22))
            2 -> parentConversationList.sortedWith(ConversationComparator(23))
            3 -> parentConversationList.reversed()
            else -> parentConversationList
        }

        val combinedList = mutableListOf<CombinedConversation>()
        // Day label of the previous entry; it starts empty, so the first conversation always gets
        // a header.
        var tempDate = ""

        for (conversation in sortedList) {
            val parentModel = conversation
            // The header entry and the conversation entry share this same new ArrayList.
            val childList = ArrayList(repository.repository.dao.getConversationsByTitle(conversation.id))
            // A date header entry precedes the first conversation of each day
            if (tempDate != ConversationDateSortUseCase.formatDate(repository, parentModel.time!!)) {
                // The header has id 0, no title or bookmark flag and is unselected, carrying only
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
            // Only adjacent entries are compared, so a sort that is not by time can repeat headers
            // for one day. A null time throws.
            tempDate = ConversationDateSortUseCase.formatDate(repository, parentModel.time!!)
        }

        flowCollector.emit(combinedList)

    }
}
