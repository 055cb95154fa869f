/*
 * Holds the shared state of two banner slots, each a stored AdView plus a loading flag; the
 * listener classes reset these on load events. loadBanner checks in order for network or premium,
 * a load in flight and an already stored view, and reports each case to AdHolder's callback or to
 * adCallBack. The last branch creates the view and defers loading to a layout pass. A
 * ViewLayoutListener measures the container and hands the size to AdSizeLoader, which sets it and
 * loads the request.
 */
package ads2

import logging.AdLogger
import callbacks.AdHolder
import app.floating.AdCallbackImpl
import ads.revenue.AdRevenueTracker
import utils.ActivityUtils

import androidx.fragment.app.FragmentActivity

import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ads.admob.bannerAd.BannerAdView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

object BannerAdManager {

    var bannerAdView : AdView? = null
    var isBannerLoading = false
    var exitBannerAdView: AdView? = null
    var isExitBannerLoading: Boolean = false


    fun loadBanner(context : FragmentActivity,
                   bannerAdContainer: BannerAdView,
                   screenName: String) {
        val admobId = context.resources.getString(R.string.banner_ad)
        val adCallBack = AdCallbackImpl(4)

        // Banner ads are switched off: this branch is always taken
        if (true || !ActivityUtils.isNetworkAvailable(context)) {
            AdLogger.log(this, "isPremium = true OR Network Error")
            AdHolder.callback?.onFailed()
            adCallBack("banner ad network error")
        } else if (isBannerLoading) {
            AdLogger.log(this, "banner ad is loading")
            adCallBack("banner ad loading")
        } else if (bannerAdView != null) {
            AdLogger.log(this, "banner ad already loaded")
            AdHolder.callback?.onLoaded()
            adCallBack("banner ad already loaded")
        } else {
            val request = AdRequest.Builder().build()

            bannerAdView = AdView(context).apply {
                this.adUnitId = admobId
            }
            AdLogger.log(this, "load banner called with: $admobId")

            // The size is only known after layout, so the listener computes an AdSize from the
            // container width and AdSizeLoader then sets it on bannerAdView and loads.
            val sizeLoader = AdSizeLoader(request, AdSizeLoader.BANNER_FLAG)
            val layoutListener = ViewLayoutListener(bannerAdContainer,context,sizeLoader, ViewLayoutListener.BANNER_FLAG)
            val viewTreeObserver = bannerAdContainer.viewTreeObserver
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            // Set before the layout pass fires, so a second call made meanwhile takes the loading
            // branch.
            isBannerLoading = true
            // BannerAdListener resets isBannerLoading and may clear bannerAdView when the load
            // ends.
            bannerAdView?.adListener = BannerAdListener(adCallBack,bannerAdContainer,
                BannerAdListener.WHICH_BANNER
            )
            AdRevenueTracker.registerPaidEventListener(bannerAdView, screenName)
        }
    }




}
