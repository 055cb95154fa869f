/*
 * Acts as a text-result callback that, when invoked, launches the frame's delayed close as a
 * coroutine.
 */
package app.conversation.history2

import androidx.camera.core.ImageProxy
import androidx.lifecycle.lifecycleScope
import app.capture.ocr.FrameAnalyzer
import app.capture.ocr.captureDelayedClose
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import recognition.TextResultCallback

/** Once a frame's text is handled, closes the frame (kind 1) after the analyzer's delay. */
class BookmarkClickListener(
    private val fragment: CaptureFragment,
    private val analyzer: FrameAnalyzer,
    private val imageProxy: ImageProxy,
    private val kind: Int
) : TextResultCallback {
    /**
     * The coroutine runs in the fragment's lifecycle scope, so it ends with the fragment's
     * lifecycle. The IO dispatcher keeps the close off the main thread.
     */
    override fun invoke() {
        fragment.lifecycleScope.launch(Dispatchers.IO) { captureDelayedClose(analyzer, fragment, imageProxy) }
    }
}
