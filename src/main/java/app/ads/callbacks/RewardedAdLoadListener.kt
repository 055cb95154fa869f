/*
 * Routes rewarded ad load results to one of three kinds of owner chosen by the integer mode. Mode
 * 0 uses a RewardedAdHolder, mode 1 a RewardedAdWrapper, and on success both attach their own full
 * screen callback and store the ad in their state. Any other mode treats the target as an (Int) ->
 * Unit function, reporting 1 for failure and 2 for success, and writes the ad and the hasPremium
 * flag into shared objects.
 */
package app.ads.callbacks

import android.util.Log
import app.ads.RewardedAdLoader
import app.ads.wrappers.RewardedAdWrapper
import app.language3.LanguageConfig
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

// Forwards rewarded ad load results to the owner chosen by [mode].
class RewardedAdLoadListener(val target: Any?, val mode: Int) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (mode) {
            0 -> {
                super.onAdFailedToLoad(adError)
                (target as RewardedAdHolder).listener.onAdFailedToLoad(adError.code, adError.toString())
            }

            1 -> {
                super.onAdFailedToLoad(adError)
                (target as RewardedAdWrapper).listener.onAdFailedToLoad(adError.code, adError.toString())
            }

            else -> {
                Log.d("rewarded_ad_log", "Failed to load: " + adError.message)
                (target as (Int) -> Unit).invoke(1)
                // On failure the shared ad is cleared and hasPremium is set to true, after the
                // function has been notified.
                RewardedAdLoader.rewardedAd = null
                LanguageConfig.hasPremium = true
            }
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        when (mode) {

            0 -> {
                super.onAdLoaded(ad)
                val holder = target as RewardedAdHolder
                // The listener hears of the load before the ad is stored, so it cannot read the ad
                // from state yet; the optional loadListener runs after storage and can.
                holder.listener.onAdLoaded()

                // The callback is attached before the ad is stored, so any later show of this ad
                // reports its events to the holder's callback.
                ad.fullScreenContentCallback = holder.fullScreenCallback
                holder.state.rewardedAd = ad
                holder.loadListener?.onAdLoaded()
            }

            1 -> {
                super.onAdLoaded(ad)
                val wrapper = target as RewardedAdWrapper
                wrapper.listener.onAdLoaded()

                ad.fullScreenContentCallback = wrapper.fullScreenCallback
                wrapper.state.rewardedAd = ad
                wrapper.loadListener?.onAdLoaded()
            }

            else -> {
                Log.d("rewarded_ad_log", "Rewarded Ad " + " loaded.")
                (target as (Int) -> Unit).invoke(2)
                // Code 2 reaches the function before the ad is stored here and before hasPremium
                // is set to false.
                RewardedAdLoader.rewardedAd = ad
                LanguageConfig.hasPremium = false
            }
        }
    }
}
