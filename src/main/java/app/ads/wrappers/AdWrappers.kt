package app.ads.wrappers

import android.view.View
import android.view.ViewGroup
import app.ads.callbacks.FullScreenAdCallback
import com.google.android.gms.ads.rewarded.RewardedAd

/** The events an ad wrapper hands on to its owner. */
interface AdWrapperListener {
    /**
     * Every event has an empty default, so an owner overrides only the events it handles.
     */
    fun onAdLoaded() {}
    fun onAdFailedToLoad(code: Int, message: String) {}
    fun onAdFailedToShow(code: Int, message: String) {}
    fun onAdImpression() {}
    fun onAdOpened() {}
    fun onAdClicked() {}
    fun onAdClosed() {}
}

/** The banner view and the container it is shown in. */
class BannerAdViews(@JvmField var adView: View? = null, @JvmField var container: ViewGroup? = null)

/** A banner slot: its views and the owner told of the banner's events. */
class BannerAdState(@JvmField val listener: AdWrapperListener) {
    @JvmField
    val views = BannerAdViews()
}

/** A full screen ad slot: the owner told of the ad's events. */
class FullScreenAdHolder(@JvmField val listener: AdWrapperListener) {
    /**
     * Kind 2 marks this callback as serving a full screen slot; the rewarded slot passes kind 3.
     */
    @JvmField
    val fullScreenCallback = FullScreenAdCallback(this, 2)
}

/** The loaded rewarded ad of a slot. */
class RewardedAdState {
    /**
     * Null until an ad has loaded into this slot.
     */
    @JvmField
    var rewardedAd: RewardedAd? = null
}

/** A rewarded ad slot: the owner told of its events, an optional load listener and the loaded ad. */
class RewardedAdWrapper(@JvmField val listener: AdWrapperListener, @JvmField var loadListener: AdWrapperListener? = null) {
    @JvmField
    val state = RewardedAdState()

    @JvmField
    val fullScreenCallback = FullScreenAdCallback(this, 3)
}
