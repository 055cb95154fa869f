package app.callbacks

import com.google.android.gms.ads.nativead.NativeAd

/** A screen with a native ad slot: the loader reports the loaded ad or the failure. */
interface AdCallback {
    fun onNativeAdLoaded(nativeAd: NativeAd)

    /**
     * Empty default, so screens that ignore failures need not override it.
     */
    fun onNativeAdFailed() {}
}
