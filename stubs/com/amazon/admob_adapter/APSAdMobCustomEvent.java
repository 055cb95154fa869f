// Stand-in for Amazon APS's AdMob custom event: the key that APS extras are filed under.
package com.amazon.admob_adapter;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class APSAdMobCustomEvent implements MediationExtrasReceiver {}
