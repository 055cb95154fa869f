// Stand-in for the Vungle interstitial adapter of AdMob: AdMob never requests an ad from it here.
package com.vungle.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class VungleInterstitialAdapter implements MediationInterstitialAdapter {
    /** The listener AdMob gave the adapter with its ad request; there is none, as no request is made. */
    public static MediationInterstitialListener k(VungleInterstitialAdapter adapter) {
        return null;
    }
}
