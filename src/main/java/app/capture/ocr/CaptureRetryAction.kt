package app.capture.ocr

import android.Manifest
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
                fragment.showCameraSettingsDialog()
                // The permission dialog is dismissed only after the settings dialog is shown, in
                // both kinds 1 and 2.
                fragment.cameraPermissionDialog.dismiss()
            }

            2 -> {
                fragment.showCameraSettingsDialog()
                fragment.cameraPermissionDialog.dismiss()
            }

            3 -> {
                fragment.cameraPermissionDialog.dismiss()
                // Dismiss before launching so the system permission prompt is not stacked under
                // this dialog.
                fragment.activityResultLauncher.a(arrayOf(Manifest.permission.CAMERA))
            }

            4 -> fragment.imagePickerLauncher.a(
                f.m_2().apply {
                    // The second assignment overwrites the first, so only g.c_2.a reaches the
                    // picker request.
                    a = g.b_2.a
                    a = g.c_2.a
                }
            )

            else -> fragment.requestCameraPermission()
        }
    }
}
