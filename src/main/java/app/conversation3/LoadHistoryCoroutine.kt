/*
 * Runs TextHelper for the given view holder on the main dispatcher, suspending until it returns.
 */
package app.conversation3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadHistoryCoroutine(private val viewModel: ConversationViewHolder) {
    suspend fun run() {
        withContext(Dispatchers.Main, { TextHelper(viewModel).run() })
    }
}
