package com.applovin.impl;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.sdk.j;

/**
 * The click hand-off of an AppLovin full-screen ad, as the app's merged click listener
 * (SpeakOrAdClickListener, ad branch) calls it. No ad is ever loaded here, so there is no ad page
 * for a click to open.
 */
public final class s1_2 {
    /**
     * Never instantiated; T is called statically and ignores all its arguments.
     */
    private s1_2() {
    }

    public static void T(s1_2 ad, Activity activity, j sdk, View view) {
    }
}
