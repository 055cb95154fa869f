/*
 * Exposes one entry point that reports an ad-loading state to its caller as an integer through a
 * callback, and keeps the loaded ad in a shared nullable field. In the load path, 3 means there is
 * no network; otherwise the request goes to RewardedAdLoadListener, built with the same callback
 * and the code 2.
 */
package app.ads

import app.ads.callbacks.RewardedAdLoadListener

import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd

import com.torrovel.languagetranslate.R

import app.language3.LanguageConfig
import app.utils.isNetworkAvailable

object RewardedAdLoader {
    @JvmField
    var rewardedAd: RewardedAd? = null


    @JvmStatic
    fun loadRewardedAd(
        context: Context,callBack:(adLoaderState:Int) -> Unit){
        // the loading branch is switched off, so callers always receive 4
        if(1 == 0){
            if(context.isNetworkAvailable()) {
                Log.d(
                    "rewarded_ad_log",
                    "load rewarded ad called with: ${context.resources.getString(R.string.rewarded_ad_id)}"
                )
                LanguageConfig.hasPremium = false
                val adRequest = AdRequest.Builder().build()
                RewardedAd.load(context,context.resources.getString(R.string.rewarded_ad_id) , adRequest, RewardedAdLoadListener(callBack, 2))
            }else{
                callBack(3)
            }
        }else{
            callBack(4)
        }
    }
}
