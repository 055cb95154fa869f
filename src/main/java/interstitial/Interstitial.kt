package interstitial

import android.app.Activity
import ads3.InterstitialAdManager

/** Shows an interstitial when one may show; [onAdClosed] gets the result once the flow may go on. */
fun showInterstitialAd(activity: Activity, screenName: String = "", onAdClosed: (String) -> Any?) {
    // screenName is passed through unchanged, and onAdClosed's return value is ignored.
    InterstitialAdManager.showAd(activity, screenName = screenName) { result -> onAdClosed(result) }
}
