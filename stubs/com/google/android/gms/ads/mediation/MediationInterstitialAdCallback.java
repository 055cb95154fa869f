// Stand-in for the AdMob SDK's MediationInterstitialAdCallback: the events of a shown interstitial ad.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdCallback extends MediationAdCallback {}
