package app.data.repository

import app.dao.NativeAdBinding

/**
 * Wraps the NativeAdBinding passed in and declares no members of its own.
 */
class ConversationRepository(private val conversationDao: NativeAdBinding) {


}
