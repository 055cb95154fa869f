/*
 * A zero-argument action whose kind chooses what a home screen click does; its return value is
 * whatever the chosen branch evaluates to. Most branches navigate through AdLayoutUtils to the
 * translation, language selection, offline permissions or voice screen. Kinds 0, 6 and 7 and the
 * catch-all first empty AdState's cached ads when TimeZoneChecker.containsRussiaTimeZone() is
 * true. Kind 3 returns a new HomeCallbackHolder instead of acting, and kinds 4 and 5 work on the
 * fragment's speech output and its quick dialog.
 */
package app.home.callbacks

import adcallbacks.AdCallbacks
import app.ads3.AdState
import android.os.Bundle
import bundles.BundleFactory
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import utils.ActivityUtils
import app.language3.LanguageConfig
import app.ads.manager.TimeZoneChecker
import app.util2.AdLayoutUtils

internal class HomeClickAction(private val fragment: NewHomeFragment, private val kind: Int) : () -> Any? {
    /**
     * invoke is a single when expression, so each branch's last expression is the result. That is
     * Unit where written explicitly, otherwise the value of the branch's final call or
     * constructor.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            if (TimeZoneChecker.containsRussiaTimeZone()) {
                if (AdState.isInterstitialLoaded) {
                    AdState.interstitialAd = null
                    AdState.isInterstitialLoaded = false
                }
                if (AdState.isNativeLoaded) {
                    AdState.nativeAd = null
                    AdState.isNativeLoaded = false
                }
                AdState.bannerAd = null
                AdState.rewardedAd = null
            }
            AdLayoutUtils.navigate(fragment, R.id.nav_host_fragment, R.id.translationFragment, null)
        }
        1 -> {
            // Only makes sure the nav controller is reachable. Its Boolean result is dropped, and
            // the branch returns Unit.
            AdLayoutUtils.ensureNavController(fragment, R.id.nav_host_fragment)
            Unit
        }
        2 -> {
            // startIndex 1, 2 and 3 select three different auto language select destinations. Any
            // other value navigates nowhere, and the branch still returns Unit.
            when (LanguageConfig.startIndex) {
                1 -> {
                    // All three destinations receive the same arguments: fromSplash false and
                    // screen_name "home".
                    val bundle3 = ActivityUtils.createBundleFromPairs("fromSplash" to false)
                    bundle3.putString("screen_name", "home")
                    AdLayoutUtils.navigate(
                        fragment, R.id.nav_host_fragment, R.id.autoLanguageSelectFragment, bundle3
                    )
                }

                2 -> {
                    val bundle2 = ActivityUtils.createBundleFromPairs("fromSplash" to false)
                    bundle2.putString("screen_name", "home")
                    AdLayoutUtils.navigate(
                        fragment, R.id.nav_host_fragment, R.id.autoLanguageSelectFragmentJapan, bundle2
                    )
                }

                3 -> {
                    val bundle = ActivityUtils.createBundleFromPairs("fromSplash" to false)
                    bundle.putString("screen_name", "home")
                    AdLayoutUtils.navigate(
                        fragment,
                        R.id.nav_host_fragment,
                        R.id.autoLanguageSelectFragmentKorean,
                        bundle
                    )
                }
            }
            Unit
        }

        // Returns the feature tiles' adapter rather than running anything; it holds the fragment
        // whose tiles recycler.ClickHandler case 3 runs.
        3 -> HomeCallbackHolder(fragment)
        4 -> {
            val binding1 = fragment.binding
            val text = binding1?.outputText?.text
            // The output text is spoken with the fixed language code "en".
            fragment.speakText(text.toString().trim(), "en")
        }

        5 -> {
            // The safe call makes this a no-op when the fragment holds no quick dialog.
            fragment.quickDialog?.dismiss()
            Unit
        }
        6 -> {
            if (TimeZoneChecker.containsRussiaTimeZone()) {
                if (AdState.isInterstitialLoaded) {
                    AdState.interstitialAd = null
                    AdState.isInterstitialLoaded = false
                }
                if (AdState.isNativeLoaded) {
                    AdState.nativeAd = null
                    AdState.isNativeLoaded = false
                }
                AdState.bannerAd = null
                AdState.rewardedAd = null
            }
            AdLayoutUtils.navigate(fragment, R.id.nav_host_fragment, R.id.offlinePermissionsFragment, null)
        }
        7 -> {
            val bundle2 = Bundle()
            // Apart from this mic_clicked flag, the branch matches kind 0: it clears ads under the
            // same condition and navigates to the same translation screen. The bundle is built
            // before the clearing.
            bundle2.putBoolean("mic_clicked", true)

            if (TimeZoneChecker.containsRussiaTimeZone()) {
                if (AdState.isInterstitialLoaded) {
                    AdState.interstitialAd = null
                    AdState.isInterstitialLoaded = false
                }
                if (AdState.isNativeLoaded) {
                    AdState.nativeAd = null
                    AdState.isNativeLoaded = false
                }
                AdState.bannerAd = null
                AdState.rewardedAd = null
            }
            AdLayoutUtils.navigate(
                fragment, R.id.nav_host_fragment, R.id.translationFragment, bundle2
            )
        }



        else -> {
            if (TimeZoneChecker.containsRussiaTimeZone()) {
                if (AdState.isInterstitialLoaded) {
                    AdState.interstitialAd = null
                    AdState.isInterstitialLoaded = false
                }
                if (AdState.isNativeLoaded) {
                    AdState.nativeAd = null
                    AdState.isNativeLoaded = false
                }
                AdState.bannerAd = null
                AdState.rewardedAd = null
            }
            // Only this branch passes AdCallbacks.getAdListener instead of the interstitial
            // listener, along with fragment_type "text", when opening the voice screen.
            AdLayoutUtils.navigateWithListener(fragment, R.id.nav_host_fragment, R.id.voiceFragment, BundleFactory.createBundle("fragment_type", "text"), AdCallbacks.getAdListener)
        }
    }
}
