// Stand-in for the AdMob SDK's MediationBannerAd: a banner ad an adapter loaded.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAd {}
