package app.conversation3

import app.model2.ConversationModel

class DeleteByIdCoroutine(
    private val viewModel: ConversationViewModel,
    private val entity: ConversationModel
) {
    /**
     * Deletes by translation time, so every row sharing that time is removed.
     */
    suspend fun run() {
        viewModel.repository.conversationDeleter.deleteConversation(entity.translationTime)
    }
}
