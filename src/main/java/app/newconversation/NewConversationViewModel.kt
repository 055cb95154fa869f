package app.newconversation

/** The saved conversations' view model (DI id 7). */
typealias NewConversationViewModel = app.conversation.ui.ConversationViewModel
