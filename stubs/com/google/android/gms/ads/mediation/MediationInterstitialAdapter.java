// Stand-in for the AdMob SDK's MediationInterstitialAdapter: an adapter that serves interstitials.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter extends MediationExtrasReceiver {}
