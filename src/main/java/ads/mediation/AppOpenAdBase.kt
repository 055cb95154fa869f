package ads.mediation

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration

/** A mediated app-open ad: its configuration, the load callback, and the network's splash ad once loaded. */
abstract class AppOpenAdBase(
    @JvmField val configuration: MediationAppOpenAdConfiguration,
    @JvmField val callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : MediationAppOpenAd {
    /**
     * Starts null and is set only from outside this class, once the network's splash ad has
     * loaded.
     */
    @JvmField
    var splashAd: SplashAd? = null

    /** A loaded splash ad; payload is the network's own handler. */
    class SplashAd(@JvmField val payload: Any?)
}
