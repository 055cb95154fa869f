/*
 * Moves onto the main dispatcher and gives runBlock an InputSpeakerDoneCoroutine for the holder;
 * the class below exposes this function as a suspend block, ignoring the CoroutineScope it
 * receives.
 */
package app.speech

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun prepareVoiceCoroutine(holder: LanguageViewHolder)
{
    withContext(Dispatchers.Main)
    {
        runBlock(InputSpeakerDoneCoroutine(holder, null))
    }
}

/** [prepareVoiceCoroutine] as a coroutine block, launched by SpeechProgressListener. */
class PrepareVoiceCoroutine(private val holder: LanguageViewHolder, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = prepareVoiceCoroutine(holder)
}
