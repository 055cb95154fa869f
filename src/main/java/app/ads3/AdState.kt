/*
 * Holds banner-ad state that the whole process shares across screens: the banner views, their
 * requested flags, the screen listener and many cached-ad slots. computeAdSize turns the
 * container's width and the screen's height into an inline BannerAdSize. Screens call loadBanner,
 * directly or through show, and it reports back through the shared adListener and a callback.
 * clearAds and reset drop cached banners so a later screen starts over. The many listener
 * properties and setters all read and write the one adListener field.
 */
package app.ads3

import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import adevents.AdEventListener
import app.ads.manager.TimeZoneChecker
import app.compat3.MultiWrapper
import app.floating.AdCallbackImpl
import logging.AdLogger
import utils.ActivityUtils
import app.util.AdSizeCalculator
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.exit.ExitFragment
import com.torrovel.languagetranslate.newUI.main.MainFragment
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest

/**
 * A Kotlin object is a single instance per process, so each screen sees the writes every other
 * screen makes to these fields.
 */
object AdState {
    var mainRequested: Boolean = false
    var mainBannerAd: BannerAdView? = null
    var bannerRequested: Boolean = false
    var bannerAd: BannerAdView? = null
    var exitRequested: Boolean = false
    var exitBannerAd: BannerAdView? = null
    var adListener: AdEventListener? = null
    var exitFragment: ExitFragment? = null
    var mainFragment: MainFragment? = null
    /**
     * clearBannerAd and clearExitBannerAd are one-shot marks. clearAds nulls the matching banner
     * only while its mark is set, then clears the mark.
     */
    var clearBannerAd : Boolean = false
    var clearExitBannerAd : Boolean = false
    var canClearAds: Boolean = false
    fun clearAds() {
        // Everything in clearAds depends on TimeZoneChecker.containsRussiaTimeZone(). When it
        // returns false, nothing changes here, not even adListener.
        if (TimeZoneChecker.containsRussiaTimeZone()) {
            if (clearBannerAd){
                bannerAd = null
                clearBannerAd = false
            }
            if (clearExitBannerAd) {
                exitBannerAd = null
                clearExitBannerAd = false

            }
            // Unlike the banners, adListener and mainFragment are dropped on every call that
            // passes the time-zone check. mainBannerAd, exitFragment and the requested flags keep
            // their values.
            adListener = null
            mainFragment = null
        }
    }

    fun computeAdSize(fragmentActivity: FragmentActivity, linearLayout: BannerAdView, type: Int): BannerAdSize {
        // Resources.getSystem() gives the whole display's metrics. They are used only when the
        // container has not been laid out yet and reports a width of 0.
        val displayMetrics = Resources.getSystem().displayMetrics
        var width = linearLayout.width.toFloat()
        if (width == 0.0f) {
            width = displayMetrics.widthPixels.toFloat()
        }
        // Trims 40 dp of side margin, converted to pixels with the activity's density. For
        // example, 1080 px at density 2.75 leaves 970 px, so widthDp is about 352.7 and 352 is
        // passed on.
        val availableWidth = (width - (fragmentActivity.resources.displayMetrics.density * 40)).toInt()
        val bannerAdSize: BannerAdSize
        val density = fragmentActivity.resources.displayMetrics.density
        val heightPixels = fragmentActivity.resources.displayMetrics.heightPixels
        fragmentActivity.resources.displayMetrics
        var adHeight = 0
        val widthDp = (availableWidth / density)
        // The banner height is a fixed fraction of the screen height in dp, chosen by type
        val snapHeight = AdSizeCalculator.snapHeight(heightPixels / density)
        // snapHeight is an Int, so each fraction rounds down. If it came back as 640, type 1 asks
        // for 128 dp, type 2 for 64 dp and type 3 for 213 dp.
        bannerAdSize = when (type) {
            1 -> {
                adHeight =(snapHeight / 5)
                BannerAdSize.inlineSize(fragmentActivity, widthDp.toInt(), adHeight)
            }
            2 -> {
                adHeight =(snapHeight / 10)
                BannerAdSize.inlineSize(fragmentActivity, widthDp.toInt(), adHeight)
            }
            3 -> {
                adHeight =(snapHeight / 3)
                BannerAdSize.inlineSize(fragmentActivity, widthDp.toInt(), adHeight)
            }

            // Any other type divides by a zero fraction
            else -> throw ArithmeticException("/ by zero")
        }
        return bannerAdSize
    }

