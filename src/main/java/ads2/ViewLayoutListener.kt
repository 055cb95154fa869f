/*
 * Waits for a global layout pass, then, depending on which, either works out a banner ad size or
 * attaches a focus touch listener to a camera preview. The constructor values are typed Any and
 * cast per branch. For BANNER_FLAG, activity must be a FragmentActivity and callback a function
 * taking an AdSize. Otherwise activity must be a CameraScreenBinding and callback a CameraFragment
 * (PREVIEW_VIEW_FLAG) or a CaptureFragment (any other value). The banner branch removes itself on
 * the first pass, while the camera branches stay registered until the view has a positive measured
 * size.
 */
package ads2

import app.camera.FocusTouchListener
import app.databinding.CameraScreenBinding
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import androidx.camera.view.PreviewView
import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.newUI.capture.CaptureFragment
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import com.google.android.gms.ads.AdSize

class ViewLayoutListener(private val adView: View,
                         private val activity: Any,
                         private val callback : Any,
                         private val which : Int) : ViewTreeObserver.OnGlobalLayoutListener {

    @Suppress("UNCHECKED_CAST")
    override fun onGlobalLayout() {
        when (which) {
            BANNER_FLAG -> {
                // Removed first, so the size is worked out and passed on only once even if more
                // layout passes follow.
                adView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val onAdSize = callback as (AdSize) -> Unit
                val context: Context = activity as FragmentActivity

                if (adView.width > 0) {
                    val density = context.resources.displayMetrics.density
                    // Pixels are converted to dp, the unit the AdSize factories take; for example,
                    // 1080 px at density 3.0 gives 360.
                    val width = (adView.width / density).toInt()
                    val height = (adView.height / density).toInt()
                    val adSize: AdSize = AdSize.getInlineAdaptiveBannerAdSize(width, height)
                    onAdSize(adSize)
                } else {
                    val display = Resources.getSystem().displayMetrics
                    // Here the container has no positive width, so the system display width in
                    // pixels is used in its place.
                    val screenWidth =
                        adView.width.takeIf { it != 0 }?.toFloat() ?: display.widthPixels.toFloat()
                    val density = context.resources.displayMetrics.density
                    val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        context,
                        (screenWidth / density).toInt()
                    )
                    onAdSize(adSize)
                }
            }
            PREVIEW_VIEW_FLAG -> {
                val parentLayoutWidth = (adView as PreviewView).measuredWidth
                val parentLayoutHeight = adView.measuredHeight
                if (parentLayoutWidth > 0 && parentLayoutHeight > 0) {
                    // Parent layout is ready to be measured
                    try {
                        // Removal, casts and listener setup all sit in the try, so any exception
                        // thrown here is caught and ignored.
                        adView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val binding = activity as CameraScreenBinding
                        binding.previewView.setOnTouchListener(FocusTouchListener(binding, callback as CameraFragment, 0))
                    }
                    catch (e : Exception) {
                    }
                }
            }
            else -> {
                val parentLayoutWidth = adView.measuredWidth
                val parentLayoutHeight = adView.measuredHeight
                if (parentLayoutWidth > 0 && parentLayoutHeight > 0) {
                    // Parent layout is ready to be measured
                    try {
                        adView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val binding = activity as CameraScreenBinding
                        binding.previewView.setOnTouchListener(FocusTouchListener(binding, callback as CaptureFragment, 1))
                    }
                    catch (e : Exception) {
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These values are separate from AdSizeLoader's flags, whose BANNER_FLAG is 1 rather than
         * 0.
         */
        const val BANNER_FLAG = 0
        const val PREVIEW_VIEW_FLAG = 1
    }
}
