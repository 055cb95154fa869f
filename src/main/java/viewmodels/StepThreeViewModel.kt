package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download.DownloadState
import app.download.PackageDownloadViewModel
import app.language3.LanguageConfig
import app.model2.CountryModel
import com.google.android.gms.tasks.Task
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import models.RemoteModelManager
import usecase.LanguageModelDownloaderUseCase

/**
 * The offline-language step: downloads and deletes language models (the state of the last one in
 * [publicState]) and filters the offered languages by name ([searchResults]).
 */
class StepThreeViewModel : ViewModel(), PackageDownloadViewModel {
    private val downloader = LanguageModelDownloaderUseCase()
    /**
     * Observers see InProgress before any download starts.
     */
    private val state = MutableStateFlow(DownloadState.InProgress)
    val publicState: StateFlow<DownloadState> = state
    /**
     * Starts with every offered language, the same result a blank query gives.
     */
    val searchResults = MutableStateFlow<List<CountryModel>>(LanguageConfig.euroLanguagesExtended)

    fun searchCountries(query: String) {
        val all = LanguageConfig.euroLanguagesExtended
        // This is a trimmed, case-insensitive substring match on the name, so " fr " matches
        // "French".
        searchResults.value = if (query.isBlank()) all else all.filter { it.name.contains(query.trim(), ignoreCase = true) }
    }

    fun downloadLanguage(code: String) = startDownload(code)

    override fun startDownload(packageCode: String) {
        // Reset first, so an earlier Error or finished state is not shown for this download.
        state.value = DownloadState.InProgress
        // The progress callback sets the state from the IO thread, which MutableStateFlow allows.
        viewModelScope.launch(Dispatchers.IO) { downloader.execute(packageCode) { state.value = it } }
    }

    /** The deletion's task: the screen refreshes on success; a failure is published as Error. */
    fun deleteLanguage(code: String): Task<Void> =
        RemoteModelManager().deleteDownloadedModel(TranslateRemoteModel.Builder(code).build())
            .addOnFailureListener { state.value = DownloadState.Error }
}
