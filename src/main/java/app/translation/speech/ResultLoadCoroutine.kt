package app.translation.speech

import app.binding.ItemLanguageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResultLoadCoroutine(val binding: ItemLanguageBinding) {
    suspend operator fun invoke() {
        // Switches to Main, whatever dispatcher the caller uses, because the reset touches views.
        withContext(Dispatchers.Main) {
            ResetSpeakerAnimationCoroutine(binding).invoke()
        }
    }
}
