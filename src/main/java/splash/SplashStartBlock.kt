package splash

import com.torrovel.languagetranslate.newUI.newSplash.SplashFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Starts the splash countdown and the splash interstitial load, while the splash is still shown. */
class SplashStartBlock(
    private val fragment: SplashFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both steps are skipped if the splash is gone by the time this runs; the ad load also
        // needs an activity.
        if (fragment.isAdded && !fragment.isDetached) {
            fragment.startTimerWithShowAd()
            fragment.activity?.let { fragment.loadInterstitialAd(it) }
        }
    }
}
