/*
 * Routes Google Mobile Ads callbacks for several screens through one listener class, choosing
 * behaviour by the integer kind. Across the callbacks, source and listener are used in fixed
 * pairs: kind 0 is a MoreFragment with a FragmentMoreBinding, 1 a MainActivity with a
 * HomeBannerRootBinding, 2 an AbstractAdViewAdapter with a MediationNativeListener, 3 a placement
 * String with a NativeAdLoader, 4 a ConversationFragment with a SpeechScreenBinding, 5 a
 * DictionaryFragment with a TranslateScreenBinding, and other kinds a HomeFragment with a
 * TranslatorBinding. Banner kinds show or hide views, kind 2 forwards each event to the mediation
 * listener, and kind 3 updates the static state of NativeAdLoader and the application's
 * nativeAdCallback.
 */
package callbacks3

import android.view.View
import com.torrovel.languagetranslate.common.app.MyApplication
import logging.AdLogger


import app.databinding.SpeechScreenBinding
import app.databinding.TranslateScreenBinding
import app.databinding.TranslatorBinding

import ads4.NativeAdLoader
import ads.revenue.AdRevenueTracker
import app.language3.LanguageConfig

import android.util.Log
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.conversation.ConversationFragment
import com.torrovel.languagetranslate.ui.dictioniary.DictionaryFragment
import com.torrovel.languagetranslate.ui.home.HomeFragment
import com.torrovel.languagetranslate.ui.more.MoreFragment
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.zzf
import com.google.android.gms.ads.formats.zzg
import com.google.android.gms.ads.formats.zzi
import com.google.android.gms.ads.mediation.MediationNativeListener
import com.google.android.gms.internal.ads.zzbft
import app.databinding.FragmentMoreBinding
import app.databinding.HomeBannerRootBinding

// Shared ad listener; [kind] selects the screen or mediation adapter it reports to.
class AdEventListener(val kind: Int, val source: Any?, val listener: Any?) : AdListener(), zzi, zzg, zzf {

    /**
     * Fixes kind 2, so the adapter becomes source and the mediation listener becomes listener,
     * which every kind 2 branch and the zza, zzb and zzc methods cast to.
     */
    constructor(adapter: AbstractAdViewAdapter, nativeListener: MediationNativeListener) : this(2, adapter, nativeListener)

    /**
     * Only kind 2 leaves the when and reaches the forwarding call at the end. Kinds 1 and 3 log an
     * event and return, and every other kind returns without doing anything.
     */
    override fun onAdClicked() {
        val fragment = source
        val binding = listener
        when (kind) {
            0 -> return
            1 -> {
                (fragment as MainActivity).logEvent("home_banner_clicked")
                return
            }
            2 -> {}
            3 -> {
                super.onAdClicked()
                ((binding as NativeAdLoader).activity as MainActivity).logEvent("${fragment as String}_native_clicked")
                return
            }
            else -> return
        }
        (binding as MediationNativeListener).onAdClicked(fragment as AbstractAdViewAdapter)
    }

    /**
     * Kinds 0, 1, 4, 5 and 6 ignore a close. Kind 2 forwards it, and kind 3 and any kind above 6
     * fall through to the base AdListener.
     */
    override fun onAdClosed() {
        val fragment = source
        when (kind) {
            0, 1 -> {}
            2 -> {
                (listener as MediationNativeListener).onAdClosed(fragment as AbstractAdViewAdapter)
            }
            4, 5, 6 -> {}
            else -> super.onAdClosed()
        }
    }

