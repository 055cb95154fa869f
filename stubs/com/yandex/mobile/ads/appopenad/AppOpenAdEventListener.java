// Stand-in for the Yandex Mobile Ads SDK's AppOpenAdEventListener: the events of a shown app-open ad.
package com.yandex.mobile.ads.appopenad;

public interface AppOpenAdEventListener {
    void onAdShown();

    void onAdDismissed();
}
