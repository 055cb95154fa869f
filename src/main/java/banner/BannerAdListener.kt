package banner

import com.yandex.mobile.ads.banner.BannerAdView

/** A screen with a banner slot; it overrides the events of the banners it shows. */
interface BannerAdListener {
    /**
     * Every event has an empty default, so a screen overrides only the ones it needs.
     */
    fun showBannerAd() {}

    fun onBannerAdLoading() {}

    fun hideBannerAd() {}

    /** A Yandex banner loaded for the slot. */
    fun onBannerAdLoaded(bannerAdView: BannerAdView) {}

    /** No banner came; the slot is hidden. */
    fun onAdContainerHidden() {}
}
