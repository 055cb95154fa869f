package app.conversation2

import app.model2.NewConversationModel
import app.titles.TitleDaoHolder

/**
 * Holds the conversation store; variant is accepted but never kept.
 */
class ConversationRepositoryUseCase(val repository: TitleDaoHolder, variant: Int) {
    /** Saves one message of a conversation; returns its row id. */
    operator fun invoke(model: NewConversationModel): Long = repository.dao.insertConversation(model)
}
