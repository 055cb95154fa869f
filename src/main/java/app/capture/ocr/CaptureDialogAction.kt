/*
 * Each action dismisses the dialog first, then asks for camera permission: kinds 0 and 1 go
 * through the fragment's requestCameraPermission, while any other kind launches requestLauncher
 * with CAMERA directly, which does nothing when requestLauncher is null.
 */
package app.capture.ocr

import android.Manifest
import android.app.AlertDialog
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment

// Button actions of the camera permission dialogs, chosen by kind.
class CaptureDialogAction(
    private val dialog: AlertDialog,
    private val fragment: CaptureFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                dialog.dismiss()
                fragment.requestCameraPermission()
            }

            1 -> {
                dialog.dismiss()
                fragment.requestCameraPermission()
            }

            else -> {
                dialog.dismiss()
                fragment.requestLauncher?.launch(arrayOf(Manifest.permission.CAMERA))
            }
        }
    }
}
