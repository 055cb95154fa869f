package com.torrovel.languagetranslate.ads.admob.bannerAd

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** A banner slot: the frame the banner view goes into, over a loading label shown until it comes. */
class BannerAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The text is hard-coded rather than a string resource, so it is not translated.
     */
    val loadingText: TextView = TextView(context).apply {
        text = "Ad loading…"
        gravity = Gravity.CENTER
    }

    val adFrame: FrameLayout = FrameLayout(context)

    init {
        // The label is added first, so the ad frame draws over it once filled.
        addView(loadingText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(adFrame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
