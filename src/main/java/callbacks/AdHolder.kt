package callbacks

import adevents.AdEventListener
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.onboarding.HomeEventLambda
import banner.BannerAdListener
import kotlinx.coroutines.launch

/** The screen the shared banner loader reports to, and the app's start-up ad requests. */
object AdHolder {
    /** A banner.BannerAdListener or an adevents.AdEventListener screen, or null. */
    @JvmStatic
    var target: Any? = null

    /**
     * This is another name for target, so setting either one replaces the screen that hears banner
     * results.
     */
    @JvmStatic
    var bannerCallback: Any?
        get() = target
        set(value) {
            target = value
        }

    /** Reports the shared banner's result to the current target, if any. */
    class BannerEvents(private val screen: Any) {
        fun onLoaded() {
            // A screen of neither type is ignored.
            when (screen) {
                is BannerAdListener -> screen.showBannerAd()
                is AdEventListener -> screen.showBannerAd()
            }
        }

        fun onFailed() {
            when (screen) {
                is BannerAdListener -> screen.hideBannerAd()
                is AdEventListener -> screen.onAdFrameEmpty()
            }
        }
    }

    /**
     * Each read makes a new wrapper bound to the target at that moment, or null when there is
     * none.
     */
    @JvmStatic
    val callback: BannerEvents?
        get() = target?.let { BannerEvents(it) }

    @JvmStatic
    fun setSettingsFragment(screen: Any) {
        target = screen
    }

    /** Hilt's entry point lookup: the component of the owner, used as the entry point type. */
    @JvmStatic
    fun resolveEntryPoint(owner: Any, entryPoint: Class<*>): Any =
        entryPoint.cast((owner as app.di.ComponentManager).generatedComponent())!!

    /** Preloads the home screen's native ad while the start screens show. */
    @JvmStatic
    fun loadAds(activity: FragmentActivity) {
        // This is tied to the activity's lifecycle, so the preload is cancelled when the activity
        // is destroyed.
        activity.lifecycleScope.launch { HomeEventLambda(activity).invoke(this) }
    }
}
