/*
 * Turns camera frames into rotated bitmaps and routes them by the fragment's isLiveMode and
 * isCameraReady flags. In live mode, while the camera is not yet ready, the bitmap goes to text
 * recognition, and the ImageProxy is handed to the listener instead of being closed. With live
 * mode off and the camera ready, the bitmap goes to object detection and the frame is closed on
 * the IO dispatcher. Any other pairing only closes the frame, since CameraX delivers no further
 * frames until the current one is closed.
 */
package app.capture.ocr

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import ads4.AdCompletionListener
import androidx.lifecycle.lifecycleScope
import app.ui.actions.PhraseClickListener
import app.conversation.history2.BookmarkClickListener
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import overlay2.ImageUtils

class FrameAnalyzer(val fragment: CaptureFragment) : ImageAnalysis.Analyzer {

    /**
     * Wall-clock time in milliseconds at which a frame last entered either analysis branch.
     */
    var lastFrameTime = 0L

    override fun analyze(imageProxy: ImageProxy) {

        // With no binding, no work is done for this frame.
        val binding = fragment.binding ?: return
        val log = fragment.isLiveMode
        val info = imageProxy.imageInfo

        // Text recognition runs only while isCameraReady is false; object detection below needs
        // the opposite pairing.
        if (log && !fragment.isCameraReady) {
            // The time is recorded before the early return below, so it is set even when the frame
            // has no image; a frame with no image is closed.
            lastFrameTime = System.currentTimeMillis()
            val mediaImage = imageProxy.image ?: run {
                imageProxy.close()
                return
            }
            try {
                val fragment = fragment
                val rotation = info.rotationDegrees
                val m = mediaImage

                val height = m.height
                val width = m.width
                val bitmap = ImageUtils.imageToBitmap(m)
                // The crop rect spans the whole image, from (0, 0) to its width and height.
                var bitmap1 = ImageUtils.rotateAndCrop(bitmap, rotation, Rect(0, 0, width, height))
                val activity = fragment.activity
                // Inside MainActivity the bitmap is stretched to the display's pixel width and
                // height without keeping its aspect ratio; for example, a 480x640 frame becomes
                // 1080x2400 on such a screen.
                if (activity is MainActivity) {
                    bitmap1 = Bitmap.createScaledBitmap(
                        bitmap1,
                        activity.resources.displayMetrics.widthPixels,
                        activity.resources.displayMetrics.heightPixels,
                        true
                    )
                }
                // On success this branch does not close the ImageProxy; it goes to the listener
                // along with the analyzer.
                fragment.recognizeText(bitmap1, BookmarkClickListener(fragment , this,  imageProxy , 1))
            } catch (e: IllegalStateException) {
                Log.w("FrameAnalyzer", "Frame analysis failed", e)
                // runCatching keeps an exception thrown by close itself from escaping analyze.
                runCatching { imageProxy.close() }
            }


        } else if (!log && fragment.isCameraReady) {
            lastFrameTime = System.currentTimeMillis()
            val mediaImage = imageProxy.image
            val fragment = fragment
            val rotation = info.rotationDegrees
            // Here the image is asserted non-null, whereas the live branch closes the frame and
            // returns on a null image.
            val m = mediaImage!!

            val height = m.height
            val width = m.width
            val bitmap = ImageUtils.imageToBitmap(m)
            var bitmap1 = ImageUtils.rotateAndCrop(bitmap, rotation, Rect(0, 0, width, height))
            val activity = fragment.activity
            if (activity is MainActivity) {
                bitmap1 = Bitmap.createScaledBitmap(
                    bitmap1,
                    activity.resources.displayMetrics.widthPixels,
                    activity.resources.displayMetrics.heightPixels,
                    true
                )
            }
            // Object detection runs on the frame, which is closed on the IO dispatcher right after
            // detection starts.
            val build = InputImage.fromBitmap(bitmap1, 0)
            val objectDetector = fragment.objectDetector
            // The detector reads the InputImage built from bitmap1, not the ImageProxy, so the
            // proxy can be closed before detection finishes.
            objectDetector!!.process(build)
                .addOnSuccessListener(AdCompletionListener(PhraseClickListener(16, fragment, binding), 28))
                .addOnFailureListener(CapturePermissionCallback(fragment, 2))
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            imageProxy.close()
        }

        } else {

            // An IllegalStateException from close is ignored in this branch.
            try {
                imageProxy.close()
            } catch (_: IllegalStateException) {

            }

        }
    }
}
