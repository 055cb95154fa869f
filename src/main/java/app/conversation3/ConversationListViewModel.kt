package app.conversation3

/** The voice conversation's view model (DI id 3). */
typealias ConversationListViewModel = ConversationViewModel
