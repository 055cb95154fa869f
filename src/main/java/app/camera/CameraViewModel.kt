package app.camera

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class CameraViewModel(application: Application) : AndroidViewModel(application) {
    val pendingTexts = ArrayList<String>()
    val translatedTexts = ArrayList<String>()
    val errors = ArrayList<String>()

    /**
     * Frames go to recognition only while this is true; isCapturing then selects object detection.
     */
    var isTranslating = false
    var isCapturing = false
    var isPaused = false
    var isEnabled = true

    /** Source and translation pairs of the last crop, shown side by side on the contrast screen. */
    val contrastList = ArrayList<Any>()

    /** A crop translation that finished while the crop screen was not showing. */
    var hasPendingResult = false

    /** Whether a crop is written back over the picture it was made from. */
    var overwriteSourceImage = false
}
