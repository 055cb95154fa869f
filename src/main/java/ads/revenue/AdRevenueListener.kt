/*
 * Forwards each paid-ad callback to AdRevenueTracker, with the ad-type label and ad unit id chosen
 * by kind: 0 for an interstitial, 1 for an app-open ad and any other value for a banner AdView.
 * The adObject must match its kind, or the cast throws ClassCastException.
 */
package ads.revenue

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

class AdRevenueListener(val adObject: Any, val placement: String, val kind: Int) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        when (kind) {
            0 -> AdRevenueTracker.trackAdRevenue(adValue, "INTERSTITIAL_AD", (adObject as InterstitialAd).adUnitId, placement)
            1 -> AdRevenueTracker.trackAdRevenue(adValue, "APP_OPEN_AD", (adObject as AppOpenAd).adUnitId, placement)
            else -> AdRevenueTracker.trackAdRevenue(adValue, "BANNER_AD", (adObject as AdView).adUnitId, placement)
        }
    }
}
