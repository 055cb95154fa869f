package app.capture.ocr

import com.torrovel.languagetranslate.newUI.capture.CaptureFragment

// Closes the frame three seconds after the analyzer's last frame time, unless the fragment is translating.
suspend fun Wc.D_2.captureDelayedClose(
    analyzer: FrameAnalyzer,
    fragment: CaptureFragment,
    closeable: B.o0_2,
) {
    // Waits out the rest of three seconds since the last frame; if 1000 ms have passed, the delay
    // is 2000.
    val delay = 3000 - (System.currentTimeMillis() - analyzer.lastFrameTime)
    Wc.G_2.j(delay)
    // Checked after the wait, so a translation started meanwhile keeps the frame open.
    if (!fragment.isTranslating) {
        try {
            // A frame already closed throws IllegalStateException, which is ignored.
            closeable.close()
        } catch (ignore: IllegalStateException) {
        }
    }
}
