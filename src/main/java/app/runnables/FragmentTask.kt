package app.runnables

import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import com.torrovel.languagetranslate.ui.camera.CameraFragment

/**
 * Clears the text overlay of a camera screen some time after its text disappeared: kind 26 is the
 * camera translator, 29 the capture screen.
 */
class FragmentTask(private val fragment: Any, private val kind: Int) : Runnable {
    /**
     * Any kind other than 26 is taken as the capture screen, and a null binding or overlay means
     * there is nothing to clear.
     */
    override fun run() {
        when (kind) {
            26 -> {
                val camera = fragment as CameraFragment
                // Skipped once the camera screen's view is gone, since there is no overlay left to
                // clear.
                if (camera.view != null) camera.getCameraBinding().graphicOverlay.clearOverlays()
            }
            else -> (fragment as CaptureFragment).binding?.overlay?.clearOverlays()
        }
    }
}
