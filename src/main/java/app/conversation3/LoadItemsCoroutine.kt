/*
 * Hands a ResetSpeakerCoroutine, built with the view holder and null, to runBlock on the main
 * dispatcher.
 */
package app.conversation3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadItemsCoroutine(private val viewModel: ConversationViewHolder) {
    suspend fun run() {
        withContext(Dispatchers.Main, { runBlock(ResetSpeakerCoroutine(viewModel, null)) })
    }
}
