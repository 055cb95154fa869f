// Stand-in for the Yandex Mobile Ads SDK's AppOpenAdLoadListener: the outcome of an app-open load.
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.AdRequestError;

public interface AppOpenAdLoadListener {
    void onAdLoaded(AppOpenAd ad);

    void onAdFailedToLoad(AdRequestError error);
}
