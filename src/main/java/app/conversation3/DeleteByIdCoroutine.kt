/*
 * Deletes the stored conversations whose translationTime equals the given entity's, matching
 * against one snapshot of the conversation flow.
 */
package app.conversation3

import app.model2.ConversationModel
import kotlinx.coroutines.flow.first

class DeleteByIdCoroutine(
    private val viewModel: ConversationViewModel,
    private val entity: ConversationModel
) {
    suspend fun run() {
        // first() takes only the current list, so several rows sharing that time are removed
        // together.
        viewModel.repository.run { delete(observeConversations().first().filter { it.translationTime == entity.translationTime }) }
    }
}

suspend fun deleteByIdCoroutine(viewModel: ConversationViewModel, entity: ConversationModel) =
    DeleteByIdCoroutine(viewModel, entity).run()
