/*
 * Runs a ResetRightAnimationCoroutine built for the owner through runBlock on Dispatchers.Main,
 * and the class wraps that call as a suspend block that can be launched.
 */
package app.conversation.history

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun exportToPdfCoroutine(owner: ConversationViewHolder) {
    withContext(Dispatchers.Main) {
        runBlock(ResetRightAnimationCoroutine(owner, null))
    }
}

/** [exportToPdfCoroutine] as a coroutine block, launched by UtteranceListener. */
class ConversationExportCoroutine(private val owner: ConversationViewHolder, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The work runs on the main dispatcher set inside the function, whichever scope launches this
     * block.
     */
    override suspend fun invoke(scope: CoroutineScope) = exportToPdfCoroutine(owner)
}
