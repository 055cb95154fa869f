/*
 * Runs an onboarding step where the user ticks any of eight feature views, each mapped to a fixed
 * index 0 to 7 kept in one list whose size decides whether Continue is enabled and Skip is shown.
 * When its view is created it registers itself as listener on MyApplication, InterstitialAdManager
 * and, on the banner path, AdState, then shows either a Yandex banner or a native ad container
 * depending on AdRegion. Those objects later call back into the ad methods, which fill or hide the
 * containers through the current binding. Skip, Continue and the back press all lead to
 * navigateToNext.
 */
package com.torrovel.languagetranslate.newUI.onBoardings

import com.torrovel.languagetranslate.common.app.MyApplication
import adevents.AdEventListener
import ads.NativeAdCallback
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads3.AdState
import app.speech2.TranslationFragment
import clicks.singleClickListener
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.banner.BannerAdView
import app.language3.LanguageConfig
import logging.AppLogger
import utils.ActivityUtils
import ads3.InterstitialAdManager
import ads3.OnboardingNavListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nativeadhelper.NativeAdConfigHelper
import ads4.AdSizeType
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import preload.preloadHomeScreen
import region.AdRegion
import app.util2.AdLayoutUtils
import java.util.ArrayList
import app.databinding.FragmentFeatureOnboardingBinding

