// Stand-in for the Yandex Mobile Ads SDK's AdRequestConfiguration: a full-screen ad request.
package com.yandex.mobile.ads.common;

public final class AdRequestConfiguration {
    public static final class Builder {
        public Builder(String adUnitId) {}

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration();
        }
    }
}
