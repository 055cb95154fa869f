package pangle

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

/** A mediated Pangle rewarded ad; the callback is set once the ad has loaded. */
class PangleRewardedAd {
    /**
     * Stays null until the ad has loaded, so events before then have no callback to reach.
     */
    @JvmField
    var callback: MediationRewardedAdCallback? = null
}