    fun loadBanner(
        fragmentActivity: FragmentActivity, bannerContainer: BannerAdView,
        adCallBack: (String?) -> Any? = AdCallbackImpl(14)
    ) {

        // Banner loading is switched off: the listener and callback always get the error path
        if (true) {
                 // adListener may be null, so onAdFailed is skipped when no screen is registered,
                 // while the callback still gets the message.
                 adListener?.onAdFailed()
                 adCallBack.invoke("inner banner network error")

        } else {
            if (!bannerRequested) {
                val currentAd = bannerAd
                if (currentAd == null) {
                    if (ActivityUtils.isNetworkAvailable(fragmentActivity)) {
                        val build: AdRequest = AdRequest.Builder().build()
                        bannerAd = BannerAdView(fragmentActivity)
                        bannerAd?.setAdUnitId(fragmentActivity.resources.getString(R.string.ya_inner_banner_banner_ad_unit_id))
                        bannerAd?.setAdSize(computeAdSize(fragmentActivity, bannerContainer, 1))
                        AdLogger.log(this@AdState, "yandex banner ad Called with id ${fragmentActivity.resources.getString(R.string.ya_inner_banner_banner_ad_unit_id)}")
                        bannerAd?.loadAd(build)
                        bannerRequested = true
                        bannerAd?.setBannerAdEventListener(MultiWrapper(adCallBack as Any?))
                    } else {
                        adListener?.onAdFailed()
                    }
                } else adListener?.onAdLoaded(currentAd)
            }
        }


    }

    // The region's other cached ads and their loaded flags, dropped by the screens on navigation.
    var interstitialAd: Any? = null
    var interstitialLoaded: Boolean = false
    var isInterstitialLoaded: Boolean
        get() = interstitialLoaded
        @JvmName("setIsInterstitialLoaded") set(value) {
            interstitialLoaded = value
        }
    var nativeAd: Any? = null
    var nativeLoaded: Boolean = false
    var isNativeLoaded: Boolean
        get() = nativeLoaded
        @JvmName("setIsNativeLoaded") set(value) {
            nativeLoaded = value
        }
    var rewardedAd: Any? = null
    var isRewardLoaded: Boolean = false
    var appOpenAd: Any? = null
    var appOpenLoaded: Boolean = false
    var cachedAd: Any? = null
    var hasCachedAd: Boolean = false
    var currentAd: Any? = null
    var ad: Any? = null
    var adLoaded: Boolean = false
    var interstitial: Any? = null
    var banner: Any? = null
    var bannerLoaded: Boolean = false
    var spanishAd: Any? = null
    var spanishLoaded: Boolean = false
    var primaryAd: Any? = null
    var primaryAdShown: Boolean = false
    var secondaryAd: Any? = null
    var secondaryAdShown: Boolean = false
    var pendingAd: Any? = null
    var fallbackAd: Any? = null
    var showAllIds: Boolean = false
    var refresh: Boolean = false
    var interstitialInputScreen: Any? = null
    var interstitialRecordDone: Any? = null
    var interstitialHomeScreen: Any? = null
    var pendingInterstitial: Any? = null
    var loadedBanner: BannerAdView? = null
    var bannerAttached: Boolean = false
    var inlineBannerView: BannerAdView? = null
    var isInlineBannerLoaded: Boolean = false
    var isBannerLoaded: Boolean
        get() = bannerLoaded
        @JvmName("setIsBannerLoaded") set(value) { bannerLoaded = value }
    var isBannerShown: Boolean
        get() = bannerShown
        @JvmName("setIsBannerShown") set(value) { bannerShown = value }
    var bannerShown: Boolean = false

    /** The main screen's own banner slot: the banner view, its load state and the screen that shows it. */
    var bannerView: BannerAdView? = null
    var isLoading: Boolean = false
    var isBannerShowing: Boolean = false
    var owner: MainFragment? = null

    /** The screen that hears about the inline banner; the same listener under the names the screens use. */
    var listener: AdEventListener?
        get() = adListener
        set(value) {
            // Writing through any of these four names replaces the listener the other three
            // return, and clearAds nulls it for all of them.
            adListener = value
        }
    var adEventListener: AdEventListener?
        get() = adListener
        set(value) {
            adListener = value
        }
    var bannerListener: AdEventListener?
        get() = adListener
        set(value) {
            adListener = value
        }
    var inlineBannerListener: AdEventListener?
        get() = adListener
        set(value) {
            adListener = value
        }

    /**
     * The listener property's setter already compiles to setListener(AdEventListener) on the JVM,
     * so this function needs another JVM name. Kotlin callers still write setListener.
     */
    @JvmName("setListenerOf")
    fun setListener(listener: AdEventListener?) {
        adListener = listener
    }

    /**
     * Renamed for the same reason: the bannerListener property's setter already takes the JVM name
     * setBannerListener.
     */
    @JvmName("setBannerListenerOf")
    fun setBannerListener(listener: AdEventListener?) {
        adListener = listener
    }

    fun calculateBannerSize(fragmentActivity: FragmentActivity, container: BannerAdView, type: Int): BannerAdSize =
        computeAdSize(fragmentActivity, container, type)

    /** Forgets the inline banner so the next screen requests a fresh one. */
    fun reset() {
        bannerAd = null
        // Only the inline banner and its requested flag are cleared. exitBannerAd, mainBannerAd,
        // the clear marks and the listener keep their values.
        bannerRequested = false
    }

    /**
     * resetBannerState, initialize and load are plain aliases of reset. load requests nothing; it
     * only forgets the current banner.
     */
    fun resetBannerState() = reset()

    fun initialize() = reset()

    fun load() = reset()

    /**
     * show adds nothing to loadBanner and always uses loadBanner's default callback.
     */
    fun show(fragmentActivity: FragmentActivity, container: BannerAdView) = loadBanner(fragmentActivity, container)
}
