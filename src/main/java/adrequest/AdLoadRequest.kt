package adrequest

/** A request for an ad to be kept in the cache: where it goes, what was asked and the ad once loaded. */
class AdLoadRequest(@JvmField val cache: Any, @JvmField val info: Any) {
    /**
     * Null until the requested ad has loaded.
     */
    @JvmField
    var ad: Any? = null
}
