/*
 * Wraps StopSpeakerAnimationCoroutine for one row's binding so it can be launched as a coroutine
 * block. Both invoke forms switch to the main dispatcher first, because the wrapped step changes
 * views.
 */
package app.translation.speech

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.databinding.ItemLanguageBinding

class InitLoadingCoroutine(val binding: ItemLanguageBinding) : suspend (CoroutineScope) -> Unit {
    // As a coroutine block (SpeechProgressListener launches it).
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            StopSpeakerAnimationCoroutine(binding, null).invokeSuspend(Unit)
        }
    }
}
