/*
 * Receives a native ad request's outcome: the loaded ad, clicks, or failure.
 */
package ads;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdCallback {

    void onNativeAdLoaded(NativeAd nativeAd);

    void onAdClicked();

    void onAdFailedToLoad();
}
