package translation

import com.google.android.gms.tasks.Task
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel

/** The offline translation models on the device. */
class TranslateModelManager(private val modelManager: RemoteModelManager = RemoteModelManager.getInstance()) {
    /** The downloaded translation models. */
    fun downloadModels(): Task<Set<TranslateRemoteModel>> = modelManager.getDownloadedModels(TranslateRemoteModel::class.java)
}
