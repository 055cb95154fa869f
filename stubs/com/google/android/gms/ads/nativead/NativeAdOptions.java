// Stand-in for the AdMob SDK's NativeAdOptions: the options of a native ad request.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {}
