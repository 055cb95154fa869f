package app.ads.callback

import utils.ActivityUtils

/**
 * A static entry for Java callers; the rule itself lives in ActivityUtils.
 */
object AdCallbackStatus {
    /** True once the interstitial's callback result lets the screen go on (every result but "ad showing"). */
    @JvmStatic
    fun isHandled(result: String): Boolean = ActivityUtils.isAdCallbackComplete(result)
}
