package app.conversation.usecase

import app.data.repository.ConversationRepository

/** The voice conversation's use cases: its saved turns. */
class ConversationBindingProvider(val repository: ConversationRepository)
