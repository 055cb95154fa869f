package app.conversation.history

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFromCloudCoroutine(owner: ConversationViewHolder) {
    // Switches to the main thread before running the animation step.
    withContext(Dispatchers.Main) {
        secondAnimationFinishCoroutine(owner)
    }
}
