/*
 * Runs on a view's global layout passes and focuses once per registration. It waits for a non-zero
 * measured size, removes itself, then starts a centre focus-and-metering action through the camera
 * the fragment holds. Mode 0 treats the view as a PreviewView and uses CameraFragment.camera; any
 * other mode uses CaptureFragment.boundCamera. A null camera means no focus request is made, and
 * any exception thrown after the size check is swallowed.
 */
package app.camera

import android.graphics.PointF
import android.view.View
import android.view.ViewTreeObserver
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.view.PreviewView
import app.speech2.TranslationFragment
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import java.util.concurrent.TimeUnit

/**
 * Once the view has been laid out, focuses the camera on the centre of the preview.
 * [releaseCount] 0 serves the camera screen, any other value the capture screen.
 */
class FocusLayoutListener(val recognizerResultId: View, val scanState: TranslationFragment, val releaseCount: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (releaseCount) {
            0 -> {
                val target = recognizerResultId as PreviewView
                // A pass with zero width or height leaves the listener registered, so the next
                // layout pass tries again.
                if (target.measuredWidth > 0 && target.measuredHeight > 0) {
                    try {
                        // Removing the listener first means it runs at most once, even if focusing
                        // throws afterwards.
                        target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val pointF = PointF(0.5f, 0.5f)
                        // A 1x1 factory takes normalized coordinates, so (0.5, 0.5) is the centre
                        // whatever the pixel size.
                        val factory = SurfaceOrientedMeteringPointFactory(1f, 1f)
                        val autoFocusPoint =
                            factory.createPoint(pointF.x, pointF.y)
                        // Focus is released again after five seconds
                        val action = FocusMeteringAction.Builder(
                            autoFocusPoint
                        ).setAutoCancelDuration(5, TimeUnit.SECONDS).build()
                        (scanState as CameraFragment).camera?.cameraControl?.startFocusAndMetering(action)
                    } catch (e: Exception) {
                    }
                }
            }

            else -> {
                val target = recognizerResultId
                // Same size check for the capture screen, applied to the plain View without a
                // PreviewView cast.
                if (target.measuredWidth > 0 && target.measuredHeight > 0) {
                    try {
                        target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val pointF = PointF(0.5f, 0.5f)
                        val factory = SurfaceOrientedMeteringPointFactory(1f, 1f)
                        val autoFocusPoint =
                            factory.createPoint(pointF.x, pointF.y)
                        // Focus is released again after five seconds
                        val action = FocusMeteringAction.Builder(
                            autoFocusPoint
                        ).setAutoCancelDuration(5, TimeUnit.SECONDS).build()
                        (scanState as CaptureFragment).boundCamera?.cameraControl?.startFocusAndMetering(action)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
