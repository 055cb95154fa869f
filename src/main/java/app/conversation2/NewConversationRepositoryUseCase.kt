package app.conversation2

import app.data.repository.ConversationRepository

/**
 * Holds the repository only; variant is accepted but never kept.
 */
class NewConversationRepositoryUseCase(val newConversationRepository: ConversationRepository, variant: Int)
