/*
 * Zero-argument action that the home fragment uses to start an ad step. Kind 0 and the catch-all
 * show an interstitial and then continue with "input" or "output". Kind 1 either shows the home
 * interstitial with HomeAdCallback kind 1 as the dismiss callback, or requests consent with
 * HomeAdCallback kind 2. Both of those callbacks end by navigating to the process screen.
 */
package app.home.callbacks

import ads3.InterstitialAdManager
import androidx.fragment.app.FragmentActivity
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import consent.ConsentHelper

internal class MainLaunchAction(private val fragment: NewHomeFragment, private val activity: FragmentActivity, private val kind: Int) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> fragment.showInterstitialThen(activity as MainActivity, "input")
        // Comparing with == false means both true and null go to the consent request; only an
        // explicit false shows the interstitial directly.
        1 -> if (fragment.adsAllowed == false) {
            InterstitialAdManager.showAd(
                activity,
                screenName = "home_interstitial",
                screenCapFlag = false,
                dismissCallback = HomeAdCallback(fragment, 1)
            )
        } else {
            ConsentHelper.requestConsent(activity, false, HomeAdCallback(fragment, 2))
        }
        else -> fragment.showInterstitialThen(activity as MainActivity, "output")
    }
}
