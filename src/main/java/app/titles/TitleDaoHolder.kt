package app.titles

import app.dao.ConversationLoader

/**
 * Holds a ConversationLoader so it can be handed around as one value.
 */
class TitleDaoHolder (val dao: ConversationLoader)
