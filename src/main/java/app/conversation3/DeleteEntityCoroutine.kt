/*
 * Deletes the given conversation by passing it to the repository as a one-element list.
 */
package app.conversation3

import app.model2.ConversationModel

class DeleteEntityCoroutine(
    private val viewModel: ConversationViewModel,
    private val entity: ConversationModel
) {
    suspend fun run() {
        val entities = listOf(entity)
        viewModel.repository.delete(entities)
    }
}
