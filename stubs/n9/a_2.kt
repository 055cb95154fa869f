package n9

import app.objects.DetectedObject
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import l9.b_2

/**
 * The custom object detector of the capture screen. Stand-in: the ML Kit custom object detection
 * library is not served and its model file is not shipped, so every request fails as unavailable.
 */
class a_2(val options: b_2) {
    fun process(image: InputImage): Task<List<DetectedObject>> =
        Tasks.forException(
            MlKitException(
                "Object detection model ${options.localModel.assetFilePath} is not available",
                MlKitException.UNAVAILABLE
            )
        )

    fun close() = Unit
}
