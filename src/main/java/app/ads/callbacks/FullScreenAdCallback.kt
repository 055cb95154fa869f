/*
 * Routes each full screen ad lifecycle event to one of six kinds of owner, chosen by the integer
 * mode given at construction. Modes 0 to 3 cast the target to a holder or wrapper and forward the
 * event to its listener. Mode 4 treats the target as an AppOpenTimer and updates shared showing
 * flags, the held ad and the last shown time. Any other mode treats the target as an (Int) -> Unit
 * function and reports events to it as numeric codes, updating RewardedAdLoader and
 * LanguageConfig. A target whose type does not match its mode throws ClassCastException when the
 * first event arrives.
 */
package app.ads.callbacks

import appopen.AppOpenTimer
import ads3.InterstitialAdManager
import android.util.Log
import app.ads.RewardedAdLoader
import app.ads.wrappers.FullScreenAdHolder
import app.ads.wrappers.RewardedAdWrapper
import app.language3.LanguageConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import java.util.Calendar

// Forwards full screen ad events to the owner chosen by [mode].
class FullScreenAdCallback(val target: Any?, val mode: Int) :
    FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // Mode 4 and the function mode do not call super here; all other modes call it before
        // notifying their listener.
        when (mode) {

            0 -> {
                super.onAdDismissedFullScreenContent()
                (target as BaseAdHolder).listener.onAdClosed()
            }

            1 -> {
                super.onAdDismissedFullScreenContent()
                (target as RewardedAdHolder).listener.onAdClosed()
            }

            2 -> {
                super.onAdDismissedFullScreenContent()
                (target as FullScreenAdHolder).listener.onAdClosed()

            }

            3 -> {
                super.onAdDismissedFullScreenContent()
                (target as RewardedAdWrapper).listener.onAdClosed()
            }

            4 -> {
                Log.d("app_open_ad_log", "app open ad dismissed")
                (target as AppOpenTimer).appOpenAd = null
                // Both flags are cleared together because the show event for mode 4 sets them
                // together.
                AppOpenTimer.isShowing = false
                InterstitialAdManager.isShowing = false
                target.releaseAd()
                // Records the dismissal moment in epoch milliseconds on AppOpenTimer, so the last
                // shown time reflects when the ad closed.
                AppOpenTimer.lastShownTime = Calendar.getInstance().timeInMillis
            }


            else -> {
                Log.d("rewarded_ad_log", "Rewarded Ad was dismissed.")
                (target as (Int) -> Unit).invoke(1)
                LanguageConfig.hasPremium = true
                RewardedAdLoader.rewardedAd = null
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Modes 0 to 3 pass the numeric error code and the full error text to their listener.
        when (mode) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as BaseAdHolder).listener.onAdFailedToShow(
                    adError.code,
                    adError.toString()
                )
            }

            1 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as RewardedAdHolder).listener.onAdFailedToShow(
                    adError.code,
                    adError.toString()
                )
            }

            2 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as FullScreenAdHolder).listener.onAdFailedToShow(
                    adError.code,
                    adError.toString()
                )
            }

            3 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as RewardedAdWrapper).listener.onAdFailedToShow(
                    adError.code,
                    adError.toString()
                )
            }

            4 -> {
                // For app open ads a failed show is only logged; the showing flags and the held ad
                // are left unchanged.
                super.onAdFailedToShowFullScreenContent(adError)
                Log.d("app_open_ad_log", "app open ad failed to show: due to: ${adError.message}")
            }

            else -> {
                Log.d("rewarded_ad_log", "Rewarded Ad failed to show.")
                // The shared rewarded ad is cleared before the function receives code 2, so the
                // function already sees it as null.
                RewardedAdLoader.rewardedAd = null
                (target as (Int) -> Unit).invoke(2)
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        // Code 3 for the function mode marks the ad as on screen.
        when (mode) {
            0 -> {
                super.onAdShowedFullScreenContent()
                (target as BaseAdHolder).listener.onAdOpened()
            }

            1 -> {
                super.onAdShowedFullScreenContent()
                (target as RewardedAdHolder).listener.onAdOpened()
            }

            2 -> {
                super.onAdShowedFullScreenContent()
                (target as FullScreenAdHolder).listener.onAdOpened()
            }

            3 -> {
                super.onAdShowedFullScreenContent()
                (target as RewardedAdWrapper).listener.onAdOpened()
            }

            4 -> {
                // Setting both flags when the app open ad appears matches the reset done on
                // dismissal.
                InterstitialAdManager.isShowing = true
                AppOpenTimer.isShowing = true
            }

            else -> {
                Log.d("rewarded_ad_log", "Rewarded Ad showed fullscreen content.")
                LanguageConfig.adView
                // Shown rewarded content sets hasPremium to false, and a dismissal in the same
                // mode sets it back to true.
                LanguageConfig.hasPremium = false
                (target as (Int) -> Unit).invoke(3)
            }
        }
    }

    override fun onAdImpression() {
        // Only modes 0 to 3 forward impressions to a listener; the function mode only calls super.
        when (mode) {
            0 -> {
                super.onAdImpression()
                (target as BaseAdHolder).listener.onAdImpression()
            }

            1 -> {
                super.onAdImpression()
                (target as RewardedAdHolder).listener.onAdImpression()
            }

            2 -> {
                super.onAdImpression()
                (target as FullScreenAdHolder).listener.onAdImpression()
            }

            3 -> {
                super.onAdImpression()
                (target as RewardedAdWrapper).listener.onAdImpression()
            }

            4 -> {
                super.onAdImpression()
                Log.d("app_open_ad_log", "app open ad impression")
            }

            else -> {
                super.onAdImpression()
            }
        }
    }

    override fun onAdClicked() {
        // Mode 4 falls through to the default branch here, so app open clicks only call super.
        when (mode) {
            0 -> {
                super.onAdClicked()
                (target as BaseAdHolder).listener.onAdClicked()
            }

            1 -> {
                super.onAdClicked()
                (target as RewardedAdHolder).listener.onAdClicked()
            }

            2 -> {
                super.onAdClicked()
                (target as FullScreenAdHolder).listener.onAdClicked()
            }

            3 -> {
                super.onAdClicked()
                (target as RewardedAdWrapper).listener.onAdClicked()
            }

            else -> {
                super.onAdClicked()
            }
        }
    }
}
