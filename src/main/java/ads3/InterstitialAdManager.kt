/*
 * Singleton that loads and shows one AdMob interstitial at a time, allowing a show only when
 * enough seconds have passed since the last interstitial, more than 10 seconds have passed since
 * the last app-open ad, and no ad is already showing. showAd checks these conditions, then either
 * posts showAdIfReady after 600 ms behind a loading dialog or starts a load through loadAd.
 * Outcomes reach the caller as reason strings passed to dismissCallback. loadAd and showAdIfReady
 * share interstitialAd, isLoading and isShowing, and a shown ad is dropped, so each show needs a
 * fresh load.
 */
package ads3

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import app.language3.LanguageConfig
import app.speech2.TranslationFragment
import app.ui.LoadingDialog
import appopen.AppOpenTimer
import com.torrovel.languagetranslate.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.d
import app.utils.isNetworkAvailable
import utils.ActivityUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The object keeps a fragment, a Handler and listeners in static fields, which stay referenced
 * until they are replaced or set to null.
 */
@SuppressLint("StaticFieldLeak")
object InterstitialAdManager {
    // Premium flag; always set, so interstitials are never loaded or shown
    private const val IS_PREMIUM = true

    /**
     * The one ready ad; null while loading, after a failed load, and after the ad is dismissed or
     * fails to show.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Prevents parallel loads: set before a load starts and cleared in both load callbacks.
     */
    var isLoading = false
    var adState: TranslationFragment? = null
    /**
     * Holds the Handler from the most recent delayed show; each showAd that finds an ad replaces
     * it.
     */
    var handler: Handler? = null

    /** The splash, which ends its countdown as soon as an interstitial is ready. */
    var navListener: OnboardingNavListener? = null

    /** The screen that hears when an interstitial shows and closes. */
    var listener: OnboardingNavListener? = null
    /**
     * Epoch millis of the last show attempt; 0 means none, so secondsSince returns the seconds
     * since the epoch and the interval check passes.
     */
    private var lastInterstitialTime: Long = 0

    /**
     * True from the moment showAdIfReady commits to a show until the ad is dismissed or fails to
     * show.
     */
    var isShowing = false
    /**
     * Starts as LanguageConfig.batchSize; showAd raises it to at least 10 before it checks the
     * interval.
     */
    private var minIntervalSeconds: Int = LanguageConfig.batchSize

