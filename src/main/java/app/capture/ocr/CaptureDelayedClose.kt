package app.capture.ocr

import androidx.camera.core.ImageProxy
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Closes the frame three seconds after the analyzer's last frame time, unless the fragment is translating.
suspend fun CoroutineScope.captureDelayedClose(
    analyzer: FrameAnalyzer,
    fragment: CaptureFragment,
    closeable: ImageProxy,
) {
    // Waits out the rest of three seconds since the last frame; if 1000 ms have passed, the delay
    // is 2000.
    val delay = 3000 - (System.currentTimeMillis() - analyzer.lastFrameTime)
    delay(delay)
    // Checked after the wait, so a translation started meanwhile keeps the frame open.
    if (!fragment.isTranslating) {
        try {
            // A frame already closed throws IllegalStateException, which is ignored.
            closeable.close()
        } catch (ignore: IllegalStateException) {
        }
    }
}
