package ads

import com.torrovel.languagetranslate.newUI.exit.ExitFragment
import com.yandex.mobile.ads.banner.BannerAdView

/** State of the Yandex banner of the exit screen, shared between its loader and the screen. */
object ExitBannerManager {
    /**
     * Plain shared fields with no locking; all start false or null.
     */
    @JvmField
    var isExit = false

    @JvmField
    var loadFailed = false

    @JvmField
    var exitFragment: ExitFragment? = null

    @JvmField
    var bannerAdView: BannerAdView? = null
}
