package usecase

import app.download.DownloadState
import app.model.ModelHolder
import kotlinx.coroutines.tasks.await
import models.RemoteModelManager

/**
 * Downloads a language's offline translation model through ML Kit's model manager and reports
 * how it went. The no-argument form is the one the view model factories build with a [repository].
 */
class LanguageModelDownloaderUseCase(val modelHolder: ModelHolder? = null) {
    /** The repository the factory hands to this use case. */
    var repository: Any? = null

    /**
     * Created with each use case and used by both download paths.
     */
    private val models = RemoteModelManager()

    /** Downloads [languageCode]'s model and reports Complete, or Error when it fails. */
    suspend fun execute(languageCode: String, onState: (DownloadState) -> Unit) {
        try {
            // await rethrows a failed task's exception, which is reported as Error.
            models.downloadModel(languageCode).await()
            onState(DownloadState.Complete)
        } catch (e: Exception) {
            onState(DownloadState.Error)
        }
    }

    /** Starts the download of [languageCode]'s model; [callback] gets status 1 when it is done and 2 when it failed. */
    fun download(languageCode: String, callback: (Any?) -> Any?) {
        // Not awaited, so it returns at once. The callback gets 1 or 2 when the task ends.
        models.downloadModel(languageCode)
            .addOnSuccessListener { callback(1) }
            .addOnFailureListener { callback(2) }
    }
}
