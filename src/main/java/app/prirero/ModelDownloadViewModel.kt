package app.prirero

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks2.CallbackDispatcher
import usecase.LanguageModelDownloaderUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ModelDownloadViewModel(
    private val languageModelDownloaderUseCase: LanguageModelDownloaderUseCase
) : ViewModel() {
    /**
     * The flow starts as InProgress, so collectors see a loading state before any download is
     * requested.
     */
    private val _modelState = MutableStateFlow(DownloadState.InProgress )
    val publicState = _modelState

    fun downloadLanguageModel(languageCode: String) {
        viewModelScope.launch {
            // Resets a previous Error so each new download starts from InProgress.
            _modelState.value = DownloadState.InProgress
            try {
                languageModelDownloaderUseCase.download(
                    languageCode,
                    CallbackDispatcher(this@ModelDownloadViewModel, 1)
                )
            } catch (e: Exception) {
                // Only exceptions thrown from download reach here; this coroutine never sets
                // Downloaded.
                _modelState.value = DownloadState.Error
            }
        }
    }
}
