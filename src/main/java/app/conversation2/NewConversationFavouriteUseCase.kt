package app.conversation2

import app.data.repository.ConversationRepository

/**
 * Holds the repository only; variant is accepted but never kept.
 */
class NewConversationFavouriteUseCase(val newConversationRepository: ConversationRepository, variant: Int)
