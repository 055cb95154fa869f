/*
 * Lets FinishLoadingCoroutine be launched as a coroutine block for one row. It switches to the
 * main dispatcher first, so the animation change and the toast reach the UI thread whatever
 * dispatcher launched it.
 */
package app.translation.speech

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.databinding.ItemLanguageBinding

class LoadingStageCoroutine(val binding: ItemLanguageBinding, val rAdapter: TranslationResultAdapter) : suspend (CoroutineScope) -> Unit {
    // As a coroutine block (SpeechProgressListener launches it).
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            FinishLoadingCoroutine(binding, rAdapter)()
        }
    }
}
