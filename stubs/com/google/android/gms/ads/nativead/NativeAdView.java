// Stand-in for the AdMob SDK's NativeAdView: the container a native ad is shown in.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private NativeAd nativeAd;

    /**
     * Only stored here; the SDK also tracks the ad's clicks and impressions.
     */
    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
    }
}
