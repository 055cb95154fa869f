// Stand-in for the AdMob SDK's MediationBannerAdCallback: the events of a shown banner ad.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback extends MediationAdCallback {}
