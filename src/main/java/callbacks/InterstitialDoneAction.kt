package callbacks

import android.util.Log

/** Told how the interstitial shown when a screen opens (kind 22) ended; the screen goes on either way. */
class InterstitialDoneAction(private val kind: Int) : (String) -> Unit {
    /**
     * Only logs, so the result never changes the screen's flow.
     */
    override fun invoke(result: String) {
        Log.d("interstitial_ad_log", "screen $kind: $result")
    }
}
