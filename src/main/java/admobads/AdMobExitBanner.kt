/*
 * Loads the exit screen's AdMob banner, keeping the view and its loading flag in BannerAdManager
 * so a banner started elsewhere is reused. A loaded banner is shown at once, a request in flight
 * is left alone, and otherwise a new adaptive view is built, registered and requested, with
 * ExitBannerAdListener set to receive its events.
 */
package admobads

import ads2.BannerAdManager
import ads2.ExitBannerAdListener
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.ads.admob.bannerAd.BannerAdView
import screens.FragmentHolder

/** The exit screen's AdMob banner, shared through BannerAdManager with the main screen that may preload it. */
object AdMobExitBanner {
    @JvmStatic
    val exitBannerAdView: AdView?
        get() = BannerAdManager.exitBannerAdView

    /** Shows a banner that already loaded, or requests one sized for container; callback hears which. */
    @JvmStatic
    fun loadExitBanner(activity: FragmentActivity, container: BannerAdView, callback: (String) -> Unit) {
        when {
            // A stored view whose loading flag is already cleared counts as loaded.
            BannerAdManager.exitBannerAdView != null && !BannerAdManager.isExitBannerLoading -> {
                FragmentHolder.exitFragment?.showAdMobBanner()
                callback("exit banner already loaded")
            }
            BannerAdManager.isExitBannerLoading -> callback("exit banner loading")
            else -> {
                val adView = AdView(activity)
                adView.adUnitId = activity.getString(R.string.exit_banner)
                val density = activity.resources.displayMetrics.density
                // Before layout the container's width is 0, so the screen width is used instead.
                // For example, 1080 px at density 2.75 gives a 392 dp banner.
                val width = if (container.width > 0) container.width else activity.resources.displayMetrics.widthPixels
                adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (width / density).toInt()))
                // The view and its flag are stored before loadAd, so any call made meanwhile takes
                // the loading branch.
                BannerAdManager.exitBannerAdView = adView
                BannerAdManager.isExitBannerLoading = true
                adView.adListener = ExitBannerAdListener()
                adView.loadAd(AdRequest.Builder().build())
                callback("exit banner requested")
            }
        }
    }
}
