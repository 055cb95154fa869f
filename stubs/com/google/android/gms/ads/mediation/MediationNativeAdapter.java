// Stand-in for the AdMob SDK's MediationNativeAdapter: an adapter that serves native ads.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter extends MediationExtrasReceiver {}
