/*
 * Waits half a second, then shows an interstitial ad on the hosting MainActivity when analytics is
 * enabled and no overlay was requested.
 */
package app.favourites2

import ads3.InterstitialAdManager
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.favourites.FavouritesFragment
import kotlinx.coroutines.delay

suspend fun favouritesAdCoroutine(fragment: FavouritesFragment) {
    delay(500)
    val mainActivity = fragment.activity
    if (mainActivity == null || mainActivity !is MainActivity) return

    if (LanguageConfig.analyticsEnabled && !MainActivity.overlayRequested) {
        InterstitialAdManager.showAd(
            mainActivity,
            dismissCallback = {

            }
        )
    }
    // Reset whether or not the ad showed, so one request suppresses only one ad.
    MainActivity.overlayRequested = false
}
