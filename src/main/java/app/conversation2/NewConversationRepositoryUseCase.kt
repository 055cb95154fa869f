package app.conversation2

import app.titles.ConversationRepository

/**
 * Holds the repository only; variant is accepted but never kept.
 */
class NewConversationRepositoryUseCase(val newConversationRepository: ConversationRepository, variant: Int)