    /**
     * Banner kinds hide their banner layout with GONE, so a failed ad takes up no layout space.
     * For kinds 0, 4, 5 and above, the layout is reached through the fragment held in source.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        val binding = listener
        val fragment = source

        when (kind) {
            0 -> {
                Log.d("banner_ad_log", "failed to load with error = ${adError.getMessage()}")
                ((fragment as MoreFragment).getBinding().bannerLayout as ConstraintLayout).setVisibility(View.GONE)
            }
            1 -> {
                // Clears both LanguageConfig flags before hiding the home banner, the same values
                // the kind 1 onAdLoaded branch writes.
                LanguageConfig.bannerVisible = false
                LanguageConfig.cacheEnabled = false
                Log.d("banner_ad_log", "failed to load home banner with error = ${adError.getMessage()}")
                ((binding as HomeBannerRootBinding).bannerLayout as ConstraintLayout).setVisibility(View.GONE)
            }
            2 -> {
                (binding as MediationNativeListener).onAdFailedToLoad(fragment as AbstractAdViewAdapter, adError)
            }
            // The message joins code, cause and message with " && " into one log line.
            3 -> {
                AdLogger.log(
                    this,
                    "Failed to load due to : ErrorCode = " +
                        "${adError.getCode()} && ErrorCause = ${adError.getCause()} && ErrorMessage = ${adError.getMessage()}"
                )
                // Clears the loader's loading flag before the app-level callback runs. The safe
                // call skips notification when no nativeAdCallback is registered.
                NativeAdLoader.loading = false
                MyApplication.getInstance().nativeAdCallback?.onAdFailedToLoad()
            }
            4 -> {
                Log.d("banner_ad_log", "failed to load with error = ${adError.getMessage()}")
                (fragment as ConversationFragment).binding.bannerLayout.setVisibility(View.GONE)
            }
            5 -> {
                Log.d("banner_ad_log", "failed to load with error = ${adError.getMessage()}")
                (fragment as DictionaryFragment).binding22!!.bannerLayout.setVisibility(View.GONE)
            }
            else -> {
                Log.d("banner_ad_log", "failed to load with error = ${adError.getMessage()}")
                (fragment as HomeFragment).binding!!.bannerLayout.setVisibility(View.GONE)
            }
        }
    }

    /**
     * For banner kinds, the loading text is made INVISIBLE rather than GONE, so it keeps its space
     * while the ad container becomes visible.
     */
    override fun onAdImpression() {
        val value = source
        val fragment = listener
        when (kind) {
            0 -> {
                Log.d("banner_ad_log", "on ad impression")
                (fragment as FragmentMoreBinding).loadingBannerTv.setVisibility(View.INVISIBLE)
                ((fragment as FragmentMoreBinding).adContainerView as FrameLayout).setVisibility(View.VISIBLE)
            }
            1 -> {
                // Marks the home banner as shown. Both the kind 1 onAdLoaded branch and the kind 1
                // onAdFailedToLoad branch set this flag to false.
                LanguageConfig.bannerVisible = true
                (value as MainActivity).logEvent("home_banner_displayed")
                Log.d("banner_ad_log", "home banner on ad impression")
                ((fragment as HomeBannerRootBinding).loadingBannerTv as TextView).setVisibility(View.INVISIBLE)
                ((fragment as HomeBannerRootBinding).adContainerView as FrameLayout).setVisibility(View.VISIBLE)
            }
            2 -> {
                (fragment as MediationNativeListener).onAdImpression(value as AbstractAdViewAdapter)
            }
            3 -> {
                super.onAdImpression()
                ((fragment as NativeAdLoader).activity as MainActivity).logEvent(
                    "${value as String}_native_displayed"
                )
                AdLogger.log(this, "ad impression")
                // Drops the cached native ad once it has been shown. A later kind 3 onAdLoaded
                // needs cachedAd to have been set again before that callback runs.
                NativeAdLoader.cachedAd = null
                MyApplication.getInstance().nativeAdCallback?.onAdClicked()
            }
            4 -> {
                Log.d("banner_ad_log", "on ad impression")
                (fragment as SpeechScreenBinding).loadingBannerTv.setVisibility(View.INVISIBLE)
                (fragment as SpeechScreenBinding).adContainerView.setVisibility(View.VISIBLE)
            }
            5 -> {
                Log.d("banner_ad_log", "on ad impression")
                (fragment as TranslateScreenBinding).loadingBannerTv.setVisibility(View.INVISIBLE)
                (fragment as TranslateScreenBinding).adContainerView.setVisibility(View.VISIBLE)
            }
            else -> {
                Log.d("banner_ad_log", "on ad impression")
                (fragment as TranslatorBinding).loadingBannerTv.setVisibility(View.INVISIBLE)
                (fragment as TranslatorBinding).adContainerView.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * For banner kinds 0, 1, 4, 5 and above, this does the same view swap as onAdImpression, so
     * whichever callback arrives first reveals the ad container.
     */
    override fun onAdLoaded() {
        val fragment = source
        val binding22 = listener
        when (kind) {
            0 -> {
                Log.d("banner_ad_log", "on ad loaded")
                (binding22 as FragmentMoreBinding).loadingBannerTv.setVisibility(View.INVISIBLE)
                ((binding22 as FragmentMoreBinding).adContainerView as FrameLayout).setVisibility(View.VISIBLE)
            }
            1 -> {
                LanguageConfig.bannerVisible = false
                LanguageConfig.cacheEnabled = false
                (fragment as MainActivity).logEvent("home_banner_loaded")
                Log.d("banner_ad_log", "home banner on ad loaded")
                ((binding22 as HomeBannerRootBinding).loadingBannerTv as TextView).setVisibility(View.INVISIBLE)
                ((binding22 as HomeBannerRootBinding).adContainerView as FrameLayout).setVisibility(View.VISIBLE)
            }
            // A load for kind 2 does nothing here, because loaded ads for that kind reach the
            // mediation listener through zza.
            2 -> {}
            3 -> {
                super.onAdLoaded()
                // Registers the paid-event listener on the cached ad under the placement name,
                // before the load is logged and the loader is marked idle.
                AdRevenueTracker.registerPaidEventListener(
                    NativeAdLoader.cachedAd, fragment as String
                )
                ((binding22 as NativeAdLoader).activity as MainActivity).logEvent("${fragment as String}_native_loaded")
                // Marks the loader idle before the callback, so the flag is cleared even if the
                // notification below throws.
                NativeAdLoader.loading = false
                // If cachedAd is null, the !! throws; the catch logs the exception and does not
                // rethrow, so the callback ends normally.
                try {
                    AdLogger.log(this, "ad loaded")
                    MyApplication.getInstance().nativeAdCallback?.onNativeAdLoaded(
                        NativeAdLoader.cachedAd!!
                    )
                } catch (ex: Exception) {
                    AdLogger.log(this, "Exception: $ex")
                }
            }
            4 -> {
                Log.d("banner_ad_log", "on ad loaded")
                (binding22 as SpeechScreenBinding).loadingBannerTv.setVisibility(View.INVISIBLE)
                (binding22 as SpeechScreenBinding).adContainerView.setVisibility(View.VISIBLE)
            }
            5 -> {
                Log.d("banner_ad_log", "on ad loaded")
                (binding22 as TranslateScreenBinding).loadingBannerTv.setVisibility(View.INVISIBLE)
                (binding22 as TranslateScreenBinding).adContainerView.setVisibility(View.VISIBLE)
            }
            else -> {
                Log.d("banner_ad_log", "on ad loaded")
                (binding22 as TranslatorBinding).loadingBannerTv.setVisibility(View.INVISIBLE)
                (binding22 as TranslatorBinding).adContainerView.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Mirrors onAdClosed: kind 2 forwards, banner kinds ignore the event, and kind 3 and kinds
     * above 6 use the base behaviour.
     */
    override fun onAdOpened() {
        val fragment = source
        when (kind) {
            0, 1 -> {}
            2 -> {
                (listener as MediationNativeListener).onAdOpened(fragment as AbstractAdViewAdapter)
            }
            4, 5, 6 -> {}
            else -> super.onAdOpened()
        }
    }

    /**
     * Copies each field of the received ad into a new a_2 through its setters, then hands it to
     * the mediation listener as a loaded ad. A null ad makes the !! throw before anything is
     * forwarded.
     */
    override fun zza(ad: UnifiedNativeAd?) {
        val mapper = com.google.ads.mediation.a_2()
        mapper.setHeadline(ad!!.zzh())
        mapper.setImages(ad.zzk())
        mapper.setBody(ad.zzf())
        mapper.setIcon(ad.zzb())
        mapper.setCallToAction(ad.zzg())
        mapper.setAdvertiser(ad.zze())
        mapper.setStarRating(ad.zzc())
        mapper.setStore(ad.zzj())
        mapper.setPrice(ad.zzi())
        mapper.zzd(ad.zzd())
        // Both override flags are set to true on the a_2 before it is passed on.
        mapper.setOverrideImpressionRecording(true)
        mapper.setOverrideClickHandling(true)
        mapper.zze(ad.zza())
        (listener as MediationNativeListener).onAdLoaded(source as AbstractAdViewAdapter, mapper)
    }

    /**
     * Passes the ad and the string straight to the mediation listener's zze, with source cast to
     * the adapter, as every kind 2 path does.
     */
    override fun zzb(ad: zzbft?, value: String?) {
        (listener as MediationNativeListener).zze(source as AbstractAdViewAdapter, ad, value)
    }

    /**
     * Forwards the ad to the listener's zzd with the same adapter, without looking at it.
     */
    override fun zzc(ad: zzbft?) {
        (listener as MediationNativeListener).zzd(source as AbstractAdViewAdapter, ad)
    }
}
