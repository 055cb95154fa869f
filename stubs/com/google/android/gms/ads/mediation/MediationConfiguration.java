// Stand-in for the AdMob SDK's MediationConfiguration: one ad unit's settings for an adapter.
package com.google.android.gms.ads.mediation;

public final class MediationConfiguration {}
