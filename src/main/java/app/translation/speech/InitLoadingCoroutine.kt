package app.translation.speech

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.databinding.ItemLanguageBinding

class InitLoadingCoroutine(val binding: ItemLanguageBinding) {
    suspend operator fun invoke() {
        // Stops the speaker animation on Main, whatever dispatcher the caller runs on.
        withContext(Dispatchers.Main) {
            StopSpeakerAnimationCoroutine(binding).invoke()
        }
    }
}
