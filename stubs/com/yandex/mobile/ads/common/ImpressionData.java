// Stand-in for the Yandex Mobile Ads SDK's ImpressionData: the data of an ad impression.
package com.yandex.mobile.ads.common;

public interface ImpressionData {}
