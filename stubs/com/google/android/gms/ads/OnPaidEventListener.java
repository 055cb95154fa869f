// Stand-in for the AdMob SDK's OnPaidEventListener: hears the revenue of an ad.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
