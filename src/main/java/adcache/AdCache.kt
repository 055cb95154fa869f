/*
 * Holds process-wide ad objects and their loaded flags as static fields that any code may read or
 * write.
 */
package adcache

import java.util.concurrent.ConcurrentHashMap

/** The regional network's cached ads and their loaded flags. */
object AdCache {
    @JvmStatic
    var primaryAd: Any? = null

    @JvmStatic
    var isPrimaryAdLoaded = false

    @JvmStatic
    var secondaryAd: Any? = null

    @JvmStatic
    var isSecondaryAdLoaded = false

    @JvmStatic
    var pendingAd: Any? = null

    @JvmStatic
    var preloadedAd: Any? = null

    /**
     * Unlike the other fields, this map allows concurrent access; it accepts no null keys or
     * values.
     */
    @JvmStatic
    val entries = ConcurrentHashMap<Any, Any>()
}