class FeatureOnboardingFragment : TranslationFragment(), NativeAdCallback, AdEventListener,
    OnboardingNavListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
     * the callbacks reach it through safe calls.
     */
    private var binding: FragmentFeatureOnboardingBinding? = null

    companion object {
        /**
         * Serves both as the first feature's index and as the empty-list size that
         * updateSkipVisibility compares against.
         */
        const val DEFAULT_INDEX = 0

        /**
         * While true, the native ad load condition is false, onBannerLoaded attaches nothing and
         * navigateToNext takes its first branch.
         */
        private const val IS_NO_ADS_VERSION = true

        /**
         * Maps LanguageConfig.lineHeight 0 to 4 onto a size type; any other value, for example 7
         * or -1, falls back to FIVE_B, the same as 3.
         */
        fun adSizeType(): AdSizeType {
            return when (LanguageConfig.lineHeight) {
                0 -> AdSizeType.SEVEN_A
                1 -> AdSizeType.SEVEN_B
                2 -> AdSizeType.FIVE_A
                3 -> AdSizeType.FIVE_B
                4 -> AdSizeType.EIGHT_A
                else -> AdSizeType.FIVE_B
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFeatureOnboardingBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        InterstitialAdManager.handler = null
        binding = null
    }

    /**
     * Created on first access and kept for the fragment's whole life, not only the view's.
     */
    private val selectedItems: Lazy<ArrayList<Int>> =
        lazy { arrayListOf<Int>() }

    /**
     * Continue is enabled exactly when the list is non-empty and Skip is visible exactly when it
     * is empty; ticking two features gives size 2, so Continue is enabled and Skip gone, and
     * unticking both brings Skip back.
     */
    fun updateSkipVisibility() {
        val binding = binding ?: return
        binding.btnContinue.isEnabled = selectedItems.value.size != DEFAULT_INDEX

        val isVisible = selectedItems.value.size == DEFAULT_INDEX

        binding.btnSkip.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { AppLogger.configureWindow(it, true) }
        activity?.let { AppLogger.refreshWindow(it) }

        // Starts disabled because nothing is selected yet; updateSkipVisibility first runs on a
        // feature click.
        binding?.btnContinue?.isEnabled = false
        logScreenView("new_feature_onboarding_fragment")

        binding?.let {
            // For these app languages the feature list stays left-to-right
            if (preferences.languagePosition() == 4 || (preferences.languagePosition() == 124)) {
                it.firstFeature.layoutDirection = View.LAYOUT_DIRECTION_LTR
                it.secondFeature.layoutDirection = View.LAYOUT_DIRECTION_LTR
                it.thirdFeature.layoutDirection = View.LAYOUT_DIRECTION_LTR
                it.fourthFeature.layoutDirection = View.LAYOUT_DIRECTION_LTR
                it.fifthFeature.layoutDirection = View.LAYOUT_DIRECTION_LTR
                it.sixthFeature.layoutDirection = View.LAYOUT_DIRECTION_LTR
                it.seventhFeature.layoutDirection = View.LAYOUT_DIRECTION_LTR
                it.eighthFeature.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
        }

        // Routes native ad results from the application singleton to onNativeAdLoaded and
        // onNativeAdFailed; onAdClicked sets it back to null.
        MyApplication.getInstance().nativeAdCallback = this

        InterstitialAdManager.listener = this
        activity?.apply {
            binding?.let { binding ->
                val useYandexBanner = AdRegion.useYandexBanner()
                val nativeAdContainer = binding.nativeAdContainer
                val adContainer = binding.bannerAdLayout
                // Banner path: shows the banner layout, hides the native container and registers
                // for onBannerLoaded and onBannerFailed, loading only when no banner view is
                // attached yet.
                if (useYandexBanner) {
                    adContainer.root.visibility = View.VISIBLE
                    nativeAdContainer.visibility = View.GONE
                    AdState.listener = this@FeatureOnboardingFragment
                    val bannerAdView = adContainer.yandexAdContainerView
                    if (bannerAdView.childCount == 0) {
                        AdState.loadBanner(this, bannerAdView) { }
                    }
                } else {
                    adContainer.root.visibility = View.GONE
                    nativeAdContainer.visibility = View.VISIBLE
                    // All three conditions must hold for a native ad; otherwise the container is
                    // hidden in the else branch.
                    if (!IS_NO_ADS_VERSION && ActivityUtils.isOnline(this) && LanguageConfig.keepHistory) {
                        val fallbackAdId = getString(R.string.admobNativeAd)
                        val nativeAdConfig = this@FeatureOnboardingFragment.buildNativeAdConfig(this, fallbackAdId, adSizeType())
                        // Picks from the loader's shared state: no load and no cache starts a load
                        // whose result arrives in onNativeAdLoaded, a load with no cache shows a
                        // placeholder, and no load with a cache shows the cached ad; when a load
                        // is running and a cached ad exists, no branch matches and the container
                        // is left as it is.
                        when {
                            !NativeAdLoader.isLoading && NativeAdLoader.cachedAd == null -> {
                                if (LanguageConfig.keepHistory) {
                                    NativeAdLoader(this).loadAdForScreen("new_feature_onboarding", nativeAdConfig)
                                }
                            }
                            NativeAdLoader.isLoading && NativeAdLoader.cachedAd == null -> {
                                // Ad is still loading: show the loading placeholder
                                AdLayoutUtils.bindLoadingLayout(nativeAdConfig.nativeAdView, this, nativeAdConfig.adSizeType, nativeAdConfig.backgroundColor, nativeAdConfig.headlineColor)
                                val templateStyle = nativeAdConfig.adSizeType
                                val adContainerView = nativeAdConfig.loadingAdFrame
                                val adView = AdLayoutUtils.createLoadingView(adContainerView, templateStyle)
                                nativeAdConfig.nativeAdView.visibility = View.VISIBLE
                                adContainerView.visibility = View.VISIBLE
                                // Clearing first keeps a repeated onViewCreated from stacking a
                                // second placeholder in the loading frame.
                                adContainerView.removeAllViews()
                                adContainerView.addView(adView)
                                // Hides the real ad frame so only the placeholder is visible until
                                // an ad is bound.
                                nativeAdConfig.adFrame.visibility = View.GONE
                            }
                            !NativeAdLoader.isLoading -> {
                                // Show cached ad
                                NativeAdLoader.cachedAd?.let {
                                    NativeAdConfigHelper.loadNativeAd(this, it, nativeAdConfig)
                                }
                            }
                        }
                    } else {
                        binding.nativeAdContainer.visibility = View.GONE
                    }
                }
            }
        }

        (activity as? MainActivity)?.let { activity ->
            binding?.let { binding ->

                registerBackPressed {
                    // The back press, Skip and Continue all go to the same navigation, and the
                    // selected indexes are not passed along.
                    navigateToNext()
                }

                binding.btnSkip.singleClickListener(activity, "onboarding_new_2_skip_clicked") {
                    navigateToNext()
                }

                binding.btnContinue.singleClickListener(activity, "onboarding_new_2_next_clicked") {
                    navigateToNext()
                }

                // Reads isChecked after the click has toggled it; ticking adds the index and
                // unticking removes the first element equal to it, by value and not by position,
                // so tapping the third feature twice adds 2 and then removes 2.
                binding.firstFeature.setOnClickListener {
                    if (binding.firstFeature.isChecked) selectedItemsList().add(DEFAULT_INDEX) else selectedItemsList().remove(DEFAULT_INDEX)
                    updateSkipVisibility()
                }
                binding.secondFeature.setOnClickListener {
                    if (binding.secondFeature.isChecked) selectedItemsList().add(1) else selectedItemsList().remove(1)
                    updateSkipVisibility()
                }
                binding.thirdFeature.setOnClickListener {
                    if (binding.thirdFeature.isChecked) selectedItemsList().add(2) else selectedItemsList().remove(2)
                    updateSkipVisibility()
                }
                binding.fourthFeature.setOnClickListener {
                    if (binding.fourthFeature.isChecked) selectedItemsList().add(3) else selectedItemsList().remove(3)
                    updateSkipVisibility()
                }
                binding.fifthFeature.setOnClickListener {
                    if (binding.fifthFeature.isChecked) selectedItemsList().add(4) else selectedItemsList().remove(4)
                    updateSkipVisibility()
                }
                binding.sixthFeature.setOnClickListener {
                    if (binding.sixthFeature.isChecked) selectedItemsList().add(5) else selectedItemsList().remove(5)
                    updateSkipVisibility()
                }
                binding.seventhFeature.setOnClickListener {
                    if (binding.seventhFeature.isChecked) selectedItemsList().add(6) else selectedItemsList().remove(6)
                    updateSkipVisibility()
                }
                binding.eighthFeature.setOnClickListener {
                    if (binding.eighthFeature.isChecked) selectedItemsList().add(7) else selectedItemsList().remove(7)
                    updateSkipVisibility()
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("new_feature_onboarding")
        // Logs the onboarding events only when no interstitial is showing; onAdDismissed logs the
        // same pair, so they are recorded after the ad closes instead.
        if (!InterstitialAdManager.isShowing) {
            activity?.let { (it as MainActivity).logEvent("onboarding_new_2") }
            logScreenView("onboarding_new_2_fragment")
        }
    }

    fun selectedItemsList(): ArrayList<Int> = selectedItems.value

    /**
     * Without the no-ads flag, the destination comes from LanguageConfig.fontScale 1 to 3, and any
     * other value leaves defaultNavId null, so nothing happens.
     */
    fun navigateToNext() {
        if (IS_NO_ADS_VERSION) {
            AdLayoutUtils.navigate(
                this,
                R.id.OnboardingNewFeatureFragment,
                R.id.FeatureOnboardingFragment
            )
        } else {
            val defaultNavId = when (LanguageConfig.fontScale) {
                1 -> 2131296339
                2 -> 2131296340
                3 -> 2131296341
                else -> null
            }

            defaultNavId?.let {
                // The bundle carries fromSplash true and screen_name "splash" to the chosen
                // destination.
                val bundle = ActivityUtils.bundleOf("fromSplash" to true)
                bundle.putString("screen_name", "splash")
                AdLayoutUtils.navigate(
                    this,
                    R.id.OnboardingNewFeatureFragment,
                    it,
                    bundle
                )
            }
        }
    }

    /**
     * Has no body, so a shown ad changes nothing here.
     */
    override fun onAdShown() {
    }

    /**
     * Binds the loaded ad into a freshly built config when keepHistory is true and hides the
     * container otherwise; nothing happens once the fragment has no activity.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        activity?.let { activity ->
            if (LanguageConfig.keepHistory) {
                val adId = activity.getString(R.string.admobNativeAd)
                NativeAdConfigHelper.loadNativeAd(
                    activity,
                    nativeAd,
                    buildNativeAdConfig(activity, adId, adSizeType())
                )
            } else {
                binding?.nativeAdContainer?.visibility = View.GONE
            }
        }
    }

    /**
     * Load failures reported through AdEventListener take the same path as native ad failures and
     * hide the container.
     */
    override fun onAdFailedToLoad() = onNativeAdFailed()

    override fun onNativeAdFailed() {
        binding?.nativeAdContainer?.visibility = View.GONE
    }

    override fun onBannerLoaded(bannerAdView: BannerAdView) {
        binding?.let {
            val adsContainer = it.bannerAdLayout
            adsContainer?.let { container ->
                val adsContainerView = container.yandexAdContainerView
                // Attaches the banner only to an empty container and only when ads are enabled,
                // swapping the shimmer for the banner and recording AdState.isBannerLoaded.
                if (adsContainerView.childCount == 0 && !IS_NO_ADS_VERSION) {
                    adsContainerView.visibility = View.VISIBLE
                    container.shimmerLayout.root.visibility = View.GONE
                    with((adsContainerView)) {
                        addView(bannerAdView)
                        // Wrap-content height lets the container take the banner's own height.
                        updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                    }
                    AdState.isBannerLoaded = true
                }
            }
        }
    }

    /**
     * Hides the whole banner layout, shimmer included, so no empty space is left.
     */
    override fun onBannerFailed() {
        binding?.let {
            val adsContainer = it.bannerAdLayout
            adsContainer?.let { container ->
                container.root?.visibility = View.GONE
            }
        }
    }

    /**
     * Logs the event and screen view that onCreate skipped while the interstitial was showing.
     */
    override fun onAdDismissed() {
        activity?.apply {
            (this as MainActivity).logEvent("onboarding_new_2")
        }
        logScreenView("onboarding_new_2_fragment")
    }

    /**
     * Collects the native container views from the binding and the theme colors; the not-null
     * assertions throw when the binding is null, so it may only be called while the view exists,
     * and Color.parseColor throws IllegalArgumentException if LanguageConfig.primaryColor is not a
     * valid color string.
     */
    fun buildNativeAdConfig(activity: FragmentActivity, adUnitId: String, sizeType: AdSizeType): NativeAdConfig =
        NativeAdConfig(
            nativeAdView = binding?.nativeAdContainer!!,
            adFrame = binding?.nativeAdContainer?.adFrame!!,
            loadingAdFrame = binding?.nativeAdContainer?.loadingAdFrame!!,
            adSizeType = sizeType,
            adUnitId = adUnitId,
            backgroundColor = ContextCompat.getColor(activity, R.color.textColorSecondary),
            cornerRadius = 20f,
            headlineColor = ContextCompat.getColor(activity, R.color.colorPrimary),
            bodyColor = ContextCompat.getColor(activity, R.color.colorPrimary),
            ctaCornerRadius = 0.5f,
            ctaColor = Color.parseColor(LanguageConfig.primaryColor),
            ctaTextColor = ContextCompat.getColor(activity, R.color.bgPopup)
        )

    override fun onAdClicked() {
        activity?.apply {
            // Unregistering means later native loads no longer bind into this fragment.
            MyApplication.getInstance().nativeAdCallback = null
            if (LanguageConfig.adClickEnabled) {
                // Runs the preload on the IO dispatcher in the view's lifecycle scope, so it is
                // cancelled when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    handleAdClick(this@apply)
                }
            }
        }
    }

    /** After a click on the native ad, the home screen's native ad is preloaded for the next screen. */
    private suspend fun handleAdClick(activity: FragmentActivity) {
        preloadHomeScreen(activity)
    }
}
