/*
 * Keeps one lazily built RemoteModelManager that adds an event logger and a download with
 * caller-chosen conditions.
 */
package modelmanagers

import app.translate.TranslateLogger
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.TranslateRemoteModel
import models.RemoteModelManager
import com.google.mlkit.common.model.RemoteModelManager as MlKitModelManager

/** The app's one translation-model manager (the app component's models), with the model events' log. */
class ModelManager private constructor() : RemoteModelManager() {
    val eventLogger = TranslateLogger()

    /**
     * Unlike the parent's downloadModel(languageCode), here the caller picks the conditions, such
     * as Wi-Fi only.
     */
    fun downloadModel(model: TranslateRemoteModel, conditions: DownloadConditions): Task<Void> =
        MlKitModelManager.getInstance().download(model, conditions)

    companion object {
        // This lazy is synchronized, so concurrent first calls share one instance.
        private val shared by lazy { ModelManager() }

        @JvmStatic
        fun getInstance(): ModelManager = shared
    }
}
