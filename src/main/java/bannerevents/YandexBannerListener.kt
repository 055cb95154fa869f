package bannerevents

import app.ads3.AdState
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import logging.AdLogger
import yandexbanner.YandexBannerManager

/**
 * A Yandex banner's load events. Kind 1: the main screen's banner (AdState); any other kind: the
 * onboarding banner (YandexBannerManager). adCallBack hears the outcome either way.
 */
class YandexBannerListener(private val adCallBack: (String) -> Any?, private val kind: Int) : BannerAdEventListener {
    override fun onAdLoaded() {
        AdLogger.log(this, "yandex banner ad loaded")
        if (kind == 1) {
            AdState.isLoading = false
            // The banner is attached only when both a banner view and an owner are set.
            AdState.bannerView?.let { AdState.owner?.attachYandexBanner(it) }
        } else {
            YandexBannerManager.isLoading = false
            YandexBannerManager.bannerView?.let { YandexBannerManager.listener?.onBannerAdLoaded(it) }
        }
        // adCallBack runs after the state is updated, for either kind.
        adCallBack("inner banner loaded")
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        AdLogger.log(this, "failed to load yandex banner with error = ${error.description}")
        if (kind == 1) {
            AdState.isLoading = false
            // With the view cleared, a later onAdLoaded for this state has nothing to attach.
            AdState.bannerView = null
            AdState.owner?.hideYandexBanner()
        } else {
            YandexBannerManager.isLoading = false
            YandexBannerManager.bannerView = null
            // The slot is hidden only if a listener is set.
            YandexBannerManager.listener?.onAdContainerHidden()
        }
        adCallBack("inner banner failed to load")
    }

    /**
     * Clicks and leaving or returning to the app need no handling here.
     */
    override fun onAdClicked() {}

    override fun onLeftApplication() {}

    override fun onReturnedToApplication() {}

    override fun onImpression(impressionData: ImpressionData?) {
        AdLogger.log(this, "yandex banner impression")
    }
}
