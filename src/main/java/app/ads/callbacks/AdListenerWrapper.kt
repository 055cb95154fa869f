/*
 * Routes AdMob listener events to different owners, chosen by the integer passed as mode. Modes 0
 * and 1 forward every event to a BannerAdState's listener. Modes 2 and 3 update the shared
 * NativeAdLoader state (isLoading, cachedAd) and notify the application-wide nativeAdCallback;
 * mode 2 also answers an AdLoadCallback. Mode 4 handles a CameraFragment banner, and any other
 * mode treats target as a HomeFragment exit banner.
 */
package app.ads.callbacks

import com.torrovel.languagetranslate.common.app.MyApplication
import logging.AdLogger
import app.languageselection.AdLoadCallback
import ads.revenue.AdRevenueTracker
import ads4.NativeAdLoader
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import app.ads.wrappers.BannerAdState
import com.torrovel.languagetranslate.ui.camera.CameraFragment
import com.torrovel.languagetranslate.ui.home.HomeFragment
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

// Forwards banner and native ad events to the owner chosen by [mode].
class AdListenerWrapper(val target: Any?, val mode: Int) : AdListener() {

    /**
     * Each branch casts target to the type its mode expects, so target and mode must be paired by
     * the caller, or the cast throws ClassCastException.
     */
    override fun onAdLoaded() {
        when (mode) {

            // Modes 0 and 1 behave identically here and in every other callback.
            0 -> {
                super.onAdLoaded()
                val dialog = target as BannerAdState
                dialog.listener.onAdLoaded()
            }

            1 -> {
                super.onAdLoaded()
                val state = target as BannerAdState
                state.listener.onAdLoaded()
            }

            2 -> {
                super.onAdLoaded()
                // Cleared before any callback runs, so code started from these callbacks already
                // sees no load in progress.
                NativeAdLoader.isLoading = false
                // The cast, the non-null assertion on cachedAd and both callbacks sit inside this
                // try. If any of them throws, the exception is only logged, and steps after the
                // throwing one are skipped; for example, invoke(true, ...) never runs when
                // nativeAdCallback throws.
                try {
                    AdLogger.log(this, "ad loaded")
                    MyApplication.getInstance().nativeAdCallback?.onNativeAdLoaded(NativeAdLoader.cachedAd!!)
                    (target as AdLoadCallback).invoke(true, NativeAdLoader.cachedAd)
                } catch (e: Exception) {
                    AdLogger.log(this, "Exception: $e")
                }
            }

            // In mode 3, target carries the ad id string used to register revenue tracking on the
            // cached ad. Unlike mode 2, nothing here is inside a try.
            3 -> {
                super.onAdLoaded()
                NativeAdLoader.isLoading = false
                val adId: String = target as String
                AdRevenueTracker.registerPaidEventListener(NativeAdLoader.cachedAd, adId)
                AdLogger.log(this, "ad loaded")
                MyApplication.getInstance().nativeAdCallback?.onNativeAdLoaded(NativeAdLoader.cachedAd!!)
            }

            4 -> {
                super.onAdLoaded()
                Log.d("banner_ad_log", "on ad loaded")
            }

            else -> {
                // Any mode not matched above, including 5, lands here and casts target to
                // HomeFragment.
                Log.d("banner_ad_log", "exit banner on ad loaded")
                val h = target as HomeFragment
                h.isExitBannerLoading = false
                // The placeholder label is hidden and the frame shown only while the exit ad is on
                // screen; otherwise only the loading flag changes.
                if (h.isExitAdShown) {
                    h.exitAdBinding?.apply {
                        label?.visibility = View.INVISIBLE
                        frame?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        when (mode) {
            0 -> {
                super.onAdFailedToLoad(adError)
                val dialog = target as BannerAdState
                // The failed AdView is taken out of its container before the listener hears of the
                // failure, so the listener sees the container without it.
                dialog.views.apply {
                    adView?.let { container?.removeView(it) }
                }
                dialog.listener.onAdFailedToLoad(adError.code, adError.message)
            }

            1 -> {
                super.onAdFailedToLoad(adError)
                val state = target as BannerAdState
                state.views.apply {
                    adView?.let { container?.removeView(it) }
                }
                state.listener.onAdFailedToLoad(adError.code, adError.message)
            }

            // The failure path calls super in no native mode, and clears isLoading before
            // reporting. In mode 2 the caller's callback gets false and a null ad.
            2 -> {
                AdLogger.log(this, "Failed to load due to : ErrorCode = ${adError.code} && ErrorCause = ${adError.cause} && ErrorMessage = ${adError.message}")
                NativeAdLoader.isLoading = false
                (target as AdLoadCallback).invoke(false, null)
                MyApplication.getInstance().nativeAdCallback?.onAdFailedToLoad()
            }

            3 -> {
                AdLogger.log(this, "Failed to load due to : ErrorCode = ${adError.code} && ErrorCause = ${adError.cause} && ErrorMessage = ${adError.message}")
                NativeAdLoader.isLoading = false
                MyApplication.getInstance().nativeAdCallback?.onAdFailedToLoad()
            }

            // A failed camera banner hides the whole bannerLayout.
            4 -> {
                Log.d("banner_ad_log", "failed to load with error = ${adError.message}")
                super.onAdFailedToLoad(adError)
                (target as CameraFragment).binding.apply { bannerLayout.isVisible = false }
            }

            else -> {
                Log.d("banner_ad_log", "failed to load exit banner with error = ${adError.message}")
                val h = target as HomeFragment
                // The exit container is collapsed with GONE, so it takes no layout space, unlike
                // the INVISIBLE label on the success path.
                h.exitAdBinding?.container?.visibility = View.GONE
                h.isExitBannerLoading = false
            }
        }
    }

    override fun onAdImpression() {
        when (mode) {
            0 -> {
                super.onAdImpression()
                val dialog = target as BannerAdState
                dialog.listener.onAdImpression()
            }

            1 -> {
                super.onAdImpression()
                val state = target as BannerAdState
                state.listener.onAdImpression()
            }

            2 -> {
                super.onAdImpression()
                AdLogger.log(this, "ad impression")
                // After an impression the cached native ad is dropped, so later reads of
                // NativeAdLoader.cachedAd return null until another load stores one. The app
                // callback is told through its onAdClicked method.
                NativeAdLoader.cachedAd = null
                MyApplication.getInstance().nativeAdCallback?.onAdClicked()
            }

            3 -> {
                super.onAdImpression()
                AdLogger.log(this, "ad impression")
                NativeAdLoader.cachedAd = null
                MyApplication.getInstance().nativeAdCallback?.onAdClicked()

            }

            4 -> {
                Log.d("banner_ad_log", "on ad impression")
            }

            else -> {
                Log.d("banner_ad_log", "exit banner on ad impression")
                val h = target as HomeFragment

                // The impression shows the container unconditionally, and, unlike onAdLoaded, does
                // not check isExitAdShown.
                h.exitAdBinding?.apply {
                    container?.visibility = View.VISIBLE

                    label?.visibility = View.INVISIBLE

                    frame?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onAdOpened() {
        when (mode) {
            0 -> {
                super.onAdOpened()
                val dialog = target as BannerAdState
                dialog.listener.onAdOpened()
            }

            1 -> {
                super.onAdOpened()
                val state = target as BannerAdState
                state.listener.onAdOpened()
            }

            // Mode 5 swallows opened events entirely, not even calling super; every other
            // unmatched mode falls back to the base AdListener.
            5 -> {
            }

            else -> {
                super.onAdOpened()
            }
        }
    }

    override fun onAdClicked() {
        when (mode) {
            0 -> {
                super.onAdClicked()
                val dialog = target as BannerAdState
                dialog.listener.onAdClicked()
            }

            1 -> {
                super.onAdClicked()
                val state = target as BannerAdState
                state.listener.onAdClicked()
            }

            // The same mode-5 rule as in onAdOpened applies to clicks.
            5 -> {
            }

            else -> {
                super.onAdClicked()
            }
        }
    }

    override fun onAdClosed() {
        when (mode) {
            0 -> {
                super.onAdClosed()
                val dialog = target as BannerAdState
                dialog.listener.onAdClosed()
            }

            1 -> {
                super.onAdClosed()
                val state = target as BannerAdState
                state.listener.onAdClosed()
            }

            // Closed events in mode 5 are likewise dropped without calling super.
            5 -> {
            }

            else -> {
                super.onAdClosed()
            }
        }
    }

    private fun clearState() {
    }

    private fun releaseState() {
    }

    private fun resetState() {
    }
}
