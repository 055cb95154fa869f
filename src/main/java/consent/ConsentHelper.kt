package consent

import android.app.Activity
import ads3.InterstitialAdManager
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import logging.AdLogger

/**
 * The ad flow of the regions that must ask for consent: the consent form runs first (when
 * required), then the interstitial step; callback always hears the interstitial's result, so the
 * caller goes on whether or not an ad shows.
 */
object ConsentHelper {
    @JvmStatic
    val instance: ConsentHelper
        get() = this

    /** Gathers consent, then passes the interstitial result to callback. */
    @JvmStatic
    fun show(activity: Activity, isSplash: Boolean, callback: (String) -> Any?) {
        // canRequestAds below is read only after this update and the form have finished.
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                // The form shows only when consent is required; otherwise this callback runs at
                // once with no error.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    if (formError != null) AdLogger.log(this, "consent form: ${formError.message}")
                    // This is checked after the form, so a consent just given counts; a form error
                    // still reaches this check.
                    if (consentInformation.canRequestAds()) {
                        // isSplash becomes screenCapFlag, and the callback hears whatever result
                        // the interstitial step gives.
                        InterstitialAdManager.showAd(activity, screenCapFlag = isSplash) { callback(it) }
                    } else {
                        // No ad is allowed, yet the caller still gets a result and goes on.
                        callback("consent_not_given")
                    }
                }
            },
            { error ->
                AdLogger.log(this, "consent update failed: ${error.message}")
                // A failed update skips both the form and the ad but still calls back.
                callback("consent_error")
            }
        )
    }

    /**
     * Every alias below runs show; its Boolean is passed as isSplash, whatever the parameter is
     * named.
     */
    @JvmStatic
    fun requestConsent(activity: Activity, isSplash: Boolean, callback: (String) -> Any?) = show(activity, isSplash, callback)

    @JvmStatic
    fun showConsent(activity: Activity, isSplash: Boolean, callback: (String) -> Any?) = show(activity, isSplash, callback)

    fun showConsentForm(activity: Activity, isSplash: Boolean, callback: (String) -> Any?) = show(activity, isSplash, callback)

    @JvmStatic
    fun showPrivacyConsent(activity: Activity, isSplash: Boolean, callback: (String) -> Any?) = show(activity, isSplash, callback)

    @JvmStatic
    fun loadAndShow(activity: Activity, isIntegrator: Boolean, callback: (String) -> Any?) = show(activity, isIntegrator, callback)

    @JvmStatic
    fun canRequestAd(activity: Activity, isNetworkPresent: Boolean, callback: (String) -> Any?) = show(activity, isNetworkPresent, callback)

    /** Starts the interstitial load for a later show; callback hears that the load was asked for. */
    @JvmStatic
    fun loadInterstitial(activity: Activity, adUnitId: String, callback: (String) -> Any?) {
        InterstitialAdManager.loadAd(activity, adUnitId)
        // This is called as soon as the load is asked for, not when the ad has loaded.
        callback("load_requested")
    }
}
