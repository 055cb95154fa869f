/*
 * Calls loadHistory on each emission of the repository's conversation flow while collection runs.
 */
package app.conversation3

class CollectHistoryCoroutine(private val viewModel: ConversationViewModel) {
    suspend fun run() {
        val data = viewModel.repository.observeConversations()
        data.collect {
            viewModel.loadHistory()
        }
    }
}
