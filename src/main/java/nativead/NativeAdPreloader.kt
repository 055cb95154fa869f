package nativead

import android.content.Context
import ads4.NativeAdLoader

/** Preloads the next screen's native ad into NativeAdLoader's cache. */
class NativeAdPreloader(private val context: Context) {
    fun preload(adUnitId: String, placement: String) {
        // A new NativeAdLoader is built for every request.
        NativeAdLoader(context).requestNativeAd(adUnitId, placement)
    }
}
