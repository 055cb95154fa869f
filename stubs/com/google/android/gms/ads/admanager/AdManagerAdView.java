// Stand-in for the AdMob SDK's AdManagerAdView: an Ad Manager banner whose loads never fill.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class AdManagerAdView extends AdView {
    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... sizes) {
        // Only the first size counts here; the SDK may serve any listed size.
        setAdSize(sizes.length == 0 ? null : sizes[0]);
    }
}
