/*
 * Runs on the main dispatcher and hands runBlock an OutputSpeakerStartCoroutine for the holder;
 * the class below wraps this function as a suspend block that ignores its CoroutineScope argument.
 */
package app.speech

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun releaseTtsCoroutine(holder: LanguageViewHolder)
{
    withContext(Dispatchers.Main)
    {
        runBlock(OutputSpeakerStartCoroutine(holder, null))
    }
}

/** [releaseTtsCoroutine] as a coroutine block, launched by SpeechProgressListener. */
class ReleaseTtsCoroutine(private val holder: LanguageViewHolder, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = releaseTtsCoroutine(holder)
}
