/*
 * Forwards each call directly to ConversationDao, with no caching or thread switching of its own.
 * observeConversations hands back the DAO's Flow as is, and insert returns the DAO's Long result.
 */
package app.data.repository

import app.dao.ConversationDao
import app.model2.ConversationModel
import kotlinx.coroutines.flow.Flow

/**
 * The voice conversation's saved messages.
 */
class ConversationRepository(private val conversationDao: ConversationDao) {
    fun observeConversations(): Flow<List<ConversationModel>> = conversationDao.observeAll()

    fun insert(conversationModel: ConversationModel): Long = conversationDao.insert(conversationModel)

    fun delete(conversations: List<ConversationModel>) {
        conversationDao.delete(conversations)
    }

    fun deleteAll() {
        conversationDao.deleteAll()
    }
}
