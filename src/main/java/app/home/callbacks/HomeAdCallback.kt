/*
 * A single function object whose kind, fixed at construction, picks one of thirteen branches:
 * kinds 0 to 11 and a catch-all. Kind 0 takes a nullable TranslationModel and opens the word view.
 * Every other kind casts its argument to String, ignores it, and navigates through AdLayoutUtils
 * to the process, language list or word screen. Kinds 2, 4, 6, 8 and 10 first empty AdState's
 * cached ads when TimeZoneChecker.containsRussiaTimeZone() is true, then navigate like the kind
 * one lower. The catch-all does the same relative to kind 11. The result is always Unit.
 */
package app.home.callbacks

import adcallbacks.AdCallbacks
import app.ads3.AdState
import android.os.Bundle
import bundles.BundleFactory
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import app.model2.TranslationModel
import app.ads.manager.TimeZoneChecker
import app.util2.AdLayoutUtils

/**
 * kind is never range-checked, so any value above 11 and any negative value runs the catch-all
 * branch. MainLaunchAction builds kinds 1 and 2 as dismiss and consent callbacks.
 */
internal class HomeAdCallback(private val fragment: NewHomeFragment, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast accepts null but throws for any other type. Because && evaluates left
                // to right, ensureNavController always runs first, and a null model only skips the
                // openWordView call.
                val model = p1 as TranslationModel?
                if (AdLayoutUtils.ensureNavController(fragment, R.id.nav_host_fragment) && model != null) {
                    fragment.openWordView(model, "word_view")
                }
            }
            1 -> {
                // The cast only validates the argument: a null or non-String value throws here,
                // and the string is never used afterwards.
                p1 as String
                val bundle2 = Bundle()
                // The process screen receives fragment_type "text"; kind 2 sends the same key and
                // value.
                bundle2.putString("fragment_type", "text")
                AdLayoutUtils.navigate(fragment, R.id.nav_host_fragment, R.id.processFragment, bundle2)
            }
            2 -> {
                p1 as String
                // The clearing finishes before navigation starts, so the next screen sees the
                // emptied AdState. The loaded flags are reset only when set, while the banner and
                // rewarded slots are nulled every time.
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
                val bundle2 = Bundle()
                bundle2.putString("fragment_type", "text")


                AdLayoutUtils.navigate(fragment, R.id.nav_host_fragment, R.id.processFragment, bundle2)
            }
            3 -> {
                p1 as String
                // Language list navigations pass no arguments but attach
                // AdCallbacks.getInterstitialListener, unlike the process screen navigations of
                // kinds 1 and 2.
                AdLayoutUtils.navigate(fragment, R.id.nav_host_fragment, R.id.languageListFragment, null, AdCallbacks.getInterstitialListener)
            }
            4 -> {
                p1 as String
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
                AdLayoutUtils.navigate(fragment, R.id.nav_host_fragment, R.id.languageListFragment, null, AdCallbacks.getInterstitialListener)
            }
            5 -> {
                p1 as String
                // Same pattern as kind 3, aimed at the second language list destination; kind 6 is
                // the variant that clears ads first.
                AdLayoutUtils.navigate(fragment, R.id.nav_host_fragment, R.id.languageListFragment2, null, AdCallbacks.getInterstitialListener)
            }
            6 -> {
                p1 as String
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
                AdLayoutUtils.navigate(fragment, R.id.nav_host_fragment, R.id.languageListFragment2, null, AdCallbacks.getInterstitialListener)
            }
            7 -> {
                p1 as String
                // Third language list destination; kind 8 pairs with it.
                AdLayoutUtils.navigate(fragment, R.id.nav_host_fragment, R.id.languageListFragment3, null, AdCallbacks.getInterstitialListener)
            }
            8 -> {
                p1 as String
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
                AdLayoutUtils.navigate(fragment, R.id.nav_host_fragment, R.id.languageListFragment3, null, AdCallbacks.getInterstitialListener)
            }
            9 -> {
                p1 as String
                // Fourth language list destination; kind 10 pairs with it.
                AdLayoutUtils.navigate(fragment, R.id.nav_host_fragment, R.id.languageListFragment4, null, AdCallbacks.getInterstitialListener)
            }
            10 -> {
                p1 as String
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
                AdLayoutUtils.navigate(fragment, R.id.nav_host_fragment, R.id.languageListFragment4, null, AdCallbacks.getInterstitialListener)
            }
            11 -> {
                p1 as String
                val bundle2 = Bundle()
                bundle2.putString("fragment_type", "text")
                // The word screen is reached through navigateWithListener rather than navigate,
                // carrying fragment_type "text" and the interstitial listener.
                AdLayoutUtils.navigateWithListener(fragment, R.id.nav_host_fragment, R.id.wordFragment, bundle2, AdCallbacks.getInterstitialListener)
            }
            else -> {
                p1 as String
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
                // Builds the fragment_type "text" arguments through BundleFactory rather than a
                // hand-built Bundle as kind 11 does.
                val bundle2 = BundleFactory.createBundle("fragment_type", "text")
                AdLayoutUtils.navigateWithListener(fragment, R.id.nav_host_fragment, R.id.wordFragment, bundle2, AdCallbacks.getInterstitialListener)
            }
        }
        // Every branch ends here, so the callback yields Unit whatever kind ran.
        return Unit
    }
}
