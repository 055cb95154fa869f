// Stand-in for the AdMob SDK's AdRequest: a banner, native or full-screen ad request.
package com.google.android.gms.ads;

import android.os.Bundle;
import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class AdRequest {
    protected AdRequest() {}

    public static class Builder {
        /** Network extras only steer a real ad network, and none is reached here. */
        public Builder addNetworkExtrasBundle(Class<? extends MediationExtrasReceiver> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
