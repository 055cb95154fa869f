// Stand-in for the AdMob SDK's AbstractAdViewAdapter: the base of the AdMob network adapter.
package com.google.ads.mediation;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

public abstract class AbstractAdViewAdapter implements MediationNativeAdapter {}
