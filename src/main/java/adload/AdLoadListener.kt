package adload

/** Told when an ad that was requested for the cache has loaded. */
interface AdLoadListener {
    /**
     * Called after the requested ad has loaded; this interface has no failure callback.
     */
    fun onAdLoaded()
}
