package app.ads

import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper

/** A mediated native ad; the callback reports its events once it has loaded. */
class NativeAdMapper : UnifiedNativeAdMapper() {
    /**
     * Null until set; check it before reporting an event.
     */
    @JvmField
    var callback: MediationNativeAdCallback? = null
}
