package yandex

import adevents.AdEventListener
import androidx.fragment.app.FragmentActivity
import app.ads3.AdState
import com.yandex.mobile.ads.banner.BannerAdView

/** Loads the inner Yandex banner through AdState; [listener] hears of the banner's load or failure. */
object YandexBannerLoader {
    /**
     * Stored in AdState, so anything else reading AdState.adListener shares it.
     */
    var listener: AdEventListener?
        get() = AdState.adListener
        set(value) { AdState.adListener = value }

    /**
     * The callback's result is discarded.
     */
    fun loadBanner(activity: FragmentActivity, container: BannerAdView, callback: (String?) -> Any?, defaults: Int) =
        AdState.loadBanner(activity, container) { callback(it) }
}
