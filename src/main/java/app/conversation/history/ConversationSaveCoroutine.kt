package app.conversation.history

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveToCloudCoroutine(owner: ConversationViewHolder) {
    // Switches to the main thread before running the animation step.
    withContext(Dispatchers.Main) {
        stopLeftAnimationCoroutine(owner)
    }
}
