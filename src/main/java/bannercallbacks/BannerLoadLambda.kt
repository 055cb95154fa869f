package bannercallbacks

import android.util.Log

/** Told how a banner load ended; kind 1 is the conversation screen's banner. */
class BannerLoadLambda(private val kind: Int) : (String?) -> Unit {
    override fun invoke(result: String?) {
        // Only logs the result; a null result is printed as null.
        Log.d("banner_ad_log", "banner $kind: $result")
    }
}
