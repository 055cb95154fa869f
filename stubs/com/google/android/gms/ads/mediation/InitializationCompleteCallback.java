// Stand-in for the AdMob SDK's InitializationCompleteCallback: an adapter's initialization outcome.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
