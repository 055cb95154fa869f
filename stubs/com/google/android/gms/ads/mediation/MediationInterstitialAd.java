// Stand-in for the AdMob SDK's MediationInterstitialAd: a interstitial ad an adapter loaded.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAd {}
