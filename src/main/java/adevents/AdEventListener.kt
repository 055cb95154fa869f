package adevents

import com.yandex.mobile.ads.banner.BannerAdView

/**
 * Hears of the shared inner banner (AdState): its load and its failure. Screens name their
 * handlers differently, so each default hands on to the next name; a screen overrides the one it
 * handles.
 */
interface AdEventListener {
    /**
     * The defaults form a chain, so overriding a later name still catches calls to earlier ones.
     * Overriding an earlier name cuts off the rest.
     */
    fun onAdLoaded(ad: BannerAdView) = onBannerLoaded(ad)

    fun onBannerLoaded(bannerAdView: BannerAdView) = onBannerAdLoaded(bannerAdView)

    fun onBannerAdLoaded(bannerAdView: BannerAdView) = onYandexBannerLoaded(bannerAdView)

    fun onYandexBannerLoaded(bannerAdView: BannerAdView) {}

    /**
     * The failure chain ends at onAdFrameEmpty, so by default a failure does nothing.
     */
    fun onAdFailed() = onBannerFailed()

    fun onBannerFailed() = onBannerAdFailed()

    fun onBannerAdFailed() = hideBannerAd()

    fun hideBannerAd() = hideBanner()

    fun hideBanner() = removeAdItem()

    fun removeAdItem() = onAdFrameEmpty()

    fun onAdFrameEmpty() {}

    fun showBannerAd() {}

    fun hideNativeAd() {}

    fun onNativeAdFailed() {}

    fun onAdShown() {}

    fun onAdDismissed() {}
}
