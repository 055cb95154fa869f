// Stand-in for the AppsFlyer SDK's AppsFlyerLib: attribution is not rebuilt, so events go nowhere.
package com.appsflyer;

import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {}

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * The empty body drops the event, unlike AppsFlyer, which reports it.
     */
    public void logAdRevenue(AFAdRevenueData data, Map<String, ?> additionalParameters) {}
}
