/*
 * Acts as a no-argument function whose invoke picks one action from the kind fixed at
 * construction, working through the CaptureFragment and its view binding. Kinds 2, 3 and 4 set the
 * fragment's shared flags isCameraReady, isLiveMode and isTranslating, restart the camera and
 * highlight one tab. Kind 5 reads those flags and either saves a still photo in text mode or
 * pauses and resumes the preview in object and live modes. The copy, share and torch kinds only
 * read the panels or the bound camera, and every toast or log goes through the activity cast to
 * MainActivity.
 */
package app.capture.ocr

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.callbacks.ImageSavedCallback
import app.language3.LanguageConfig
import languages.SelectedLanguages
import androidx.camera.core.ImageCapture
import app.databinding.FragmentCaptureBinding
import app.extensions.getTrimmedTextView
import app.handlers.isCurrentDestination
import app.handlers.navigateTo
import app.helpers.createBundle
import app.helpers.hasCameraPermission
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import java.io.File

// Button actions of the capture screen (copy, share, modes, shutter, torch), chosen by kind.
class CaptureButtonAction(
    private val fragment: CaptureFragment,
    private val activity: FragmentActivity,
    private val binding: FragmentCaptureBinding,
    private val kind: Int,
) : () -> Unit {

    /**
     * Secondary constructor taking binding before activity; it forwards to the primary one
     * unchanged, so both argument orders build the same action.
     */
    constructor(
        fragment: CaptureFragment,
        binding: FragmentCaptureBinding,
        activity: FragmentActivity,
        kind: Int
    ) : this(fragment, activity, binding, kind)

    override fun invoke() {
        // Kinds 0 to 5 are fixed actions; any other value, including negatives, falls to the torch
        // toggle in the else branch.
        when (kind) {
            0 -> {
                // Both the copy and share kinds hide the keyboard first and act only when
                // leftPanel holds text; otherwise a toast says there is nothing to act on.
                fragment.hideKeyboard(activity)
                if (binding.leftPanel.text.toString().isNotEmpty()) {
                    fragment.copyToClipboard(binding.leftPanel.text.toString().trim())
                } else {
                    // The cast throws ClassCastException if the activity is not a MainActivity;
                    // the same holds for every getString and logEvent call below.
                    fragment.showToast((activity as MainActivity).getString(R.string.no_text_to_copy))
                }
            }

            1 -> {
                fragment.hideKeyboard(activity)
                if (binding.leftPanel.text.toString().isNotEmpty()) {
                    // timerText supplies the source text and leftPanel the translation, paired
                    // with the names of the currently selected input and output languages.
                    fragment.shareTranslation(
                        getTrimmedTextView(binding.timerText),
                        getTrimmedTextView(binding.leftPanel),
                        SelectedLanguages.input.name,
                        SelectedLanguages.output.name,
                    )
                } else {
                    fragment.showToast((activity as MainActivity).getString(R.string.no_text_to_share))
                }
            }

            2 -> {
                // Mode switches act only while the navigation destination is captureFragment;
                // otherwise the tap does nothing.
                if (isCurrentDestination(fragment, R.id.captureFragment)) {
                    // Text mode is isCameraReady false and isLiveMode false; the 0.9f
                    // scale marks tvText as the chosen tab.
                    fragment.isCameraReady = false
                    fragment.isLiveMode = false
                    fragment.highlightMode(binding.tvText, binding.tvObject, binding.tvLive, 0.9f)
                    fragment.startCamera(activity)
                    binding.btnImageCapture.setImageResource(R.drawable.icon_photo_mode)
                }
            }

            3 -> {
                if (isCurrentDestination(fragment, R.id.captureFragment)) {
                    // isCameraReady true is what kind 5 treats as object mode; isTranslating is
                    // cleared so the first shutter press in this mode pauses rather than resumes.
                    fragment.isCameraReady = true
                    fragment.isLiveMode = false
                    fragment.isTranslating = false
                    binding.btnImageCapture.setImageResource(R.drawable.icon_object_mode)
                    fragment.startCamera(activity)
                    fragment.highlightMode(binding.tvObject, binding.tvText, binding.tvLive, 0.5f)
                }
            }

            4 -> {
                val captureFragment = fragment
                if (isCurrentDestination(captureFragment, R.id.captureFragment)) {
                    // The condition is always true, so the navigation branch never runs.
                    if (true) {
                        // Live mode is isLiveMode true with isCameraReady false; kind 5
                        // reads this pair to tell the modes apart.
                        captureFragment.isLiveMode = true
                        captureFragment.isCameraReady = false
                        captureFragment.isTranslating = false
                        binding.btnImageCapture.setImageResource(R.drawable.icon_object_mode)
                        captureFragment.startCamera(activity)
                        captureFragment.highlightMode(binding.tvLive, binding.tvText, binding.tvObject, 0.1f)
                    } else {
                        captureFragment.isCameraReady = false
                        captureFragment.isLiveMode = false
                        captureFragment.isTranslating = false
                        // In this branch a fontScale other than 1, 2 or 3 leaves the screen
                        // unchanged; each target receives fromSplash false and screen_name
                        // live_translation.
                        when (LanguageConfig.fontScale) {
                            1 -> navigateTo(
                                captureFragment,
                                R.id.captureFragment,
                                R.id.rateAppFragment,
                                createBundle("fromSplash" to false)
                                    .apply { putString("screen_name", "live_translation") },
                            )

                            2 -> navigateTo(
                                captureFragment,
                                R.id.captureFragment,
                                R.id.lowRateFragment,
                                createBundle("fromSplash" to false)
                                    .apply { putString("screen_name", "live_translation") },
                            )

                            3 -> navigateTo(
                                captureFragment,
                                R.id.captureFragment,
                                R.id.failAppFragment,
                                createBundle("fromSplash" to false)
                                    .apply { putString("screen_name", "live_translation") },
                            )
                        }
                    }
                }
            }

            5 -> {
                val isObjectMode = fragment.isCameraReady
                // Example: after kind 2 both flags are false, so this press takes a still photo;
                // after kind 3 or 4 it toggles pause instead.
                if (!isObjectMode && !fragment.isLiveMode) {
                    if (hasCameraPermission(activity)) {
                        binding.loadingProgressBar.visibility = View.VISIBLE
                        val helper = fragment.imageCapture
                        if (helper != null) {
                            // The file name embeds the current time in milliseconds inside the
                            // fragment's outputDirectory; ImageSavedCallback with kind 9 receives
                            // the save result on cameraExecutor. No picture is taken when
                            // imageCapture is null.
                            val file = File(
                                fragment.outputDirectory,
                                "image_${System.currentTimeMillis()}.jpg"
                            )
                            helper.takePicture(
                                ImageCapture.OutputFileOptions.Builder(file).build(),
                                fragment.cameraExecutor,
                                ImageSavedCallback(9, file, fragment)
                            )
                        }
                    } else {
                        // Without camera permission the dialog is shown and the progress bar stays
                        // as it was.
                        fragment.showCameraPermissionDialog()
                    }
                } else {
                    val wasTranslating = fragment.isTranslating
                    // isTranslating true here means paused; captureDelayedClose also skips closing
                    // frames while it is true.
                    fragment.isTranslating = !wasTranslating
                    if (!wasTranslating) {
                        if (isObjectMode) {
                            (activity as MainActivity).logEvent("object_pause_clicked")
                        } else {
                            (activity as MainActivity).logEvent("live_pause_clicked")
                        }
                        binding.btnImageCapture.setImageResource(R.drawable.camera_pause_icon)
                        // Pausing unbinds only the preview use case, and only when both preview
                        // and cameraProvider are set; resuming rebinds through startCamera.
                        fragment.preview?.let { fragment.cameraProvider?.unbind(it) }
                    } else {
                        if (isObjectMode) {
                            (activity as MainActivity).logEvent("object_resume_clicked")
                        } else {
                            (activity as MainActivity).logEvent("live_resume_clicked")
                        }
                        binding.btnImageCapture.setImageResource(R.drawable.icon_object_mode)
                        fragment.startCamera(activity)
                    }
                }
            }

            else -> {
                val objectDetectionMode = fragment.boundCamera
                val cameraInfo = objectDetectionMode?.cameraInfo
                // The torch toggles only when a camera is bound and reports a flash unit;
                // otherwise a toast shows the model loading message.
                if (objectDetectionMode != null && cameraInfo != null && cameraInfo.hasFlashUnit()) {
                    // The flag flips before the call, so a failing enable leaves isFlashOn true
                    // and the icon selected.
                    fragment.isFlashOn = !fragment.isFlashOn
                    if (fragment.isFlashOn) {
                        try {
                            fragment.boundCamera?.cameraControl?.enableTorch(true)
                        } catch (e3: Exception) {
                            fragment.showToast(e3.message.toString())
                        }
                        binding.btnFlash.isSelected = true
                    } else {
                        // Unlike enabling, disabling is not wrapped in try, so an exception here
                        // propagates to the caller.
                        fragment.boundCamera?.cameraControl?.enableTorch(false)
                        binding.btnFlash.isSelected = false
                    }
                } else {
                    fragment.showToast((activity as MainActivity).getString(R.string.object_model_loading_msg))
                }
            }
        }
    }
}
