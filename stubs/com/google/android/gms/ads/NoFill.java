// Stand-in for the AdMob SDK's ad serving: no ad ever fills, so each load fails later on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private NoFill() {}

    static LoadAdError error() {
        // 3 is the SDK's no-fill code, the same a real empty fill gives.
        return new LoadAdError(3, "No fill: ads are not served in this build.", "com.google.android.gms.ads");
    }

    public static void report(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error()));
    }

    /** The listener is read when the failure is delivered, so one set after loadAd hears it. */
    static void report(AdView view) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = view.getAdListener();
            if (listener != null) listener.onAdFailedToLoad(error());
        });
    }

    static void report(AdListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(error()));
    }
}
