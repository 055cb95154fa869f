// Stand-in for the AdMob SDK's MediationNativeAdCallback: the events of a shown native ad.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback extends MediationAdCallback {
    void onVideoComplete();
}
