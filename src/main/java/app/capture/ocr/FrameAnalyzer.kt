package app.capture.ocr

import B.E_2
import B.o0_2
import android.graphics.Bitmap
import android.graphics.Rect
import ads4.AdCompletionListener
import androidx.lifecycle.lifecycleScope
import app.ui.actions.PhraseClickListener
import app.conversation.history2.BookmarkClickListener
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import overlay2.ImageUtils

/**
 * Handles each camera frame. Which path runs depends on the fragment's isPermissionRequested and
 * isCameraReady flags.
 */
class FrameAnalyzer(val fragment: CaptureFragment) : E_2 {

    var lastFrameTime = 0L

    override fun a(imageProxy: o0_2) {

        val binding = fragment.binding ?: return
        val log = fragment.isPermissionRequested
        val info = imageProxy.f
        val wrapper = imageProxy.c

        // Only two flag combinations do any work. The other two fall to the else branch, which
        // only closes the frame.
        if (log && !fragment.isCameraReady) {
            // The time is recorded before the early return below, so it is set even when the frame
            // has no image.
            lastFrameTime = System.currentTimeMillis()
            val mediaImage = wrapper.image ?: return
            try {
                val fragment = fragment
                val rotation = info.c()
                val m = mediaImage

                val height = m.height
                val width = m.width
                val bitmap = ImageUtils.toBitmap(m)
                // Rotates the bitmap by the frame's rotation, using the whole frame as the source
                // rect.
                var bitmap1 = ImageUtils.getBitmap(bitmap, rotation, Rect(0, 0, width, height))
                val activity = fragment.activity
                if (activity is MainActivity) {
                    // Scales the bitmap to the display's pixel width and height. The aspect ratio
                    // is not preserved.
                    bitmap1 = Bitmap.createScaledBitmap(
                        bitmap1,
                        activity.resources.displayMetrics.widthPixels,
                        activity.resources.displayMetrics.heightPixels,
                        true
                    )
                }
                // The frame and this analyzer are handed to the recognition listener along with
                // the bitmap.
                CaptureFragment.recognizeText(fragment, bitmap1, BookmarkClickListener(fragment , this,  imageProxy , 1))
            } catch (_: IllegalStateException) {

            }


        } else if (!log && fragment.isCameraReady) {
            lastFrameTime = System.currentTimeMillis()
            val mediaImage = wrapper.image
            val fragment = fragment
            val rotation = info.c()
            val m = mediaImage!!

            val height = m.height
            val width = m.width
            val bitmap = ImageUtils.toBitmap(m)
            var bitmap1 = ImageUtils.getBitmap(bitmap, rotation, Rect(0, 0, width, height))
            val activity = fragment.activity
            if (activity is MainActivity) {
                bitmap1 = Bitmap.createScaledBitmap(
                    bitmap1,
                    activity.resources.displayMetrics.widthPixels,
                    activity.resources.displayMetrics.heightPixels,
                    true
                )
            }
            // Object detection and OCR both run on the same frame. OCR is launched on the IO
            // dispatcher.
            val build = i9.a_2.a(bitmap1)
            val objectDetector = fragment.objectDetector
            objectDetector.d(build)
                .addOnSuccessListener(AdCompletionListener(PhraseClickListener(16, fragment, binding), 28))
                .addOnFailureListener(LanguageDialogFragment(fragment, 2))
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            runOcr(fragment , imageProxy)
        }

        } else {

            // An IllegalStateException thrown by close is ignored.
            try {
                imageProxy.close()
            } catch (_: IllegalStateException) {

            }

        }
    }
}
