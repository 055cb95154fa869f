/*
 * Switches to the main dispatcher and passes runBlock an OutputSpeakerDoneCoroutine for the
 * holder; the class below turns this function into a suspend block that disregards its
 * CoroutineScope.
 */
package app.speech

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun resetVoiceCoroutine(holder: LanguageViewHolder)
{
    withContext(Dispatchers.Main)
    {
        runBlock(OutputSpeakerDoneCoroutine(holder, null))
    }
}

/** [resetVoiceCoroutine] as a coroutine block, launched by SpeechProgressListener. */
class ResetVoiceCoroutine(private val holder: LanguageViewHolder, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = resetVoiceCoroutine(holder)
}
