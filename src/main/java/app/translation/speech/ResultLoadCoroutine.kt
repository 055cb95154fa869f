/*
 * Lets ResetSpeakerAnimationCoroutine be launched as a coroutine block for one row's binding. It
 * first switches to the main dispatcher, because resetting the speaker animation changes views.
 */
package app.translation.speech

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.databinding.ItemLanguageBinding

class ResultLoadCoroutine(val binding: ItemLanguageBinding) : suspend (CoroutineScope) -> Unit {
    // As a coroutine block (SpeechProgressListener launches it).
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            ResetSpeakerAnimationCoroutine(binding, null).invokeSuspend(Unit)
        }
    }
}
