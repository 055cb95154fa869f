package app.ui

import ads4.NativeAdConfig
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.nativead.NativeAd

/** Shows a loaded native ad in the slot that [config] describes. */
fun populateNativeAd(activity: FragmentActivity, nativeAd: NativeAd, config: NativeAdConfig) = loadNativeAd(activity, nativeAd, config)
