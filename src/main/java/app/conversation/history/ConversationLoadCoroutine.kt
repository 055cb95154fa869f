/*
 * Runs a SecondAnimationFinishCoroutine built for the owner through runBlock on Dispatchers.Main,
 * and the class wraps that call as a suspend block that can be launched.
 */
package app.conversation.history

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFromCloudCoroutine(owner: ConversationViewHolder) {
    withContext(Dispatchers.Main) {
        runBlock(SecondAnimationFinishCoroutine(owner, null))
    }
}

/** [loadFromCloudCoroutine] as a coroutine block, launched by UtteranceListener. */
class ConversationLoadCoroutine(private val owner: ConversationViewHolder, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The launching scope is not used for dispatching, because withContext always moves the work
     * to Dispatchers.Main.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadFromCloudCoroutine(owner)
}
