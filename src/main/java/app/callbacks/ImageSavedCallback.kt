/*
 * Receives CameraX's result of saving a photo. On success it hands the image uri to the capture
 * screen's view model or to the crop screen, then navigates on. On error it hides the progress
 * indicator and shows the exception message.
 */
package app.callbacks

import android.hardware.camera2.CameraCaptureSession
import android.net.Uri
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.navigation.fragment.NavHostFragment
import app.handlers.navigateTo
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import com.torrovel.languagetranslate.ui.crop_ocr.CropOcrFragment
import java.io.File
import java.util.concurrent.Executor

/**
 * A saved capture opens the crop screen: kind 9 from the capture screen, kind 24 from the camera
 * screen. The session constructor keeps a capture session with the executor its callbacks use.
 */
class ImageSavedCallback(private val kind: Int, private val file: File?, private val fragment: Any?) : ImageCapture.OnImageSavedCallback {
    var session: CameraCaptureSession? = null
    var executor: Executor? = null

    /**
     * Kind 14 keeps no file or fragment.
     */
    constructor(session: CameraCaptureSession, executor: Executor) : this(14, null, null) {
        this.session = session
        this.executor = executor
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // Uses the uri of file when CameraX reports no saved uri.
        val uri = outputFileResults.savedUri ?: Uri.fromFile(file)
        when (kind) {
            9 -> {
                val capture = fragment as CaptureFragment
                // Posted to the view so the UI changes run on its thread; nothing runs if the view
                // is already gone.
                capture.view?.post {
                    capture.binding?.loadingProgressBar?.visibility = View.GONE
                    capture.captureViewModel.imageUri = uri
                    navigateTo(capture, R.id.captureFragment, R.id.imageScreen)
                }
            }
            else -> {
                val camera = fragment as CameraFragment
                camera.loadingDialog?.dismiss()
                // The uri goes to the crop screen through a static field of CropOcrFragment, not
                // as a navigation argument.
                CropOcrFragment.pendingImageUri = uri
                // Navigates only while the fragment is added and still on the camera destination,
                // so a result arriving after leaving the screen does not navigate.
                if (camera.isAdded && NavHostFragment.findNavController(camera).currentDestination?.id == R.id.cameraFragment) {
                    NavHostFragment.findNavController(camera).navigate(R.id.action_cameraFragment_to_cropOcrFragment)
                }
            }
        }
    }

    override fun onError(exception: ImageCaptureException) {
        when (kind) {
            // Posted the same way as on success; the error shows only while the view exists.
            9 -> (fragment as CaptureFragment).view?.post {
                fragment.binding?.loadingProgressBar?.visibility = View.GONE
                fragment.showToast(exception.message.toString())
            }
            else -> {
                val camera = fragment as CameraFragment
                camera.loadingDialog?.dismiss()
                camera.showMessage(exception.message.toString())
            }
        }
    }
}
