package admanager

import ads.NativeAdCallback
import offlinelangs.NativeAdListener

/** The app's native ad manager: holds the screen its native ad results go to. */
object AdManager {
    /**
     * Both start null until a screen sets them to receive native-ad results.
     */
    @JvmField var listener: NativeAdListener? = null
    @JvmField var nativeAdCallback: NativeAdCallback? = null

    @JvmStatic
    fun getInstance(): AdManager = this
}
