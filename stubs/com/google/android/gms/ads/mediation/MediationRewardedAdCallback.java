// Stand-in for the AdMob SDK's MediationRewardedAdCallback: the events of a shown rewarded ad.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onUserEarnedReward();
}
