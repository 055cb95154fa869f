package region

/**
 * Decided only by the time zone check in RegionUtils, asked again on every call.
 */
object AdRegion {
    /** The Yandex banner stands in for the native ad in that region. */
    @JvmStatic
    fun useYandexBanner(): Boolean = RegionUtils.containsRussiaTimeZone()
}
