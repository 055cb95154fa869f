/*
 * Receives the interstitial-ad status string and, once ActivityUtils reports it complete, resumes
 * the settings flow through proceedAfterAd. adType 0 does only that. Any other adType first resets
 * static AdState when the time zone check passes. It drops banners flagged for clearing and
 * forgets the ad listener and main fragment.
 */
package app.settings

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.settings.SettingsFragment
import app.ads3.AdState
import app.ads.manager.TimeZoneChecker
import utils.ActivityUtils

class InterAdCallback(
    val fragment: SettingsFragment,
    val activity: FragmentActivity,
    val adType: Int
) :
    (String) -> Unit {
    override fun invoke(interAdCallBack: String) {
        when (adType) {
            0 -> {
                if (ActivityUtils.isAdCallbackComplete(interAdCallBack)) {
                    // The activity must be a MainActivity, or this cast throws.
                    fragment.proceedAfterAd(activity as MainActivity)
                }
            }
            else -> {
                if (ActivityUtils.isAdCallbackComplete(interAdCallBack)) {
                    if (TimeZoneChecker.containsRussiaTimeZone()) {
                        // The flag is reset after the banner is dropped, so a later failure must
                        // set it again before the next clear.
                        if (AdState.clearBannerAd) {
                            AdState.bannerAd = null
                            AdState.clearBannerAd = false
                        }
                        if (AdState.clearExitBannerAd) {
                            AdState.exitBannerAd = null
                            AdState.clearExitBannerAd = false
                        }
                        AdState.adListener = null
                        AdState.mainFragment = null
                    }
                    fragment.proceedAfterAd(activity as MainActivity)
                }
            }
        }
    }
}
