package region

import app.ads.manager.TimeZoneChecker

/** Whether the device is in the region whose ads come from the Yandex network. */
object RegionUtils {
    @JvmStatic
    fun containsRussiaTimeZone(): Boolean = TimeZoneChecker.containsRussiaTimeZone()
}
