package app.camera

import androidx.camera.core.ImageProxy
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import kotlinx.coroutines.delay

// Waits until 3 seconds have passed since the host's start time, then closes the image unless paused.
suspend fun delayedPreviewClose(host: CameraImageAnalyzer, fragment: CameraFragment, resource: ImageProxy) {
    // Example: a start 1200 ms ago waits 1800 ms more. A negative wait returns at once from delay.
    val remaining = 3000 - (System.currentTimeMillis() - host.lastAnalysisTime)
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

/** The delayed close of one analyzed frame as a coroutine block. */
class DelayedPreviewClose(
    private val analyzer: CameraImageAnalyzer,
    private val fragment: CameraFragment,
    private val frame: ImageProxy,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = delayedPreviewClose(analyzer, fragment, frame)
}
