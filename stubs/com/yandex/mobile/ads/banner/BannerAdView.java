// Stand-in for the Yandex Mobile Ads SDK's BannerAdView: an empty banner container whose loads never fill.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class BannerAdView extends FrameLayout {
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here, as is the size; the SDK's view sends them with its ad request.
     */
    public void setAdUnitId(String adUnitId) {}

    public void setAdSize(BannerAdSize adSize) {}

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** Fails later on the main looper; the listener is read then, so one set after loadAd hears it. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(AdRequestError.noFill());
        });
    }
}
