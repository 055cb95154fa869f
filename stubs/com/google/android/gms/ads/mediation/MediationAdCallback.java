// Stand-in for the AdMob SDK's MediationAdCallback: the events an adapter reports for a shown ad.
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
    void onAdOpened();

    void onAdClosed();

    void reportAdClicked();

    void reportAdImpression();
}
