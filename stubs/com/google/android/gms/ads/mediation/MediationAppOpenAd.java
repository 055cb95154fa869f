// Stand-in for the AdMob SDK's MediationAppOpenAd: an app-open ad an adapter loaded.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationAppOpenAd {
    void showAd(Context context);
}
