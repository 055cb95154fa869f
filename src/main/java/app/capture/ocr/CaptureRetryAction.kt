/*
 * Dispatches on kind: kind 0 and any unknown value call requestCameraPermission, kinds 1 and 2
 * show the enable access dialog and then dismiss cameraPermissionDialog, kind 3 dismisses it and
 * launches requestLauncher for CAMERA, and kind 4 opens the image-only media picker through
 * resultLauncher.
 */
package app.capture.ocr

import android.Manifest
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment

// Camera permission and gallery actions of the capture screen, chosen by kind.
class CaptureRetryAction(
    private val fragment: CaptureFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> fragment.requestCameraPermission()

            1 -> {
                fragment.showEnableAccessDialog()
                fragment.cameraPermissionDialog.dismiss()
            }

            2 -> {
                fragment.showEnableAccessDialog()
                fragment.cameraPermissionDialog.dismiss()
            }

            3 -> {
                fragment.cameraPermissionDialog.dismiss()
                // The launch is skipped when requestLauncher is null.
                fragment.requestLauncher?.launch(arrayOf(Manifest.permission.CAMERA))
            }

            4 -> fragment.resultLauncher.launch(
                PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    .build()
            )

            else -> fragment.requestCameraPermission()
        }
    }
}
