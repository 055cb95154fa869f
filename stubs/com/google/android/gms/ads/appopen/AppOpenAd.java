// Stand-in for the AdMob SDK's AppOpenAd: an app-open ad, which no load here ever returns.
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.OnPaidEventListener;

public abstract class AppOpenAd {
    public abstract String getAdUnitId();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);
}
