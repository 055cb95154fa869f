package app.translation.speech

import app.binding.ItemLanguageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadingStageCoroutine(val binding: ItemLanguageBinding, val rAdapter: TranslationResultAdapter) {
    suspend operator fun invoke() {
        // FinishLoadingCoroutine changes views and does not switch threads itself.
        withContext(Dispatchers.Main) {
            FinishLoadingCoroutine(binding, rAdapter)()
        }
    }
}
