package ads

import android.app.Activity
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd

object AdUtils {
    /** Shows a loaded native ad in the configured slot. */
    @JvmStatic
    fun showNativeAd(activity: Activity, nativeAd: NativeAd, config: NativeAdConfig) {
        // A fresh loader per call; populateAd reads only config and nativeAd.
        NativeAdLoader(activity).populateAd(nativeAd, config)
    }
}
