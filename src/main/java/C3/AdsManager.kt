package C3

import app.ads.manager.TimeZoneChecker

/**
 * Decides whether cached ads are cleared, going by the device's time zone.
 */
object AdsManager {
    /** The regional network's cached ads are dropped when a paywall opens there. */
    @JvmStatic
    fun shouldClearAds(): Boolean = TimeZoneChecker.containsRussiaTimeZone()
}
