package yandexbanner

import androidx.fragment.app.FragmentActivity
import app.ads3.AdState
import banner.BannerAdListener
import bannerevents.YandexBannerListener
import com.torrovel.languagetranslate.R
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest

/** The onboarding screen's Yandex banner: one shared view, the screen it reports to, and whether it is attached. */
object YandexBannerManager {
    @JvmStatic
    var listener: BannerAdListener? = null

    @JvmStatic
    var bannerView: BannerAdView? = null

    @JvmStatic
    var bannerAttached = false

    @JvmStatic
    var isLoading = false

    /** Hands a loaded banner to the listener, or requests one sized for container. */
    @JvmStatic
    fun loadBanner(activity: FragmentActivity, container: BannerAdView, callback: (String) -> Any?) {
        val loaded = bannerView
        when {
            loaded != null && !isLoading -> listener?.onBannerAdLoaded(loaded)
            // While a request is in flight, further calls only report it through the callback and
            // never start a second load.
            isLoading -> callback("inner banner loading")
            else -> {
                val banner = BannerAdView(activity)
                banner.setAdUnitId(activity.getString(R.string.ya_inner_banner_banner_ad_unit_id))
                banner.setAdSize(AdState.computeAdSize(activity, container, 1))
                // The view is stored and marked loading before loadAd, so a call arriving
                // mid-request takes the isLoading branch instead of building another view.
                bannerView = banner
                isLoading = true
                banner.setBannerAdEventListener(YandexBannerListener(callback, 0))
                banner.loadAd(AdRequest.Builder().build())
            }
        }
    }
}
