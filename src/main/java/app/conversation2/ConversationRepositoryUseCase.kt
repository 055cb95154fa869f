package app.conversation2

import app.data.repository.ConversationRepository

/**
 * Holds the repository only; variant is accepted but never kept.
 */
class ConversationRepositoryUseCase(val repository: ConversationRepository, variant: Int)
