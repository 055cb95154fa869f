/*
 * Loads a Yandex app-open ad through one AppOpenAdLoader and shows it on an activity held by a
 * weak reference. The constructor makes this object the loader's listener and registers a
 * process-lifecycle observer whose callback is showAppOpenAd, plus activity lifecycle callbacks.
 * loadAd starts a request. The load callbacks clear the in-progress flags and store the ad in
 * companion state. showAppOpenAd then either shows that stored ad or starts a new load.
 */
package app.openad

import android.app.Activity
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.torrovel.languagetranslate.R
import com.google.firebase.messaging.h_2
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import listener.AppOpenAdShowListener
import logging.AdLogger
import app.observer.LifecycleCallbackObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class AppOpenAdManager(application: Application) : AppOpenAdLoadListener {

    companion object {
        /**
         * Kept in the companion, so a loaded ad is shared by every AppOpenAdManager instance and
         * outlives any single one.
         */
        var loadedAd: AppOpenAd? = null
        var loadedTime: Long = 0
    }

    val appOpenAdLoader: AppOpenAdLoader
    val adRequestConfig: AdRequestConfiguration
    val isLoadingAd = AtomicBoolean(false)

    var isLoading = false

    init {
        val callbackObserver = LifecycleCallbackObserver { this.showAppOpenAd() }
        val activityLifecycleCallbacks = h_2(this)
        appOpenAdLoader = AppOpenAdLoader(application)
        appOpenAdLoader.setAdLoadListener(this)
        val adUnitId = application.getString(R.string.InterstitialId)
        adRequestConfig = AdRequestConfiguration
            .Builder(adUnitId)
            .build()

        ProcessLifecycleOwner.get().lifecycle.addObserver(callbackObserver)
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /**
     * Starts loading an ad unless a load is already in progress.
     */
    fun loadAd() {
        // The plain flag is a fast early exit. The compareAndSet below still lets only one caller
        // start a request if two pass this check at once.
        if (isLoading) {
            return
        }

        if (isLoadingAd.compareAndSet(false, true)) {
            isLoading = true
            appOpenAdLoader.loadAd(adRequestConfig)
            AdLogger.log(this,"Yandex AppOpenAd Called")
        }
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        // Both flags must be reset here, or every later loadAd call would return early and no
        // retry could ever start.
        isLoading = false
        isLoadingAd.set(false)
        AdLogger.log(this,"Yandex AppOpenAd failed to load")
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        isLoading = false
        loadedAd = ad
        isLoadingAd.set(false)
        AdLogger.log(this,"Yandex AppOpen Ad Loaded")
    }

    val showFullScreenContentCallback = AppOpenAdShowListener(this, 27)

   /**
    * Returns without showing or loading when activityRef is null or its activity has been
    * collected. Otherwise it shows the stored ad, or starts a load when there is none.
    */
   private fun showAppOpenAd() {
        val x: Activity =
            activityRef?.get() ?: return
        if (loadedAd != null) {
            loadedAd!!.setAdEventListener(showFullScreenContentCallback)
            loadedAd!!.show(x)
        }
        else loadAd()
    }

    /**
     * Weak, so the manager does not keep an activity alive after the system has finished with it.
     */
    var activityRef: WeakReference<Activity>? = null
}
