package app.capture.ocr

import android.Manifest
import android.net.Uri
import app.handlers.navigateTo
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import com.google.android.gms.tasks.OnFailureListener

// Handles the picked image, the camera permission result and task failures of the capture screen.
class CapturePermissionCallback(
    private val fragment: CaptureFragment,
    private val kind: Int,
) : f.b_2<Any?>, OnFailureListener {

    override fun b(result: Any?) {
        when (kind) {
            0 -> {
                // Picked image
                val uri = result as Uri? ?: return
                try {
                    val activity = fragment.activity
                    if (activity != null && activity is MainActivity) {
                        // The URI is stored before navigating so the image screen can read it from
                        // the shared view model.
                        fragment.captureViewModel.value.selectedImageUri = uri
                        navigateTo(fragment, R.id.capture_fragment, R.id.imageScreen)
                    }
                } catch (ignore: Exception) {
                }
            }

            else -> {
                // Permission results
                val permissions = result as Map<*, *>
                val activity = fragment.activity
                if (activity != null && activity is MainActivity) {
                    // A missing camera entry counts as denied, since only true starts the camera.
                    if (permissions[Manifest.permission.CAMERA] == true) {
                        activity.logEvent("camera_permission_allowed_new")
                        fragment.startCamera(activity)
                    } else {
                        activity.logEvent("camera_permission_denied_new")
                        // True when the rationale check is false for the camera permission.
                        val denied = !k0.b_2.a(
                            activity,
                            Manifest.permission.CAMERA
                        )
                        // The stored flag, set only in the other branch, picks between the
                        // settings dialog and opening app settings, then is cleared.
                        if (denied) {
                            if (fragment.getPreferences().sharedPreferences.getBoolean(
                                    "isCameraPermissionPermanentDenied",
                                    false
                                )
                            ) {
                                fragment.showCameraSettingsDialog()
                            } else {
                                fragment.openAppSettings()
                            }
                            fragment.getPreferences().sharedPreferences.edit().putBoolean(
                                "isCameraPermissionPermanentDenied",
                                false
                            ).apply()
                        } else {
                            // Marks the denial so the next denied result in the other branch shows
                            // the settings dialog.
                            fragment.getPreferences().sharedPreferences.edit().putBoolean(
                                "isCameraPermissionPermanentDenied",
                                true
                            ).apply()
                            fragment.showCameraSettingsDialog()
                        }
                    }
                }
            }
        }
    }

    override fun onFailure(it: Exception) {
        // Any task failure resets the overlay, whatever kind this instance was made with.
        CaptureFragment.resetOverlay(fragment)
    }
}
