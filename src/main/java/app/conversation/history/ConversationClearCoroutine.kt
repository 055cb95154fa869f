/*
 * Runs a StopRightAnimationCoroutine built for the owner through runBlock on Dispatchers.Main, and
 * the class wraps that call as a suspend block that can be launched.
 */
package app.conversation.history

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearLocalHistoryCoroutine(owner: ConversationViewHolder) {
    withContext(Dispatchers.Main) {
        runBlock(StopRightAnimationCoroutine(owner, null))
    }
}

/** [clearLocalHistoryCoroutine] as a coroutine block, launched by UtteranceListener. */
class ConversationClearCoroutine(private val owner: ConversationViewHolder, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Whatever scope launches this block, the work runs on the main dispatcher chosen inside the
     * function.
     */
    override suspend fun invoke(scope: CoroutineScope) = clearLocalHistoryCoroutine(owner)
}
