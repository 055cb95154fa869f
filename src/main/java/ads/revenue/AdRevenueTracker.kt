/*
 * Turns an AdMob paid event into an AppsFlyer ad-revenue log, and attaches the matching paid-event
 * listener to a loaded ad. registerPaidEventListener picks a listener from the ad's runtime type.
 * When the ad later reports earnings, that listener calls trackAdRevenue with its own type label
 * and the ad unit id.
 */
package ads.revenue

import adtracking.AdEventHandler
import android.util.Log
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

object AdRevenueTracker {
    @JvmStatic
    fun trackAdRevenue(adValue: AdValue, adType: String, adUnitId: String?, placement: String) {
        // valueMicros counts millionths of the currency unit, so 1_500_000 micros becomes 1.5.
        val revenue = (adValue.valueMicros / 1_000_000.0)
        val currency = adValue.currencyCode

        // Create the AFAdRevenueData object
        val data = AFAdRevenueData("Admob", MediationNetwork.GOOGLE_ADMOB, currency, revenue)

        // Prepare the additional parameters (Map)
        val params = HashMap<String, String>()
        adUnitId?.let { params["ad_unit"] = it }
        params["ad_type"] = adType
        // The placement gets the type as a suffix, so placement home with type BANNER_AD gives
        // home_BANNER_AD.
        params["placement"] = "${placement}_$adType"

        // Log the ad revenue event
        AppsFlyerLib.getInstance().logAdRevenue(data, params)

        // Log the event for debugging
        Log.i("APP_FLYER_TAG", "Ad revenue event data: $data,  additionalParameters:$params")
    }

    @JvmStatic
    fun registerPaidEventListener(adObject: Any?, placement: String) {
        // A NativeAd goes to AdEventHandler with kind 3 instead of AdRevenueListener. Null or any
        // other type is only logged, and a null ad is reported as Unknown.
        when (adObject) {
            is InterstitialAd -> adObject.setOnPaidEventListener(AdRevenueListener(adObject, placement, 0))
            is NativeAd -> adObject.setOnPaidEventListener(AdEventHandler(placement, 3))
            is AppOpenAd -> adObject.setOnPaidEventListener(AdRevenueListener(adObject, placement, 1))
            is AdView -> adObject.setOnPaidEventListener(AdRevenueListener(adObject, placement, 2))
            else -> Log.e("APP_FLYER_TAG", "Unsupported ad type: ${adObject?.javaClass?.simpleName ?: "Unknown"}")
        }
    }
}
