// Stand-in for the AdMob SDK's MediationRewardedAd: a rewarded ad an adapter loaded.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAd {}
