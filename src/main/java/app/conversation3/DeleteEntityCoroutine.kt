package app.conversation3

import app.model2.ConversationModel

class DeleteEntityCoroutine(
    private val viewModel: ConversationViewModel,
    private val entity: ConversationModel
) {
    suspend fun run() {
        val deleter = viewModel.repository.entityDeleter
        // Assumes the deleter's source is the local source, otherwise throws ClassCastException.
        val translationDao = (deleter.source as ConversationLocalSource).dao
        val entities = arrayOf(entity)
        translationDao.delete(entities)
    }
}
