// Stand-in for the Vungle mediation adapter of AdMob: its log tag and its error mapping.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.C0_2;

public final class VungleMediationAdapter {
    public static final String TAG = "VungleMediationAdapter";

    public static AdError getAdError(C0_2 error) {
        return new AdError(error.code, error.getMessage(), "com.vungle.ads");
    }
}
