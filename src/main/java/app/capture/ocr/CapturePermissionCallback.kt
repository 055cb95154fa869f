/*
 * Serves as both an activity result callback and a task failure listener for the capture fragment,
 * with kind choosing how the untyped result is read. Kind 0 treats it as a picked image Uri,
 * stores it in captureViewModel and opens imageScreen; other kinds treat it as the map from a
 * multiple-permissions request. onFailure ignores kind and returns the fragment to camera mode.
 */
package app.capture.ocr

import android.Manifest
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import app.handlers.navigateTo
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import com.google.android.gms.tasks.OnFailureListener

// Handles the picked image, the camera permission result and task failures of the capture screen.
class CapturePermissionCallback(
    private val fragment: CaptureFragment,
    private val kind: Int,
) : ActivityResultCallback<Any?>, OnFailureListener {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                // Picked image
                val uri = result as Uri? ?: return
                // A null result, as when the picker returns nothing, ends early; exceptions during
                // navigation are swallowed, leaving the screen as it is.
                try {
                    val activity = fragment.activity
                    if (activity != null && activity is MainActivity) {
                        fragment.captureViewModel.imageUri = uri
                        navigateTo(fragment, R.id.captureFragment, R.id.imageScreen)
                    }
                } catch (ignore: Exception) {
                }
            }

            else -> {
                // Permission results
                val permissions = result as Map<*, *>
                val activity = fragment.activity
                if (activity != null && activity is MainActivity) {
                    // A granted camera starts it at once; a missing or false entry counts as
                    // denied.
                    if (permissions[Manifest.permission.CAMERA] == true) {
                        activity.logEvent("camera_permission_allowed_new")
                        fragment.startCamera(activity)
                    } else {
                        activity.logEvent("camera_permission_denied_new")
                        // After a denial, shouldShowRequestPermissionRationale is false when the
                        // system will no longer show the request, so denied marks that case.
                        val denied = !ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.CAMERA
                        )
                        if (denied) {
                            // Example: with the stored flag false this opens app settings, and
                            // with it true it shows the enable access dialog; either way the flag
                            // is then reset to false.
                            if (fragment.getAppPreferences().sharedPreferences.getBoolean(
                                    "isCameraPermissionPermanentDenied",
                                    false
                                )
                            ) {
                                fragment.showEnableAccessDialog()
                            } else {
                                fragment.openAppSettings()
                            }
                            fragment.getAppPreferences().sharedPreferences.edit().putBoolean(
                                "isCameraPermissionPermanentDenied",
                                false
                            ).apply()
                        } else {
                            // A denial that still allows a rationale sets the flag true before
                            // showing the dialog, so the next permanent denial takes the dialog
                            // path.
                            fragment.getAppPreferences().sharedPreferences.edit().putBoolean(
                                "isCameraPermissionPermanentDenied",
                                true
                            ).apply()
                            fragment.showEnableAccessDialog()
                        }
                    }
                }
            }
        }
    }

    override fun onFailure(it: Exception) {
        fragment.resetToCameraMode()
    }
}
