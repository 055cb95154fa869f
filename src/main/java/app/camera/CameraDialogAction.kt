/*
 * Runs one of several camera-screen actions, chosen by caseIndex, when invoked as a no-argument
 * function. One class can therefore serve as the handler for navigation, gallery permission, photo
 * capture and permission-dialog buttons. Each branch works through the CameraFragment's nav
 * controller, camera provider, loading dialog and permission dialog, and some branches set the
 * shared MainActivity.overlayRequested flag. Most branches return Unit, but case 6 returns a new
 * Dialog built on the fragment's context, which is why the result type is Any.
 */
package app.camera

import android.view.View
import android.app.Dialog
import android.os.Build
import android.util.Rational
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.callbacks.ImageSavedCallback
import permissions.PermissionRequester
import app.ui.BindingUtils
import app.util.StringUtils
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * caseIndex is fixed at construction, and any value outside 0 to 7 falls to the else branch.
 */
class CameraDialogAction(
    private val fragment: CameraFragment,
    private val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        when (caseIndex) {
            0 -> {
                // Above 3000 total memory, fragment.cameraConfig is passed as a second navigate
                // argument. At or below it, only the ContrastViewState is passed. For example,
                // 4096 takes the first call and exactly 3000 takes the second.
                val q = MainActivity.totalMemoryMb
                if (q > 3000) {
                    fragment.findNavController().navigate(ContrastViewState(false), fragment.cameraConfig)
                } else {
                    fragment.findNavController().navigate(ContrastViewState(false))
                }
                return Unit
            }
            // Same memory split as case 0, but with ContrastViewState(true).
            1 -> {
                val q = MainActivity.totalMemoryMb
                if (q > 3000) {
                    fragment.findNavController().navigate(ContrastViewState(true), fragment.cameraConfig)
                } else {
                    fragment.findNavController().navigate(ContrastViewState(true))
                }
                return Unit
            }
            2 -> {
                // Because setPopUpTo is inclusive, cameraFragment itself is removed from the back
                // stack, so going back from history does not return to the camera.
                val s1 = NavOptions.Builder().setPopUpTo(R.id.cameraFragment, true).build()
                fragment.findNavController().navigate(R.id.action_cameraFragment_to_historyFragment, null, s1)
                // The flag is raised only after navigate has returned without throwing.
                MainActivity.overlayRequested = true
                return Unit
            }
            3 -> {
                try {
                    // API 33 and above request READ_MEDIA_IMAGES, while older versions request the
                    // fragment's requiredPermissions. The handler's second argument is 0 or 1
                    // depending on which path ran.
                    if (Build.VERSION.SDK_INT >= 33) {
                        PermissionRequester.request(
                            fragment.context,
                            arrayOf("android.permission.READ_MEDIA_IMAGES"),
                            null,
                            GalleryPermissionHandler(fragment, 0)
                        )
                    } else {
                        PermissionRequester.request(
                            fragment.context,
                            fragment.requiredPermissions,
                            null,
                            GalleryPermissionHandler(fragment, 1)
                        )
                    }
                } catch (e: Exception) {
                    // Any exception from the request is printed and swallowed, so the action still
                    // returns Unit.
                    e.printStackTrace()
                }
                return Unit
            }
            4 -> {
                // Without camera permission nothing is captured, and the CAMERA permission request
                // is launched instead.
                val y0 = fragment.hasCameraPermission()
                if (y0) {
                    val activity = fragment.activity
                    if (activity != null && activity is MainActivity) {
                        val activity1 = fragment.activity
                        if (activity1 != null && activity1 is MainActivity) {
                            // The loading dialog is built once and reused, so later captures only
                            // reset its texts and show it again. It cannot be cancelled by back or
                            // by an outside touch, so closing it is left to other code.
                            if (fragment.loadingDialog == null) {
                                fragment.loadingDialog = Dialog(activity1)
                                fragment.loadingDialog?.setContentView(R.layout.dialog_permission_required)
                                fragment.loadingDialog?.setCancelable(false)
                                fragment.loadingDialog?.setCanceledOnTouchOutside(false)
                                val window = fragment.loadingDialog?.window
                                if (window != null) {
                                    BindingUtils.setWindowBackgroundColor(window, 0)
                                }
                                val window1 = fragment.loadingDialog?.window
                                if (window1 != null) {
                                    // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height.
                                    window1.setLayout(-1, -2)
                                }
                            }
                            fragment.loadingDialog?.findViewById<TextView>(R.id.title)?.text = fragment.getString(R.string.wait_while_searching)
                            fragment.loadingDialog?.findViewById<TextView>(R.id.textContent)?.text = fragment.getString(R.string.camera_capture_content)
                            // Both buttons are hidden, so the dialog only reports that work is in
                            // progress.
                            fragment.loadingDialog?.findViewById<TextView>(R.id.btnLeft)?.visibility = View.GONE
                            fragment.loadingDialog?.findViewById<TextView>(R.id.btnRight)?.visibility = View.GONE
                            fragment.loadingDialog?.show()
                        }
                        // With no camera provider, the loading dialog is still shown but no
                        // picture is taken.
                        val t = fragment.cameraProvider
                        if (t != null) {
                            val file: File = fragment.outputDirectory
                            val locale = Locale.US
                            // The file name is the current time down to milliseconds plus ".jpg".
                            // It is formatted with Locale.US so that the digits do not depend on
                            // the device language.
                            val s = StringUtils.concat(
                                SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", locale).format(System.currentTimeMillis()),
                                ".jpg"
                            )
                            val file1 = File(file, s)
                            val b = ImageCapture.OutputFileOptions.Builder(file1).build()
                            // The 3:4 crop ratio is applied on every capture, just before
                            // takePicture.
                            t.setCropAspectRatio(Rational(3, 4))
                            // The save callback runs on the main thread through the activity's
                            // main executor and is given the same target file.
                            t.takePicture(b, ContextCompat.getMainExecutor(activity), ImageSavedCallback(24, file1, fragment))
                        }
                    }
                } else {
                    fragment.activityResultLauncher.launch(arrayOf("android.permission.CAMERA"))
                }
                return Unit
            }
            5 -> {
                val activity = fragment.activity
                if (activity != null && activity is MainActivity) {
                    // This handles the permission dialog's cancel button: go to history, then
                    // dismiss the dialog. Unlike case 2 and the else branch, no pop-up options are
                    // used and overlayRequested is left alone.
                    fragment.findNavController().navigate(R.id.action_cameraFragment_to_historyFragment, null, null)
                    fragment.getPermissionDialog().dismiss()
                }
                return Unit
            }
            6 -> {
                val context = fragment.requireContext()
                // requireContext throws if the fragment is not attached.
                return Dialog(context)
            }
            7 -> {
                // This handles the permission dialog's settings button: open the app settings,
                // then dismiss the dialog.
                fragment.openAppSettings()
                fragment.getPermissionDialog().dismiss()
                return Unit
            }
            else -> {
                val j1 = fragment.findNavController().currentDestination
                // Navigates only while the current destination is cameraFragment. This keeps a
                // repeated trigger, after the screen has already left, from running the camera
                // action from another destination.
                if (j1 != null && j1.id == R.id.cameraFragment) {
                    val s1 = NavOptions.Builder().setPopUpTo(R.id.cameraFragment, true).build()
                    fragment.findNavController().navigate(R.id.action_cameraFragment_to_historyFragment, null, s1)
                    MainActivity.overlayRequested = true
                }
                return Unit
            }
        }
    }
}
