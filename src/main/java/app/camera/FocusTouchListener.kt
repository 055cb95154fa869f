/*
 * Turns a tap on the preview into a focus point. ACTION_DOWN is consumed so that the matching
 * ACTION_UP is delivered. On ACTION_UP the touch position becomes a metering point, and focus
 * starts with auto-cancel disabled, so it holds until another action replaces it. All other
 * actions return false. Both modes read the preview size from a CameraScreenBinding; mode 0
 * focuses through CameraFragment.camera, and any other mode through CaptureFragment.boundCamera.
 */
package app.camera

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import app.databinding.CameraScreenBinding
import app.speech2.TranslationFragment
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import com.torrovel.languagetranslate.ui.camera.CameraFragment

/**
 * Focuses the camera where the preview is tapped.
 * [releaseCount] 0 serves the camera screen, any other value the capture screen.
 */
class FocusTouchListener(val recognizerResultId: Any, val scanState: TranslationFragment, val releaseCount: Int) : View.OnTouchListener {
    override fun onTouch(p0: View, p1: MotionEvent): Boolean {
        return when (releaseCount) {
            0 -> when (p1.action) {
                // Returning true claims the gesture; with false, the ACTION_UP would not reach
                // this listener.
                MotionEvent.ACTION_DOWN -> true
                MotionEvent.ACTION_UP -> {
                    val binding = recognizerResultId as CameraScreenBinding
                    val pointF = PointF(
                        binding.previewView.width / 1f,
                        binding.previewView.height / 1f
                    )
                    // Sizing the factory to the preview in pixels lets raw touch coordinates be
                    // used. For example, a tap at (540, 960) on a 1080x1920 preview is the centre.
                    val factory = SurfaceOrientedMeteringPointFactory(pointF.x, pointF.y)
                    val autoFocusPoint =
                        factory.createPoint(p1.x, p1.y)
                    (scanState as CameraFragment).camera?.cameraControl?.startFocusAndMetering(
                        FocusMeteringAction.Builder(
                            autoFocusPoint
                        ).disableAutoCancel().build()
                    )
                    true
                }

                else -> false
            }

            else -> when (p1.action) {
                MotionEvent.ACTION_DOWN -> true
                MotionEvent.ACTION_UP -> {
                    // The capture-screen branch also casts recognizerResultId to
                    // CameraScreenBinding, so any other type throws ClassCastException here.
                    val binding = recognizerResultId as CameraScreenBinding
                    val pointF = PointF(
                        binding.previewView.width / 1f,
                        binding.previewView.height / 1f
                    )
                    val factory = SurfaceOrientedMeteringPointFactory(pointF.x, pointF.y)
                    val autoFocusPoint =
                        factory.createPoint(p1.x, p1.y)
                    (scanState as CaptureFragment).boundCamera?.cameraControl?.startFocusAndMetering(
                        FocusMeteringAction.Builder(
                            autoFocusPoint
                        ).disableAutoCancel().build()
                    )
                    true
                }

                else -> false
            }

        }
    }
}
