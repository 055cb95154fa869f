// Stand-in for the AppsFlyer SDK's MediationNetwork: the mediation network an ad came through.
package com.appsflyer;

public enum MediationNetwork {
    /**
     * There is only one value, unlike AppsFlyer's enum, which lists many networks.
     */
    GOOGLE_ADMOB
}
