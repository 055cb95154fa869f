package com.torrovel.languagetranslate.ads.admob.nativeAd

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The slot a screen shows its native ad in: [loadingAdFrame] shimmers while an ad loads, and the
 * loaded ad is added to [adFrame].
 */
class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val loadingAdFrame = ShimmerFrameLayout(context)
    val adFrame = FrameLayout(context)

    init {
        // The shimmer is added first, so a loaded ad in adFrame draws over it.
        addView(loadingAdFrame, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(adFrame, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * Sets the whole slot's visibility, which hides the shimmer and the ad together.
     */
    fun setNativeAdViewVisibility(visibility: Int) {
        this.visibility = visibility
    }
}
