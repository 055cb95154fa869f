/*
 * Thin wrapper around a ConversationLoader. It returns either all parent conversations or only the
 * favourite ones, each straight from the loader with no caching or filtering of its own.
 */
package app.titles

import app.dao.ConversationLoader
import app.model2.ParentConversationModel

class TitleDaoHolder (val dao: ConversationLoader) {
    fun getAllParentConversationList(): List<ParentConversationModel> = dao.getAllParentConversations()

    fun getFavouriteParentConversationList(): List<ParentConversationModel> = dao.getFavouriteParentConversations()
}
