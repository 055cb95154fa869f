package app.camera

import androidx.camera.core.ImageProxy
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import kotlinx.coroutines.delay

// Waits until 3 seconds have passed since the host's start time, then closes the image unless paused.
suspend fun delayedPreviewClose(host: TranslationResultCallback, fragment: CameraFragment, resource: ImageProxy) {
    // Example: a start 1200 ms ago waits 1800 ms more. A negative wait returns at once from delay.
    val remaining = 3000 - (System.currentTimeMillis() - host.startTimeMillis)
    delay(remaining)
    try {
        // While paused the frame stays open. Closing an already closed proxy throws
        // IllegalStateException, which is ignored.
        if (!fragment.cameraReady) {
            resource.close()
        }
    } catch (e: IllegalStateException) {
    }
}
