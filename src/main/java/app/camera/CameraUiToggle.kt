/*
 * Applies one camera-screen UI change per caseIndex: toggling the torch, pausing or resuming the
 * live preview, swapping languages, opening history with the shown texts, or switching between
 * three modes. The mode branches (4, 5 and the default) set the view model's
 * isTranslating/isCapturing pair to true/false, true/true and false/false. Each mode also selects
 * one of imageEight, imageNine or imageTen, colours one label green, and shows either the
 * pause/play button with the overlay or the capture button. A mode switch that finds cameraReady
 * true resets it and calls setupCamera, so a paused preview restarts in the new mode.
 */
package app.camera

import android.view.View
import android.widget.Toast
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.databinding.CameraScreenBinding
import app.language3.LanguageConfig
import app.model2.CountryModel
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.utils.helpers.GraphicOverlay
import com.torrovel.languagetranslate.ui.camera.CameraFragment

class CameraUiToggle(
    private val fragment: CameraFragment,
    private val binding: CameraScreenBinding,
    private val caseIndex: Int
) : () -> Unit {

    /**
     * This secondary constructor takes its arguments in swapped order and always selects case 5.
     */
    constructor(binding: CameraScreenBinding, fragment: CameraFragment) : this(fragment, binding, 5)

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val x = fragment.camera
                val r = x?.cameraInfo
                // The torch toggles only when a camera exists and reports a flash unit. Otherwise
                // a toast is shown, where duration 0 is LENGTH_SHORT.
                if (x != null && r != null && r.hasFlashUnit()) {
                    // isScanning serves here as the torch-on flag. It is flipped first while z
                    // keeps the old value, so z false means turn the torch on.
                    val z = fragment.isScanning
                    fragment.isScanning = !z
                    val f: ImageView = binding.imageFive
                    if (!z) {
                        try {
                            val x2 = fragment.camera
                            if (x2 != null) {
                                val q = x2.cameraControl
                                if (q != null) {
                                    q.enableTorch(true)
                                }
                            }
                        } catch (e: Exception) {
                            // Only the enabling call is wrapped; its error text is shown and the
                            // icon is still marked selected afterwards.
                            val message = e.message.toString()
                            fragment.showMessage(message)
                        }
                        f.isSelected = true
                    } else {
                        val x3 = fragment.camera
                        if (x3 != null) {
                            val q3 = x3.cameraControl
                            if (q3 != null) {
                                q3.enableTorch(false)
                            }
                        }
                        f.isSelected = false
                    }
                } else {
                    val activity = fragment.activity
                    if (activity != null && activity is MainActivity) {
                        Toast.makeText(activity, fragment.getString(R.string.text_detection_unavailable), 0).show()
                    }
                }
            }
            1 -> {
                // cameraReady acts as the paused flag here, going from false to true on pause.
                // delayedPreviewClose reads the same flag and skips closing a frame while it is
                // true.
                val z = fragment.cameraReady
                fragment.cameraReady = !z
                if (!z) {
                    (fragment.requireActivity() as MainActivity).logEvent("live_pause_clicked")
                    binding.imageFour.setImageResource(R.drawable.ic_circle_pause)
                    val y = fragment.cameraController
                    if (y != null) {
                        // Pausing unbinds only the preview use case, and only when both the
                        // controller and the preview exist. Resuming rebinds through setupCamera.
                        fragment.preview?.let { y.unbind(it) }
                    }
                } else {
                    (fragment.requireActivity() as MainActivity).logEvent("live_resume_clicked")
                    binding.imageFour.setImageResource(R.drawable.ic_circle_play)
                    fragment.setupCamera()
                }
            }
            2 -> {
                // The codes are swapped through the temporary s. For example, source "en" and
                // target "fr" become source "fr" and target "en". LanguageConfig then receives the
                // new source as languageCode and the new target as regionCode.
                val s = fragment.getLanguagePrefs().getSourceLanguageCode()
                fragment.getLanguagePrefs().setSourceLanguageCode(fragment.getLanguagePrefs().getTargetLanguageCode())
                fragment.getLanguagePrefs().setTargetLanguageCode(s)
                val a = LanguageConfig.adView
                LanguageConfig.languageCode = fragment.getLanguagePrefs().getSourceLanguageCode()
                LanguageConfig.regionCode = fragment.getLanguagePrefs().getTargetLanguageCode()
                val q4 = binding.hintText
                val v1 = LanguageConfig.extendedLanguages
                // Names are looked up by the already swapped indices. The cast throws if an entry
                // is not a CountryModel, and an out-of-range index also throws.
                q4.text = (v1[fragment.getLanguagePrefs().getSourceLanguageIndex()] as CountryModel).name
                val d1 = (v1[fragment.getLanguagePrefs().getTargetLanguageIndex()] as CountryModel).name
                binding.languageText.text = d1
                // Type 1 is RELATIVE_TO_SELF with pivots at 0.5, so the icon turns a full circle
                // about its own centre over 800 ms.
                val animation: Animation = RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f)
                animation.duration = 800L
                binding.imageEleven.startAnimation(animation)
            }
            3 -> {
                val j1 = fragment.findNavController().currentDestination
                // This only runs from cameraFragment. The bundle carries the trimmed counterText
                // as inputText and the trimmed modeText as outputText, and the camera screen is
                // popped inclusively.
                if (j1 != null && j1.id == R.id.cameraFragment) {
                    val s1 = NavOptions.Builder().setPopUpTo(R.id.cameraFragment, true).build()
                    val bundle = Bundle()
                    bundle.putString("inputText", binding.counterText.text.toString().trim())
                    bundle.putString("outputText", binding.modeText.text.toString().trim())
                    fragment.findNavController().navigate(R.id.action_cameraFragment_to_historyFragment, bundle, s1)
                }
            }
            4 -> {
                // In this mode isTranslating is true and isCapturing is false, imageEight is
                // selected and statusText turns green.
                fragment.viewModel.isTranslating = true
                fragment.viewModel.isCapturing = false
                binding.imageEight.isSelected = true
                binding.imageTen.isSelected = false
                binding.imageNine.isSelected = false
                binding.imageSix.isSelected = false
                val activity = fragment.activity
                if (activity != null && activity is MainActivity) {
                    val color = ContextCompat.getColor(activity, R.color.green)
                    binding.statusText.setTextColor(color)
                    val color2 = ContextCompat.getColor(activity, R.color.white)
                    binding.nameText.setTextColor(color2)
                    binding.timerText.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    binding.titleText.setTextColor(ContextCompat.getColor(activity, R.color.white))
                }
                // INVISIBLE keeps the capture button's space in the layout.
                binding.imageThree.visibility = View.INVISIBLE
                val i4: ImageView = binding.imageFour
                i4.visibility = View.VISIBLE
                val n: GraphicOverlay = binding.graphicOverlay
                n.visibility = View.VISIBLE
                n.clearOverlays()
                // The zoom control is hidden in this mode and in the default mode, but not in case
                // 5.
                val z2: View = binding.zoomControl
                if (z2.visibility == View.VISIBLE) {
                    z2.visibility = View.GONE
                }
                // If paused, the flag is cleared, the play icon is shown and the camera is
                // restarted so the new mode applies.
                if (fragment.cameraReady) {
                    fragment.cameraReady = false
                    i4.setImageResource(R.drawable.ic_circle_play)
                    fragment.setupCamera()
                }
            }
            // This is the default-constructor mode: imageNine is selected and timerText turns
            // green. Unlike case 4, the view-model flags are written after the possible camera
            // restart.
            5 -> {
                binding.imageEight.isSelected = false
                binding.imageTen.isSelected = false
                binding.imageNine.isSelected = true
                binding.imageSix.isSelected = false
                val activity = fragment.activity
                if (activity != null && activity is MainActivity) {
                    val color2 = ContextCompat.getColor(activity, R.color.white)
                    binding.statusText.setTextColor(color2)
                    binding.nameText.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    val color3 = ContextCompat.getColor(activity, R.color.green)
                    binding.timerText.setTextColor(color3)
                    binding.titleText.setTextColor(ContextCompat.getColor(activity, R.color.white))
                }
                binding.imageThree.visibility = View.INVISIBLE
                val i5: ImageView = binding.imageFour
                i5.visibility = View.VISIBLE
                val n: GraphicOverlay = binding.graphicOverlay
                n.visibility = View.VISIBLE
                n.clearOverlays()
                if (fragment.cameraReady) {
                    fragment.cameraReady = false
                    i5.setImageResource(R.drawable.ic_circle_play)
                    fragment.setupCamera()
                }
                fragment.viewModel.isTranslating = true
                fragment.viewModel.isCapturing = true
            }
            else -> {
                // Capture mode sets both view-model flags false, selects imageTen and turns
                // nameText green.
                fragment.viewModel.isTranslating = false
                fragment.viewModel.isCapturing = false
                binding.imageEight.isSelected = false
                binding.imageTen.isSelected = true
                binding.imageNine.isSelected = false
                binding.imageSix.isSelected = false
                val activity = fragment.activity
                if (activity != null && activity is MainActivity) {
                    val color2 = ContextCompat.getColor(activity, R.color.white)
                    binding.statusText.setTextColor(color2)
                    val color3 = ContextCompat.getColor(activity, R.color.green)
                    binding.nameText.setTextColor(color3)
                    binding.timerText.setTextColor(ContextCompat.getColor(activity, R.color.white))
                    binding.titleText.setTextColor(ContextCompat.getColor(activity, R.color.white))
                }
                // The capture button is shown and the pause/play button hidden, the reverse of
                // cases 4 and 5.
                binding.imageThree.visibility = View.VISIBLE
                val i2: ImageView = binding.imageFour
                i2.visibility = View.INVISIBLE
                val n: GraphicOverlay = binding.graphicOverlay
                // The overlay is GONE in capture mode, since no live detections are drawn.
                n.visibility = View.GONE
                n.clearOverlays()
                // The same restart as the other modes, so switching to capture also leaves the
                // paused state.
                if (fragment.cameraReady) {
                    fragment.cameraReady = false
                    i2.setImageResource(R.drawable.ic_circle_play)
                    fragment.setupCamera()
                }
                val z2: View = binding.zoomControl
                if (z2.visibility == View.VISIBLE) {
                    z2.visibility = View.GONE
                }
            }
        }
    }
}
