// Stand-in for the AdMob SDK's MediationAppOpenAdCallback: the events of a shown appopen ad.
package com.google.android.gms.ads.mediation;

public interface MediationAppOpenAdCallback extends MediationAdCallback {}
