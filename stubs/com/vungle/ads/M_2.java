// Stand-in for the Vungle SDK's ad listener (named M_2 in this build): the events of a Vungle ad.
package com.vungle.ads;

public interface M_2 {
    void onAdLoaded(x_2 ad);

    void onAdFailedToLoad(x_2 ad, C0_2 error);

    void onAdStart(x_2 ad);

    void onAdImpression(x_2 ad);

    void onAdClicked(x_2 ad);

    void onAdLeftApplication(x_2 ad);

    void onAdEnd(x_2 ad);

    void onAdFailedToPlay(x_2 ad, C0_2 error);
}
