// Stand-in for the AdMob SDK's UnifiedNativeAd: the older native ad, which no load here ever returns.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {}
