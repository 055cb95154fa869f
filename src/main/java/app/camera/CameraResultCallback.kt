/*
 * Handles results delivered back to the camera screen, choosing by mode between an image Uri for
 * OCR and a map of permission grants. It also provides a failure hook that tidies the camera
 * overlay. In mode 0 the Uri is stored in CropOcrFragment.pendingImageUri before navigating to the
 * crop screen. Any other mode treats the result as a permission map. It then either rebuilds the
 * camera destination or fills the fragment's permission dialog, whose buttons run
 * CameraDialogAction cases 5 and 7.
 */
package app.camera

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import app.ui.BindingUtils
import app.ui.helpers2.ClickTracker
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import com.torrovel.languagetranslate.ui.crop_ocr.CropOcrFragment
import com.google.android.gms.tasks.OnFailureListener
import steptwo.DismissListener

/**
 * mode selects only the onActivityResult branch; onFailure ignores it.
 */
class CameraResultCallback(
    val fragment: CameraFragment,
    val mode: Int
) : ActivityResultCallback<Any?>, OnFailureListener {

    override fun onActivityResult(o: Any?) {
        when (mode) {
            0 -> {
                // A null Uri takes the failure-message branch below.
                val uri = o as Uri?
                val activity = fragment.activity
                // When the fragment is not attached to a MainActivity, nothing happens, not even
                // the error message.
                if (activity != null && activity is MainActivity) {
                    if (uri != null) {
                        CropOcrFragment.pendingImageUri = uri
                        // Any navigation exception is swallowed, which leaves pendingImageUri set
                        // and isTranslating false.
                        try {
                            fragment.viewModel.isTranslating = false
                            val j1: NavDestination? = fragment.findNavController().currentDestination
                            // Navigating only from cameraFragment keeps a late result from running
                            // the action from another destination.
                            if (j1 != null && j1.id == R.id.cameraFragment) {
                                fragment.findNavController().navigate(R.id.action_cameraFragment_to_cropOcrFragment, null, null)
                            }
                        } catch (e: Exception) {
                        }
                    } else {
                        val string = fragment.getString(R.string.failed_to_load_image)
                        fragment.showMessage(string)
                    }
                }
            }
            else -> {
                val map = o as Map<*, *>
                // Only a value equal to true counts as granted. A missing key or false takes the
                // denial branch.
                val areEqual = map["android.permission.CAMERA"] == true
                if (areEqual) {
                    // The permission is checked again even after a grant, and the request is
                    // relaunched if it is still missing.
                    if (fragment.hasCameraPermission()) {
                        fragment.setupCamera()
                    } else {
                        fragment.activityResultLauncher.launch(arrayOf("android.permission.CAMERA"))
                    }
                    // Popping and then navigating back to cameraFragment rebuilds the camera
                    // screen now that the grant has been handled.
                    fragment.findNavController().popBackStack()
                    fragment.findNavController().navigate(R.id.cameraFragment, null, null)
                } else {
                    val activity = fragment.activity
                    if (activity != null && activity is MainActivity) {
                        // The dialog is built only when neither the activity nor the fragment
                        // reports that a rationale should be shown. Otherwise the denial produces
                        // no UI.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA") && !fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                            fragment.getPermissionDialog().setContentView(R.layout.dialog_permission_required)
                            val window = fragment.getPermissionDialog().window
                            if (window != null) {
                                BindingUtils.setWindowBackgroundColor(window, 0)
                            }
                            val window1 = fragment.getPermissionDialog().window
                            if (window1 != null) {
                                // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
                                window1.setLayout(-1, -2)
                            }
                            val window2 = fragment.getPermissionDialog().window
                            if (window2 != null) {
                                // 17 is Gravity.CENTER, which centres the dialog window.
                                window2.setGravity(17)
                            }
                            fragment.getPermissionDialog().setCancelable(false)
                            fragment.getPermissionDialog().findViewById<TextView>(R.id.title)?.text =
                                fragment.getString(R.string.permission_required)
                            fragment.getPermissionDialog().findViewById<TextView>(R.id.textContent)?.text =
                                fragment.getString(R.string.camera_permission_content)
                            fragment.getPermissionDialog().findViewById<TextView>(R.id.btnLeft)?.text =
                                fragment.getString(R.string.cancel)
                            fragment.getPermissionDialog().findViewById<TextView>(R.id.btnRight)?.text =
                                fragment.getString(R.string.go_to_settings)
                            // The !! assumes the layout set above contains btnLeft and btnRight,
                            // and it throws otherwise.
                            val view: View = fragment.getPermissionDialog().findViewById<View>(R.id.btnLeft)!!
                            // The left button runs CameraDialogAction case 5 (history, then
                            // dismiss). The right button runs case 7 (app settings, then dismiss).
                            ClickTracker.setClickAction(view, fragment.requireContext(), null, 0L, CameraDialogAction(fragment, 5), 6)
                            val view1: View = fragment.getPermissionDialog().findViewById<View>(R.id.btnRight)!!
                            ClickTracker.setClickAction(view1, fragment.requireContext(), null, 0L, CameraDialogAction(fragment, 7), 6)
                            fragment.getPermissionDialog().setOnDismissListener(DismissListener(fragment, 7))
                            // The dialog is shown only if it is not already visible, so repeated
                            // denials do not show it twice. initialized is set only on the call
                            // that actually shows it.
                            if (!fragment.getPermissionDialog().isShowing) {
                                fragment.getPermissionDialog().show()
                                fragment.initialized = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * On failure, a visible zoom control is set to GONE, and the overlay is
     * cleared.
     */
    override fun onFailure(e: Exception) {
        if (fragment.getCameraBinding().zoomControl.visibility == View.VISIBLE) {
            fragment.getCameraBinding().zoomControl.visibility = View.GONE
        }
        fragment.getCameraBinding().graphicOverlay.clearOverlays()
    }
}
