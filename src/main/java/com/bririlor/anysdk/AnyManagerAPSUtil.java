/*
 * Exposes static helpers that forward to the p2 helper classes to initialize with an activity and
 * key and to build request Bundles for AdMob banner, interstitial and interstitial-video requests.
 * Each bundle method hands its slot, optional size and optional params map to one v_2 call. If
 * that call throws any Throwable, the method logs under the "AnyManagerSDK" tag and returns an
 * empty Bundle. Nothing is shared between calls.
 */
package com.bririlor.anysdk;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Keep;

import com.amazon.admob_adapter.APSAdMobCustomEvent;
import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

import java.util.Map;

import p2.d_2;
import p2.v_2;

@Keep
public class AnyManagerAPSUtil {

    /**
     * Any Throwable from d_2.d is logged and swallowed, so the caller gets no signal that
     * initialization failed.
     */
    public static void initialize(Activity activity, String key) {
        try {
            d_2.d(activity, key);
        } catch (Throwable t) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
        }
    }

    /**
     * With no params map, this passes null to v_2.b, not an empty map.
     */
    public static Bundle createAdMobBannerRequestBundle(String slot) {
        try {
            return v_2.b(slot, null);
        } catch (Throwable t) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
            // The failure path always returns a fresh, non-null, empty Bundle, so callers get an
            // object they can attach to a request.
            return new Bundle();
        }
    }

    public static Bundle createAdMobBannerRequestBundle(String slot, Map<String, String> params) {
        try {
            return v_2.b(slot, params);
        } catch (Throwable t) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
            return new Bundle();
        }
    }

    /**
     * Width and height go to v_2.a unchanged; no range check is done here.
     */
    public static Bundle createAdMobBannerRequestBundle(String slot, int width, int height) {
        try {
            return v_2.a(slot, width, height, null);
        } catch (Throwable t) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
            return new Bundle();
        }
    }

    public static Bundle createAdMobBannerRequestBundle(String slot, int width, int height, Map<String, String> params) {
        try {
            return v_2.a(slot, width, height, params);
        } catch (Throwable t) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
            return new Bundle();
        }
    }

    /**
     * The interstitial overloads pass false as the last v_2.c argument, while the video overloads
     * below pass true; that flag is their only difference.
     */
    public static Bundle createAdMobInterstitialRequestBundle(String slot) {
        try {
            return v_2.c(slot, null, false);
        } catch (Throwable t) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
            return new Bundle();
        }
    }

    public static Bundle createAdMobInterstitialRequestBundle(String slot, Map<String, String> params) {
        try {
            return v_2.c(slot, params, false);
        } catch (Throwable t) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
            return new Bundle();
        }
    }

    public static Bundle createAdMobInterstitialVideoRequestBundle(String slot) {
        try {
            return v_2.c(slot, null, true);
        } catch (Throwable t) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
            return new Bundle();
        }
    }

    public static Bundle createAdMobInterstitialVideoRequestBundle(String slot, Map<String, String> params) {
        try {
            return v_2.c(slot, params, true);
        } catch (Throwable t) {
            Log.e("AnyManagerSDK", "Amazon SDK not found");
            return new Bundle();
        }
    }

    /**
     * Unlike the other methods, this one has no try/catch, so if APSAdMobCustomEvent cannot be
     * loaded at run time, the error reaches the caller.
     */
    public static Class<? extends MediationExtrasReceiver> getAPSAdMobCustomEventClass() {
        return APSAdMobCustomEvent.class;
    }
}
