/*
 * Suspends for delayMs, then, if the fragment still has an activity, has a new NativeAdLoader
 * request the native ad unit from resources under the "home" placement. The activity is read only
 * after the delay.
 */
package app.home.callbacks

import ads4.NativeAdLoader
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.newUI.newHome.NewHomeFragment
import kotlinx.coroutines.delay

internal suspend fun homeGreetingCoroutine(delayMs: Long, fragment: NewHomeFragment) {
    delay(delayMs)
    val activity = fragment.activity
    if (activity != null) {
        NativeAdLoader(activity)
            .requestNativeAd(activity.resources.getString(R.string.native_id), "home")
    }
}
