package models

import com.google.android.gms.tasks.Task
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.TranslateRemoteModel
import javax.inject.Provider
import com.google.mlkit.common.model.RemoteModelManager as MlKitModelManager

/**
 * The app's access to the offline translation models: which are on the device, downloading one
 * and deleting one, through ML Kit's model manager.
 */
open class RemoteModelManager(private val manager: MlKitModelManager = MlKitModelManager.getInstance()) {
    /** Model managers by model type, for downloads that go through a type's own manager. */
    @JvmField
    val modelManagerProviders: HashMap<Class<*>, Provider<*>> = HashMap()

    /**
     * The task's set holds only the translation models already on the device.
     */
    fun getDownloadedModels(): Task<Set<TranslateRemoteModel>> = manager.getDownloadedModels(TranslateRemoteModel::class.java)

    /**
     * fetchDownloadedModels and fetchModels both return getDownloadedModels' task.
     */
    fun fetchDownloadedModels(): Task<Set<TranslateRemoteModel>> = getDownloadedModels()

    fun fetchModels(): Task<Set<TranslateRemoteModel>> = getDownloadedModels()

    fun downloadModel(languageCode: String): Task<Void> =
        manager.download(TranslateRemoteModel.Builder(languageCode).build(), DownloadConditions.Builder().build())

    /**
     * The model is removed asynchronously; the result arrives through the returned task.
     */
    fun deleteDownloadedModel(model: TranslateRemoteModel): Task<Void> = manager.deleteDownloadedModel(model)
}
