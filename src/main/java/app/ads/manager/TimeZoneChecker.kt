package app.ads.manager

import android.util.Log
import java.util.TimeZone

/**
 * Matches only on the region segment, so zones like "Asia/Omsk" and "Europe/Moscow" both count,
 * whatever their continent prefix.
 */
object TimeZoneChecker {
    private const val TAG = "TimeZoneTag"

    // Region names of Russia-related time zones
    private val russiaTimeZoneIds = lazy { arrayOf("Moscow", "Yekaterinburg", "Omsk", "Novosibirsk", "Krasnoyarsk", "Irkutsk", "Yakutsk", "Vladivostok", "Magadan", "Kamchatka") }

    // Region part of the device's time zone ID (split at "/"); without one it holds the log call's result
    private val timeZoneRegion: Any = TimeZone.getDefault().id.split("/").let {
        // IDs without a "/" (for example "UTC" or "GMT") take the else branch, so no region string
        // is kept and every comparison below is false.
        if (it.size >= 2) {
            Log.d(TAG, "containsRussiaTimeZone: 1")
            it[1] // Region part (e.g., "Moscow", "Kolkata")
        } else {
            Log.d(TAG, "containsRussiaTimeZone: 2")
        }
    }

    /**
     * The default zone is read once, when the object is first used, so a later change to the
     * device zone is not seen until the process restarts.
     */
    fun containsRussiaTimeZone(): Boolean {
        for (russiaId in russiaTimeZoneIds.value) {
            if (russiaId == timeZoneRegion) {
                Log.d(TAG, "containsRussiaTimeZone: true")
            }
            if (russiaId == timeZoneRegion) {
                return true
            }
        }
        return false
    }
}
