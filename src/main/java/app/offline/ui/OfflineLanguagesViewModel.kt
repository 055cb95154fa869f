/*
 * Publishes the language-model download state as a StateFlow that starts at Complete.
 * startDownload sets InProgress, forwards each state the use case reports, and turns a thrown
 * exception into Error.
 */
package app.offline.ui

import app.download.DownloadState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import usecase.LanguageModelDownloaderUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OfflineLanguagesViewModel(
    private val languageModelDownloaderUseCase: LanguageModelDownloaderUseCase
) : ViewModel() {

    private val _state = MutableStateFlow<DownloadState>(DownloadState.Complete)
    val state: StateFlow<DownloadState> = _state

    fun startDownload(languageCode: String) {
        // The coroutine runs in viewModelScope, so clearing the ViewModel cancels it. Calls are
        // not serialized, so two downloads can interleave their states.
        viewModelScope.launch {
            _state.value = DownloadState.InProgress
            try {
                languageModelDownloaderUseCase.execute(languageCode) { callback ->
                    _state.value = callback
                }
            } catch (e: Exception) {
                _state.value = DownloadState.Error
            }
        }
    }
}
