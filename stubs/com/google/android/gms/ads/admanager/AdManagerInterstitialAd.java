// Stand-in for the AdMob SDK's AdManagerInterstitialAd: an Ad Manager interstitial that never fills.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.NoFill;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback callback) {
        NoFill.report(callback);
    }
}
