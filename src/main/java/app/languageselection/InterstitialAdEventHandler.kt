/*
 * Maps interstitial ad events to analytics event names, with the tag choosing the placement: 0 for
 * language, 1 for more, and any other value for splash.
 */
package app.languageselection

import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.activities.main.MainActivity

class InterstitialAdEventHandler(
    private val fragment: FragmentActivity,
    private val tag: Int
) :(String) -> Unit{
    override fun invoke(eventName: String) {
        when (tag) {
            // Only "on_impression" and "on_dismissed" are logged and other event names do nothing;
            // the activity must be a MainActivity or the cast throws.
            0 -> when (eventName) {
                "on_impression" -> (fragment as MainActivity).logEvent("language_interstitial_ad_impression")
                "on_dismissed" -> (fragment as MainActivity).logEvent("language_interstitial_ad_dismissed")
            }
            1 -> when (eventName) {
                "on_impression" -> (fragment as MainActivity).logEvent("more_interstitial_ad_impression")
                "on_dismissed" -> (fragment as MainActivity).logEvent("more_ad_dismissed")
            }
            else -> when (eventName) {
                "on_impression" -> (fragment as MainActivity).logEvent("splash_interstitial_ad_impression")
                "on_dismissed" -> (fragment as MainActivity).logEvent("splash_ad_dismissed")
            }
        }
    }
}
