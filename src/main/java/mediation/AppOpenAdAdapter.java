package mediation;

import com.google.android.gms.ads.mediation.MediationAdCallback;

/** A mediated app-open ad; the callback is set once the ad has loaded and reports its events. */
public class AppOpenAdAdapter {
    /**
     * Stays null until the ad has loaded, so check it before reporting events.
     */
    public MediationAdCallback adCallback;
}
