/*
 * Receives each CameraX analysis frame and chooses a path from the fragment view model's
 * isTranslating and isCapturing flags. For text recognition, the frame becomes a rotated bitmap,
 * stretched to the display size when the host is MainActivity, and goes to
 * fragment.runTextRecognition with an ActionDispatcher that carries the ImageProxy. While
 * capturing, the same kind of bitmap goes to the fragment's objectDetector, and the proxy is
 * closed from a coroutine. Every other frame is closed at once.
 */
package app.camera

import android.graphics.Rect
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.core.graphics.scale
import androidx.lifecycle.lifecycleScope
import app.ui.actions.ActionDispatcher
import app.callbacks2.CallbackDispatcher
import ads4.AdCompletionListener
import overlay2.ImageUtils
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Feeds camera frames either to text recognition or, while capturing, to object detection.
 */
class CameraImageAnalyzer(val fragment: CameraFragment) : ImageAnalysis.Analyzer {

    /**
     * Wall-clock milliseconds of the latest frame sent down either processing path; it stays 0
     * until the first one.
     */
    var lastAnalysisTime = 0L

    override fun analyze(imageProxy: ImageProxy) {

        // The branches are tested in this order: translating without capturing, then translating
        // with capturing; in every other case the frame is dropped.
        if (fragment.viewModel.isTranslating && !fragment.viewModel.isCapturing) {

            lastAnalysisTime = System.currentTimeMillis()

            // A null image closes the proxy and returns.
            val mediaImage = imageProxy.image ?: run {
                imageProxy.close()
                return
            } // Input image is invalid if null

            try {
                val rotationDegrees = imageProxy.imageInfo.rotationDegrees
                val cropRect = Rect(0, 0, mediaImage.width, mediaImage.height)
                // Rotation uses the degrees CameraX reports for this frame. The crop rectangle
                // spans the whole unrotated image, for example 640x480.
                val bitmap = ImageUtils.rotateAndCrop(
                    ImageUtils.imageToBitmap(mediaImage), rotationDegrees, cropRect
                )

                // scale stretches the bitmap to the exact screen width and height and does not
                // keep the aspect ratio. For example, a 480x640 bitmap on a 1080x2400 display
                // becomes 1080x2400.
                val activity = fragment.activity
                val conversionListener = (activity as? MainActivity)?.let {
                    bitmap.scale(
                        it.resources.displayMetrics.widthPixels,
                        it.resources.displayMetrics.heightPixels
                    )
                } ?: bitmap

                // Pass the ImageProxy to runTextRecognition
                fragment.runTextRecognition(conversionListener, ActionDispatcher(this, fragment, imageProxy, 24))
            } catch (e: IllegalStateException) {
                // Only IllegalStateException is caught here. runCatching swallows any further
                // error from close, such as when the proxy is already closed.
                runCatching { imageProxy.close() }
            }
        } else if (fragment.viewModel.isTranslating && fragment.viewModel.isCapturing) {

            lastAnalysisTime = System.currentTimeMillis()

            val mediaImage = imageProxy.image
            val rotationDegrees = imageProxy.imageInfo.rotationDegrees
            val imageHeight = mediaImage?.height
            val imageWidth = mediaImage?.width
            val bitmap = ImageUtils.rotateAndCrop(
                ImageUtils.imageToBitmap(mediaImage!!),
                rotationDegrees,
                Rect(0, 0, imageWidth!!, imageHeight!!)
            )

            val conversionBitmap = when (val activity = fragment.activity) {
                is MainActivity -> {
                    bitmap.scale(
                        activity.resources.displayMetrics.widthPixels,
                        activity.resources.displayMetrics.heightPixels
                    )
                }

                else -> bitmap
            }

            // Rotation is 0 because rotationDegrees was already passed to rotateAndCrop.
            val visionObject =
                InputImage.fromBitmap(conversionBitmap, 0)

            fragment.objectDetector.process(visionObject)
                .addOnSuccessListener(AdCompletionListener(CallbackDispatcher(fragment, 15), 6))
                .addOnFailureListener(CameraResultCallback(fragment, 2))

            // The proxy is released without waiting for the detection task, since the detector was
            // given only the bitmap. The close runs on the IO dispatcher inside the fragment's
            // lifecycle scope.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                imageProxy.close()
            }
        } else {
            // Try to close the image proxy, but handle gracefully if camera is shutting down
            try {
                // Frames that arrive while not translating are discarded unprocessed.
                imageProxy.close()
            } catch (e: IllegalStateException) {
            }
        }
    }

}
