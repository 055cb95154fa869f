/*
 * Keeps the progress of a translation-model download in a StateFlow that screens collect, and uses
 * the device's model manager to delete models and list downloaded ones. A download runs in the
 * ViewModel's scope: the state is set to InProgress, then the use case is called, and any
 * exception moves the state to Error. Nothing in this class sets Downloaded.
 */
package app.prirero

import app.download.DownloadState
import androidx.lifecycle.ViewModel
import app.language3.LanguageConfig
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlinx.coroutines.tasks.await
import models.RemoteModelManager
import androidx.lifecycle.viewModelScope
import app.callbacks2.CallbackDispatcher
import usecase.LanguageModelDownloaderUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ModelDownloadViewModel(
    private val languageModelDownloaderUseCase: LanguageModelDownloaderUseCase
) : ViewModel() {
    /**
     * Starts at InProgress. A StateFlow drops a value equal to its current one, so going from
     * Error to InProgress emits, but setting InProgress when it is already InProgress does not.
     */
    private val _modelState = MutableStateFlow(DownloadState.InProgress )
    val publicState = _modelState

    fun downloadLanguageModel(languageCode: String) {
        viewModelScope.launch {
            _modelState.value = DownloadState.InProgress
            try {
                languageModelDownloaderUseCase.download(
                    languageCode,
                    CallbackDispatcher(this@ModelDownloadViewModel, 1)
                )
            } catch (e: Exception) {
                _modelState.value = DownloadState.Error
            }
        }
    }

    fun downloadModel(languageCode: String) = downloadLanguageModel(languageCode)

    /** Deletes [languageCode]'s model; the state goes back to InProgress while the list reloads. */
    fun deleteModel(languageCode: String) {
        models.deleteDownloadedModel(TranslateRemoteModel.Builder(languageCode).build())
            .addOnSuccessListener { _modelState.value = DownloadState.InProgress }
    }

    /** Reads which models are on the device into LanguageConfig.downloadedLanguageCodes. */
    suspend fun getAvailableModels() {
        // This suspends until the manager's task completes. The list is cleared only after that,
        // so a failed task leaves the old codes in place.
        val downloaded = models.getDownloadedModels().await()
        LanguageConfig.downloadedLanguageCodes.clear()
        LanguageConfig.downloadedLanguageCodes.addAll(downloaded.map { it.language })
    }

    private val models = RemoteModelManager()
}
