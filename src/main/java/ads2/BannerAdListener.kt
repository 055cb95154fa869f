/*
 * Reacts to a banner view's load events by updating BannerAdManager's state for either the main
 * banner (which equal to WHICH_BANNER) or, for any other value, the exit banner. Each event resets
 * that slot's loading flag and passes a status text to adCallBack. Failure and impression also
 * clear the stored view, so BannerAdManager no longer treats it as loaded. The main branch reports
 * to AdHolder's callback, while the exit branch shows or hides the exit fragment's ad container
 * instead.
 */
package ads2

import logging.AdLogger
import callbacks.AdHolder
import android.view.ViewGroup
import com.torrovel.languagetranslate.ads.admob.bannerAd.BannerAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import screens.FragmentHolder

class BannerAdListener(private val adCallBack: (String) -> Any?,
                       private val bannerAdContainer : BannerAdView,
                       private val which : Int) : AdListener() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (which) {
            WHICH_BANNER -> {
                // Code to be executed when an ad request fails.
                AdLogger.log(this, "failed to load banner with error = ${adError.message}")
                // Both the flag and the stored view are cleared, so BannerAdManager treats the
                // slot as neither loading nor loaded.
                BannerAdManager.isBannerLoading = false
                BannerAdManager.bannerAdView = null
                AdHolder.callback?.onFailed()
                adCallBack("banner ad failed to load")
            }
            else -> {
                // Code to be executed when an ad request fails.
                AdLogger.log(this, "failed to load exit banner with error = ${adError.message}")
                BannerAdManager.isExitBannerLoading = false
                BannerAdManager.exitBannerAdView = null
                FragmentHolder.exitFragment?.hideAdContainer()
                adCallBack("banner ad failed to load")
            }
        }
    }

    override fun onAdImpression() {
        when (which) {
            WHICH_BANNER -> {
                AdLogger.log(this, "banner on ad impression")
                BannerAdManager.isBannerLoading = false
                // The view is dropped after its impression, so it is not reported as already
                // loaded again.
                BannerAdManager.bannerAdView = null
                adCallBack("banner ad impression")
                // Resets the container height to wrap content so it fits the shown ad; assigning
                // layoutParams back makes the view apply the change.
                bannerAdContainer.layoutParams.let {
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    bannerAdContainer.layoutParams = it
                }
            }
            else -> {
                AdLogger.log(this, "exit banner on ad impression")
                BannerAdManager.isExitBannerLoading = false
                BannerAdManager.exitBannerAdView = null
                adCallBack("banner ad impression")
                bannerAdContainer.layoutParams.let {
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    bannerAdContainer.layoutParams = it
                }
            }
        }

    }

    override fun onAdLoaded() {
        when (which) {
            WHICH_BANNER -> {
                AdLogger.log(this, "banner on ad loaded")
                // The view stays stored after a successful load, unlike after a failure or an
                // impression.
                BannerAdManager.isBannerLoading = false
                AdHolder.callback?.onLoaded()
                adCallBack("banner ad loaded")
            }
            else -> {
                AdLogger.log(this, "exit banner on ad loaded")
                BannerAdManager.isExitBannerLoading = false
                FragmentHolder.exitFragment?.showAdMobBanner()
                adCallBack("banner ad loaded")
            }
        }
    }



    companion object {
        /**
         * Any which value other than this one selects the exit-banner branches.
         */
        val WHICH_BANNER = 0
    }
}
