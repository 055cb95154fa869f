/*
 * Tracks the exit banner's load events in BannerAdManager's exit slot. A failure clears the stored
 * view and hides the exit fragment's ad container, and a load shows it. An impression drops the
 * stored view, and every event clears isExitBannerLoading.
 */
package ads2

import logging.AdLogger
import screens.FragmentHolder

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class ExitBannerAdListener : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // Code to be executed when an ad request fails.
        super.onAdFailedToLoad(loadAdError)
        BannerAdManager.exitBannerAdView = null
        AdLogger.log(this, "failed to load exit banner with error = ${loadAdError.message}")
        FragmentHolder.exitFragment?.hideAdContainer()
        BannerAdManager.isExitBannerLoading = false
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AdLogger.log(this, "exit banner ad impression")
        // Unlike onAdLoaded, an impression drops the stored view so it is not reused.
        BannerAdManager.exitBannerAdView = null
        BannerAdManager.isExitBannerLoading = false
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        AdLogger.log(this, "exit banner ad loaded")
        FragmentHolder.exitFragment?.showAdMobBanner()
        BannerAdManager.isExitBannerLoading = false
    }
}
