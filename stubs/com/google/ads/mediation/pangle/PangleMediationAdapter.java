// Stand-in for the Pangle mediation adapter of AdMob: only its log tag is used.
package com.google.ads.mediation.pangle;

public final class PangleMediationAdapter {
    public static final String TAG = "PangleMediationAdapter";
}
