package app.camera

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class CameraViewModel(application: Application) : AndroidViewModel(application) {
    val pendingTexts = ArrayList<Any>()
    val translatedTexts = ArrayList<Any>()
    val errors = ArrayList<String>()

    /**
     * Frames go to recognition only while this is true; isCapturing then selects object detection.
     */
    var isTranslating = false
    var isCapturing = false
    var isPaused = false
    var isEnabled = true
}