    /**
     * Starts a load only when not premium, online, with no ad held and no load in flight;
     * otherwise it returns without any callback.
     */
    fun loadAd(activity: Activity, admobId: String) {
        if (IS_PREMIUM.not() && activity.isNetworkAvailable() && interstitialAd == null && isLoading.not()) {
            d(this, "Load interstitial called with: $admobId")
            isLoading = true
            InterstitialAd.load(activity, admobId, AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        isLoading = false
                        // Tells the splash that an ad is ready.
                        navListener?.onSplashFinished()

                    }

                    // Clearing both fields lets a later showAd or showAdIfReady try loading again.
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        interstitialAd = null
                        isLoading = false
                    }
                })
        }
    }

    /**
     * Whole seconds since an epoch-millis time, truncated toward zero; for example, a time 10,900
     * ms ago gives 10, which does not exceed a 10-second limit.
     */
    fun secondsSince(time: Long): Int {
        val currentTime = Calendar.getInstance().timeInMillis
        val elapsedTimeMillis = currentTime - time
        return TimeUnit.MILLISECONDS.toSeconds(elapsedTimeMillis).toInt()
    }
    /**
     * Also zeroes the app-open timestamp, so both time checks pass on the next call; a held ad is
     * dropped without being shown.
     */
    fun reset(){
        lastInterstitialTime = 0
        AppOpenTimer.lastShownTime = 0
        interstitialAd = null
        isLoading = false
        isShowing = false

    }

    /**
     * Decides whether an interstitial may show now; the show itself happens later in
     * showAdIfReady, and each refusal is reported through dismissCallback.
     */
    fun showAd(
        activity: Activity,
        admobId: String = activity.resources.getString(R.string.admob_full_screen_id),
        @Suppress("unused") screenName: String = "",
        screenCapFlag: Boolean = false,
        dismissCallback: (String) -> Any?
    ) {


        // Zeroing both timestamps makes both time checks pass for this call.
        if (screenCapFlag) {
            AppOpenTimer.lastShownTime = 0
            lastInterstitialTime = 0

        }

        // Enforces a 10-second floor: batchSize 4 gives 10, and batchSize 30 gives 30.
        minIntervalSeconds =
            if (LanguageConfig.batchSize < 10) 10 else LanguageConfig.batchSize

        // The interval checks use strict greater-than, so exactly minIntervalSeconds elapsed still
        // counts as too soon.
        if (IS_PREMIUM.not() && secondsSince(lastInterstitialTime) > minIntervalSeconds && !isShowing && secondsSince(
                AppOpenTimer.lastShownTime
            ) > 10
        ) {
            if (interstitialAd != null) {
                // The dialog covers the 600 ms wait, after which showAdIfReady checks everything
                // again before showing.
                LoadingDialog.showLoadingDialog(activity, null)
                handler = Handler(Looper.getMainLooper()).apply {
                    postDelayed({
                        showAdIfReady(activity, dismissCallback)
                    }, 600)
                }
            } else {
                // With no ad ready, this starts a load for a later call and reports the miss at
                // once, so the caller goes on without an ad.
                if (!isLoading) {
                    loadAd(activity, admobId)
                }
                // The string is built after loadAd, so when a load has just started it reads
                // ad_is_null_loading_true.
                dismissCallback("ad_is_null_loading_$isLoading")
                try {
                    LoadingDialog.loadingDialog?.dismiss()
                    LoadingDialog.loadingDialog = null
                } catch (e: IllegalArgumentException) {
                }
                isShowing = false
            }
        } else {
            // If a check failed, a network with a Wi-Fi, cellular or Ethernet transport is looked
            // for first; without one the outcome is network_error.
            val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = manager.activeNetwork
            if (network != null) {
                val caps = manager.getNetworkCapabilities(network)
                if (caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    // Reports only the first failing check, in a fixed order: premium,
                    // interstitial interval, already showing, app-open interval.
                    when {
                        IS_PREMIUM -> {
                            d(this, "is_premium")
                            dismissCallback("is_premium")
                            return
                        }

                        secondsSince(lastInterstitialTime) <= minIntervalSeconds -> {
                            d(this, "inter_capping")
                            dismissCallback("inter_capping")
                            return
                        }

                        isShowing -> {
                            d(this, "already_showing_ad")
                            dismissCallback("already_showing_ad")
                            return
                        }

                        secondsSince(AppOpenTimer.lastShownTime) <= 10 -> {
                            d(this, "app_open_capping")
                            dismissCallback("app_open_capping")
                            return
                        }

                        else -> return
                    }
                }
            }
            // Reached when there is no active network, no capabilities, or none of the three
            // transports.
            d(this, "network_error")
            dismissCallback("network_error")
        }
    }


    /** Shows an interstitial when one may show, then runs action once the flow may go on. */
    fun showAdAndExecute(activity: Activity, screenName: String = "", isSplash: Boolean = false, action: () -> Unit) {
        // action runs only for reason strings that ActivityUtils.isAdAvailable accepts; for any
        // other outcome, action is not called.
        showAd(activity, screenName = screenName, screenCapFlag = isSplash) { result ->
            if (ActivityUtils.isAdAvailable(result)) action()
        }
    }

    /**
     * Checks premium and network again, shows the held ad, and drops it after dismissal or a
     * failed show; with no ad held, it starts a load and reports the miss.
     */
    @SuppressLint("MissingPermission")
    fun showAdIfReady(activity: Activity,
        dismissCallback: (String) -> Any?
    ) {
        val admobId = activity.resources.getString(R.string.admob_full_screen_id)
        if (IS_PREMIUM.not() && activity.isNetworkAvailable() ) {
            if (interstitialAd != null) {
                LoadingDialog.showLoadingDialog(activity, null)
                // Set before the coroutine starts, so a showAd arriving meanwhile fails its
                // isShowing check.
                isShowing = true
                // The coroutine switches to Main at once, where interstitialAd is read again, so
                // an ad cleared in the meantime takes the fallback branch.
                CoroutineScope(Dispatchers.IO)
                    .launch() {
                        withContext(Dispatchers.Main) {
                            interstitialAd
                                ?.run {
                                    // Both timestamps are set before show is called, so both
                                    // intervals count from this attempt even if the show then
                                    // fails.
                                    lastInterstitialTime = Calendar.getInstance().timeInMillis
                                    AppOpenTimer.lastShownTime = Calendar.getInstance().timeInMillis
                                    // ad_showed is reported before the ad is on screen; later
                                    // dismissal or failure sends a second callback.
                                    dismissCallback("ad_showed")

                                    // The callback is attached before show is called so that no
                                    // show event is missed.
                                    fullScreenContentCallback = object : FullScreenContentCallback() {
                                        override fun onAdFailedToShowFullScreenContent(error: AdError) {
                                            super.onAdFailedToShowFullScreenContent(error)
                                            isShowing = false
                                            dismissCallback(
                                                ("ad_failed_" + error.message)
                                            )
                                            // The failed ad is dropped so that the next attempt
                                            // loads a fresh one.
                                            interstitialAd = null
                                            try {
                                                LoadingDialog.loadingDialog?.dismiss()
                                                LoadingDialog.loadingDialog = null
                                            } catch (e: IllegalArgumentException) {
                                            }

                                        }

                                        override fun onAdDismissedFullScreenContent() {

                                            super.onAdDismissedFullScreenContent()
                                            isShowing = false
                                            dismissCallback("ad_dismissed")
                                            // The screen listener hears of the dismissal after the
                                            // caller's callback has run.
                                            listener?.onAdDismissed()
                                            interstitialAd = null
                                            try {
                                                LoadingDialog.loadingDialog?.dismiss()
                                                LoadingDialog.loadingDialog = null
                                            } catch (e: IllegalArgumentException) {
                                            }
                                        }

                                        override fun onAdShowedFullScreenContent() {
                                            super.onAdShowedFullScreenContent()
                                            listener?.onAdShown()
                                            // The loading dialog stays up behind the ad and closes
                                            // 10 s after the ad appears, unless dismissal or
                                            // failure has already closed it.
                                            CoroutineScope(Dispatchers.Main)
                                                .launch {
                                                    delay(10000)
                                                    try {
                                                        LoadingDialog.loadingDialog?.dismiss()
                                                        LoadingDialog.loadingDialog = null
                                                    } catch (e: IllegalArgumentException) {
                                                    }
                                                }
                                        }
                                    }

                                    try {
                                        show(activity)
                                    } catch (e: Exception) {
                                    }

                                } ?: run {
                                // The ad was cleared between the null check and the switch to
                                // Main, so isShowing is undone and the miss is reported.
                                isShowing = false
                                try {
                                    LoadingDialog.loadingDialog?.dismiss()
                                    LoadingDialog.loadingDialog = null
                                } catch (e: IllegalArgumentException) {
                                }
                                dismissCallback("ad_is_null_loading_$isLoading")
                            }
                        }

                    }
            } else {
                if (!isLoading) {
                    loadAd(activity, admobId)
                }
                dismissCallback("ad_is_null_loading_$isLoading")
                try {
                    LoadingDialog.loadingDialog?.dismiss()
                    LoadingDialog.loadingDialog = null
                } catch (e: IllegalArgumentException) {
                }
                isShowing = false
            }
        }else if(activity.isNetworkAvailable().not()){
            // This path checks the network before premium, whereas showAd reports premium first.
            dismissCallback("network_error")
        }else if (IS_PREMIUM) {
            dismissCallback("is_premium")
        } else if (secondsSince(lastInterstitialTime) <= minIntervalSeconds) {
            dismissCallback("inter_capping")
        } else if (isShowing) {
            dismissCallback("already_showing_ad")
        } else if (secondsSince(AppOpenTimer.lastShownTime) <= 10) {
            dismissCallback("app_open_capping")
        }
    }

}
