// Stand-in for the Yandex Mobile Ads SDK's AppOpenAd: loads never fill, so no instance is ever handed out.
package com.yandex.mobile.ads.appopenad;

import android.app.Activity;

public interface AppOpenAd {
    void setAdEventListener(AppOpenAdEventListener listener);

    void show(Activity activity);
}
