// Stand-in for the AdMob SDK's MediationExtrasReceiver: marks a class that takes network extras.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {}
