// Stand-in for the AdMob SDK's MediationNativeListener: the events a native adapter reports.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationNativeListener {
    void onAdLoaded(MediationNativeAdapter adapter, UnifiedNativeAdMapper mapper);

    void onAdFailedToLoad(MediationNativeAdapter adapter, AdError error);

    void onAdOpened(MediationNativeAdapter adapter);

    void onAdClosed(MediationNativeAdapter adapter);

    void onAdClicked(MediationNativeAdapter adapter);

    void onAdImpression(MediationNativeAdapter adapter);

    void zzd(MediationNativeAdapter adapter, com.google.android.gms.internal.ads.zzbft ad);

    void zze(MediationNativeAdapter adapter, com.google.android.gms.internal.ads.zzbft ad, String assetName);
}
