/*
 * Switches to the main dispatcher and hands runBlock an OutputSpeakerErrorCoroutine built from the
 * view holder and adapter; the class below wraps this function as a suspend block taking a
 * CoroutineScope.
 */
package app.speech

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateLanguageCoroutine(holder: LanguageViewHolder, fragmentState: ConversationHistoryAdapter)
{
    withContext(Dispatchers.Main)
    {
        runBlock(OutputSpeakerErrorCoroutine(holder, fragmentState, null))
    }
}

/** [updateLanguageCoroutine] as a coroutine block, launched by SpeechProgressListener. */
class UpdateLanguageCoroutine(private val holder: LanguageViewHolder, private val fragmentState: ConversationHistoryAdapter, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is dropped; this call simply delegates to the top-level function.
     */
    override suspend fun invoke(scope: CoroutineScope) = updateLanguageCoroutine(holder, fragmentState)
}
