package app.translation.speech

import app.binding.ItemLanguageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitLoadingCoroutine(val binding: ItemLanguageBinding) {
    suspend operator fun invoke() {
        // Stops the speaker animation on Main, whatever dispatcher the caller runs on.
        withContext(Dispatchers.Main) {
            StopSpeakerAnimationCoroutine(binding).invoke()
        }
    }
}
