package app.model2

/** A saved conversation's row (id, title, time, favourite), as the bookmarks screen names it. */
typealias ConversationEntity = ParentConversationModel
