package yandexads

import android.app.Activity

/**
 * Yandex interstitials. No Yandex interstitial SDK is served (see stubs/), so no ad is ever
 * loaded and the flow goes on at once with "ad_not_loaded".
 */
object YandexInterstitialManager {
    @JvmStatic
    fun show(activity: Activity, isSplash: Boolean, onDismiss: (String) -> Unit) {
        // Called before show returns, so the caller's dismiss handling runs synchronously, inside
        // this call.
        onDismiss("ad_not_loaded")
    }
}
