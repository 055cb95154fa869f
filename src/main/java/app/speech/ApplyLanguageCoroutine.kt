/*
 * Switches to the main dispatcher and hands runBlock an InputSpeakerErrorCoroutine built from the
 * view holder and adapter; the class below wraps this function as a suspend block taking a
 * CoroutineScope.
 */
package app.speech

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applyLanguageCoroutine(holder: LanguageViewHolder, fragmentState: ConversationHistoryAdapter)
{
    withContext(Dispatchers.Main)
    {
        runBlock(InputSpeakerErrorCoroutine(holder, fragmentState, null))
    }
}

/** [applyLanguageCoroutine] as a coroutine block, launched by SpeechProgressListener. */
class ApplyLanguageCoroutine(private val holder: LanguageViewHolder, private val fragmentState: ConversationHistoryAdapter, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not passed on; the call only delegates to the top-level function.
     */
    override suspend fun invoke(scope: CoroutineScope) = applyLanguageCoroutine(holder, fragmentState)
}
