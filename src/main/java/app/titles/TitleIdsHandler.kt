package app.titles

/** Loads the conversations of a batch of keys. */
typealias TitleIdsHandler = app.dao.ConversationLoader
