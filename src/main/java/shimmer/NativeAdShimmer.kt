package shimmer

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import ads4.AdSizeType
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView

/** The native slot's loading state: the ad frame hidden, the shimmer frame shown in the slot's colour and corners. */
object NativeAdShimmer {
    @JvmStatic
    fun show(view: NativeAdView, activity: Activity, type: AdSizeType, backgroundColor: Int?, cornerRadius: Float) {
        view.adFrame.visibility = View.GONE
        // Each call makes a new drawable, so slots share no colour or corners. With a null colour
        // the drawable has no fill, and only the corners apply.
        view.loadingAdFrame.background = GradientDrawable().apply {
            if (backgroundColor != null) setColor(backgroundColor)
            this.cornerRadius = cornerRadius
        }
        view.loadingAdFrame.visibility = View.VISIBLE
        view.loadingAdFrame.startShimmer()
    }
}
