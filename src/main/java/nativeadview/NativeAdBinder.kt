package nativeadview

import android.content.Context
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd

object NativeAdBinder {
    /** Shows an already loaded ad in the config's slot. */
    @JvmStatic
    fun loadNativeAd(context: Context, nativeAd: NativeAd, config: NativeAdConfig) {
        // Behaves like NativeAdConfigHelper.loadNativeAd, building a new loader on each call.
        NativeAdLoader(context).populateAd(nativeAd, config)
    }
}
