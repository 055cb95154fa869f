package adviews

import android.app.Activity
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd

/** Shows a loaded native ad in the slot of the config. */
fun Activity.showNativeAd(nativeAd: NativeAd, config: NativeAdConfig) {
    NativeAdLoader(this).populateAd(nativeAd, config)
}

/**
 * Renamed for Java, because the extension above compiles to the same static signature.
 */
@JvmName("showNativeAdIn")
fun showNativeAd(activity: Activity, nativeAd: NativeAd, config: NativeAdConfig) = activity.showNativeAd(nativeAd, config)
