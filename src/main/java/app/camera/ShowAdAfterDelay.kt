/*
 * Pauses 500 ms. Then, while the fragment still has an activity and camera permission, it shows an
 * interstitial unless packages are disabled or an overlay was requested.
 */
package app.camera

import ads3.InterstitialAdManager
import app.floating.AdCallbackImpl
import app.language3.LanguageConfig
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import kotlinx.coroutines.delay

suspend fun showAdAfterDelay(fragment: CameraFragment) {
    delay(500)
    fragment.activity?.let { activity ->
        if (fragment.hasCameraPermission()) {
            if (LanguageConfig.isPackageEnabled && !MainActivity.overlayRequested) {
                InterstitialAdManager.showAd(activity = activity, dismissCallback = { AdCallbackImpl(19)(it) })
            }
            // Reset even when no ad showed, so one request skips only one ad.
            MainActivity.overlayRequested = false
        }
    }
}
