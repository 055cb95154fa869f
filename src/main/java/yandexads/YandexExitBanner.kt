package yandexads

import ads.ExitBannerManager
import androidx.fragment.app.FragmentActivity
import app.adapter.ServiceAdapter
import app.ads3.AdState
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.exit.ExitFragment
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest

/** The exit screen's Yandex banner; its state is kept in ads.ExitBannerManager, which the load listener updates. */
object YandexExitBanner {
    @JvmStatic
    var isYandexShown = false

    /**
     * Reads and writes go through ExitBannerManager, and nothing is stored here.
     */
    @JvmStatic
    var yandexBannerView: BannerAdView?
        get() = ExitBannerManager.bannerAdView
        set(value) {
            ExitBannerManager.bannerAdView = value
        }

    @JvmStatic
    var yandexListener: ExitFragment?
        get() = ExitBannerManager.exitFragment
        set(value) {
            ExitBannerManager.exitFragment = value
        }

    /**
     * Clears the guard so loadExitBanner can request again.
     */
    @JvmStatic
    fun reset() {
        ExitBannerManager.isExit = false
        ExitBannerManager.loadFailed = false
    }

    /** Requests a banner sized for container; the listener shows it on the exit screen or hides the slot. */
    @JvmStatic
    fun loadExitBanner(activity: FragmentActivity, container: BannerAdView, callback: (String) -> Unit) {
        // Only one load happens until reset clears isExit.
        if (ExitBannerManager.isExit) return
        // Set before loading, so a second call during the load returns at once.
        ExitBannerManager.isExit = true
        val banner = BannerAdView(activity)
        banner.setAdUnitId(activity.getString(R.string.exit_banner))
        // The size comes from the activity and container.
        banner.setAdSize(AdState.computeAdSize(activity, container, 1))
        // Stored before loadAd, so the banner can be reached while its load is pending.
        ExitBannerManager.bannerAdView = banner
        banner.setBannerAdEventListener(ServiceAdapter(callback, 0))
        banner.loadAd(AdRequest.Builder().build())
    }
}
