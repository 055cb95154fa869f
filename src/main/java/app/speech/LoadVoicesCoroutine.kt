/*
 * Switches to the main dispatcher and passes runBlock an InputSpeakerStartCoroutine for the given
 * holder; the class below wraps this function as a suspend block whose CoroutineScope argument is
 * ignored.
 */
package app.speech

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadVoicesCoroutine(holder: LanguageViewHolder)
{
    withContext(Dispatchers.Main)
    {
        runBlock(InputSpeakerStartCoroutine(holder, null))
    }
}

/** [loadVoicesCoroutine] as a coroutine block, launched by SpeechProgressListener. */
class LoadVoicesCoroutine(private val holder: LanguageViewHolder, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadVoicesCoroutine(holder)
}
