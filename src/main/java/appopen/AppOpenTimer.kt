package appopen

import com.google.android.gms.ads.appopen.AppOpenAd

/** The app-open ad state: the ad held, whether one is on screen and when one was last shown (ms). */
object AppOpenTimer {
    @JvmStatic
    var appOpenAd: AppOpenAd? = null

    @JvmStatic
    var isShowing = false

    @JvmStatic
    var lastShownTime = 0L

    /** Drops the shown ad. */
    @JvmStatic
    fun releaseAd() {
        // Only the ad reference is dropped; isShowing and lastShownTime keep their values.
        appOpenAd = null
    }
}
