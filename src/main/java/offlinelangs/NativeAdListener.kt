package offlinelangs

import com.google.android.gms.ads.nativead.NativeAd

/** A screen that shows the native ad the ad manager loads. */
interface NativeAdListener {
    fun onNativeAdLoaded(nativeAd: NativeAd)
    fun onNativeAdFailed()
    /**
     * It is optional: a screen that does not override it leaves its ad slot as it is.
     */
    fun hideNativeAd() {}
}
