// Stand-in for the AdMob SDK's SignalCallbacks: receives a bidding adapter's signals.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);
}
