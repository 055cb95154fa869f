/*
 * Handles touches on the crop area. On press, it stops any speech in progress and hides the
 * translation overlay and the buttons. On release, it reads the crop bounds held in
 * CropImageView's static fields, places the overlay inside them, and saves the cropped bitmap.
 * Because it always returns false, the event keeps going to the view, so the crop view still
 * handles the drag itself.
 */
package app.prineria

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.common.simpleCropView.CropImageView
import com.torrovel.languagetranslate.newUI.cropOcr.NewCropOcrFragment
import app.databinding.FragmentNewCropOcrBinding

class CropTouchListener(
    val fragment: NewCropOcrFragment,
    val binding: FragmentNewCropOcrBinding,
    val activity: FragmentActivity
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (fragment.textToSpeech.isSpeaking) {
                    fragment.textToSpeech.stop()
                }
                binding.translateView.apply {
                    visibility = View.GONE
                }
                binding.buttonViews.apply {
                    visibility = View.GONE
                }
            }

            MotionEvent.ACTION_UP -> {
                val rectViewTop = binding.translateView
                // The overlay sits 20 pixels inside the top-left corner of the crop and is 45
                // pixels smaller in each dimension. For example, a crop with left 100 and right
                // 500 is 400 wide, so the overlay gets x 120 and width 355.
                rectViewTop.y = CropImageView.cropTop + 20
                rectViewTop.x = CropImageView.cropLeft + 20

                val width = CropImageView.cropRight - CropImageView.cropLeft
                val height = CropImageView.cropBottom - CropImageView.cropTop
                rectViewTop.layoutParams?.width = width.toInt() - 45
                rectViewTop.layoutParams?.height = height.toInt() - 45

                // Because the subject is the constant 1, every release saves the crop without
                // checking premium.
                when (1) {
                    1 -> {
                        (activity as MainActivity).apply {
                            fragment.saveCroppedBitmap()
                        }
                    }

                    0 -> {
                        if (fragment.cropViewModel.premiumUnlocked) {
                            (activity as MainActivity).apply {
                                fragment.saveCroppedBitmap()
                            }
                        } else {
                            fragment.binding?.apply {
                                layoutPremium.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            else -> {}
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
