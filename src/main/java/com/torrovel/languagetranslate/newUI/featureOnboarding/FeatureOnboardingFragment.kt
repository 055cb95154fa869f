/*
 * Shows an onboarding screen with eight checkboxes and a next button, plus either a banner or a
 * native ad chosen by AdPolicy.isAdEnabled(). In onViewCreated the fragment registers itself as
 * the listener for the ad components, picks the banner path or the native path, and wires click
 * listeners that receive the fragment and the binding. Ad results arrive later through
 * showNativeAd, showBannerAd, hideNativeAd and hideAdLayout, and onDestroyView clears those
 * registrations and the binding. The next button's tint follows whether itemList is empty, and the
 * navigate methods advance a stored step counter before moving to one of three destinations chosen
 * by navigateByRegion.
 */
package com.torrovel.languagetranslate.newUI.featureOnboarding

import splash.ActivityAction
import conversation.AdLoadCallback
import G4.NewOnboardingBinding
import onboarding.OnboardingClickAction
import admanager.AdManager
import admanager.OnboardingCallback
import actions.AdLayoutType
import ads4.NativeAdConfig
import nativeads.NativeAdManager
import ads.AdStateHolder
import adviews.AdViewUtils
import banner.BannerAdListener
import adpolicy.AdPolicy
import Yh.AdController
import android.support.v4.media.session.b_2
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import base.BaseFragment
import c2.UiUtils
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.banner.BannerAdView
import androidx.core.content.ContextCompat
import config.AppFlags
import o6.DebouncedClickListener
import callbacks.FragmentCallback
import k5.CheckboxClickListener
import m9.BundleUtils
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class FeatureOnboardingFragment : BaseFragment(), FragmentCallback,
    BannerAdListener, OnboardingCallback {

    /**
     * Set in onCreateView and nulled in onDestroyView. Ad callbacks can run outside that window,
     * so every callback reads it through a null check.
     */
    private var binding: NewOnboardingBinding? = null
    /**
     * Created on first access and exposed through itemsList. Its size alone decides the next
     * button's tint.
     */
    private val itemList: ArrayList<Any> by lazy { ArrayList() }

    companion object {
        /**
         * Compared against the item list's size, so it stands for "nothing selected".
         */
        const val DEFAULT_OPTION = 0

        @JvmStatic
        fun selectAdLayout(): AdLayoutType {
            return when (AppFlags.adLayoutVariant) {
                0 -> AdLayoutType.SEVEN_A
                1 -> AdLayoutType.SEVEN_B
                2 -> AdLayoutType.FIVE_A
                3 -> AdLayoutType.FIVE_B
                4 -> AdLayoutType.EIGHT_A
                else -> AdLayoutType.FIVE_B
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("new_feature_onboarding")
        // Both screen logs run only while AdManager.isShown is false; logOnboardingComplete sends
        // the same pair without that condition.
        if (!AdManager.isShown) {
            activity?.let { activity ->
                (activity as MainActivity).logScreen("onboarding_new_2")
            }
            trackEvent(
                "onboarding_new_2_fragment"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NewOnboardingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Language ids 4 and 124 force all eight checkboxes to left-to-right. Every other id keeps
        // the direction the layout and locale give.
        when (prefs.languageId) {
            4, 124 -> {
                binding?.checkBox7?.layoutDirection = View.LAYOUT_DIRECTION_LTR
                binding?.checkBox2?.layoutDirection = View.LAYOUT_DIRECTION_LTR
                binding?.checkBox5?.layoutDirection = View.LAYOUT_DIRECTION_LTR
                binding?.checkBox6?.layoutDirection = View.LAYOUT_DIRECTION_LTR
                binding?.checkBox1?.layoutDirection = View.LAYOUT_DIRECTION_LTR
                binding?.checkBox3?.layoutDirection = View.LAYOUT_DIRECTION_LTR
                binding?.checkBox8?.layoutDirection = View.LAYOUT_DIRECTION_LTR
                binding?.checkBox4?.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
        }

        trackEvent("new_feature_onboarding_fragment")
        // Registration happens before the early returns, so the listeners are set even when the
        // activity or binding is missing; onDestroyView undoes both.
        AdController.getInstance().setListener(this)
        AdManager.callback = this
        val activity = activity ?: return

        val rootBinding = binding ?: return
        // The two branches below are exclusive: the banner path hides the native container, and
        // the native path shows it.
        val applyAdVisibility = AdPolicy.isAdEnabled()
        val nativeAdContainer = rootBinding.nativeAdContainer
        val include = rootBinding.adLayout
        val bannerAdContainer: BannerAdView = include.yandexAdContainerView

        if (applyAdVisibility) {
            // Passes 0 here and 8 in the other branch, together with the native container, so the
            // include and the native container are configured in opposite ways.
            AdViewUtils.configureAdContainer(include.rootLayout, "getRoot(...)", 0, nativeAdContainer, "nativeAdContainer")
            nativeAdContainer.isVisible = false
            AdStateHolder.bannerListener = this
            // A banner is requested only into an empty container, which matches showBannerAd
            // refusing to add a second child.
            if (bannerAdContainer.childCount == 0) {
                AdStateHolder.loadBanner(activity, bannerAdContainer, AdLoadCallback(rootBinding, 9))
            }
        } else {
            AdViewUtils.configureAdContainer(include.rootLayout, "getRoot(...)", 8, nativeAdContainer, "nativeAdContainer")
            nativeAdContainer.isVisible = true
            val currentActivity = activity
            val currentBinding = binding
            if (currentBinding != null) {
                // Premium users, a false result from b_2.C, or the native flag being off all hide
                // the native container with no load.
                if (prefs.isPremium || !b_2.C(currentActivity) || !AppFlags.nativeAdsEnabled) {
                    currentBinding.nativeAdContainer.visibility = View.GONE
                } else {
                    val string = currentActivity.getString(R.string.native_id)
                    val adLayoutType = selectAdLayout()
                    val adConfig = buildNativeAdConfig(currentActivity, string, adLayoutType)

                    // The flag and the loaded ad select one of three cases. With neither present,
                    // a load starts; when initialized with no ad yet, a placeholder is drawn; with
                    // an ad and not initialized, it is populated at once. Initialized with an ad
                    // matches no case, so the container keeps its current content.
                    val initialized = NativeAdManager.isInitialized
                    val loadedAd = NativeAdManager.loadedNativeAd

                    if (!initialized && loadedAd == null) {
                        if (AppFlags.nativeAdsEnabled) {
                            NativeAdManager(currentActivity).load("new_feature_onboarding", adConfig)
                        }
                    } else if (initialized && loadedAd == null) {
                        UiUtils.applyAdStyle(
                            adConfig.adView,
                            currentActivity,
                            adConfig.layoutType,
                            adConfig.bodyColor,
                            adConfig.headlineMaxLines
                        )

                        // While the ad is still loading, a placeholder fills the loading frame
                        val adView = UiUtils.createAdView(adConfig.loadingFrame, adConfig.layoutType)
                        adConfig.adView.isVisible = true
                        adConfig.loadingFrame.isVisible = true
                        // Clearing first keeps repeated view creation from stacking placeholders
                        // in the loading frame.
                        adConfig.loadingFrame.removeAllViews()
                        adConfig.loadingFrame.addView(adView)
                        // The real ad frame stays hidden until an ad replaces the placeholder.
                        adConfig.adFrame.isVisible = false
                    } else if (!initialized) {
                        val nativeAd = NativeAdManager.loadedNativeAd
                        if (nativeAd != null) {
                            AdViewUtils.populateNativeAd(currentActivity, nativeAd, adConfig)
                            if (AppFlags.showDebugToast) {
                                NativeAdManager(currentActivity).showMessage(currentActivity.resources.getString(R.string.native_ad_loaded))
                            }
                        }
                    }
                }
            }
        }

        // Only a MainActivity host gets the click listeners. Any other host returns here, leaving
        // the button and checkboxes without handlers.
        val mainActivity = activity as? MainActivity ?: return
        val currentBinding = binding ?: return

        registerAction(ActivityAction(mainActivity, 1))
        // The listener gets 600 ms, an event name and an OnboardingClickAction built from this
        // fragment with 7.
        currentBinding.btnNext.setOnClickListener(
            DebouncedClickListener(mainActivity, 600L, "onboarding_new_2_next_clicked", OnboardingClickAction(this, 7))
        )
        // Indices follow the order checkBox7, 2, 5, 6, 1, 3, 8, 4, not the digits in the view
        // names, so checkBox1 gets index 4 and checkBox4 gets 7.
        currentBinding.checkBox7.setOnClickListener(
            CheckboxClickListener(this, mainActivity, currentBinding, 0)
        )
        currentBinding.checkBox2.setOnClickListener(
            CheckboxClickListener(this, mainActivity, currentBinding, 1)
        )
        currentBinding.checkBox5.setOnClickListener(
            CheckboxClickListener(this, mainActivity, currentBinding, 2)
        )
        currentBinding.checkBox6.setOnClickListener(
            CheckboxClickListener(this, mainActivity, currentBinding, 3)
        )
        currentBinding.checkBox1.setOnClickListener(
            CheckboxClickListener(this, mainActivity, currentBinding, 4)
        )
        currentBinding.checkBox3.setOnClickListener(
            CheckboxClickListener(this, mainActivity, currentBinding, 5)
        )
        currentBinding.checkBox8.setOnClickListener(
            CheckboxClickListener(this, mainActivity, currentBinding, 6)
        )
        currentBinding.checkBox4.setOnClickListener(
            CheckboxClickListener(this, mainActivity, currentBinding, 7)
        )
    }

    /**
     * The binding and both frames are unwrapped with !!, so this may be called only while the view
     * exists. The string passed as headline is whatever caller supplies; both callers here pass
     * R.string.native_id.
     */
    fun buildNativeAdConfig(
        activity: FragmentActivity,
        headline: String,
        layoutType: AdLayoutType
    ): NativeAdConfig {
        return NativeAdConfig(
            adView = binding?.nativeAdContainer!!,
            adFrame = binding?.nativeAdContainer!!.getAdFrame()!!,
            loadingFrame = binding?.nativeAdContainer!!.getLoadingAdFrame()!!,
            layoutType = layoutType,
            headline = headline,
            headlineColor = ContextCompat.getColor(activity, R.color.text_color_default),
            bodyFontSize = 20f,
            bodyColor = ContextCompat.getColor(activity, R.color.white),
            headlineMaxLines = 0,
            bodyMaxLines = 0,
            secondaryButtonBackgroundColor = ContextCompat.getColor(activity, R.color.white),
            buttonStrokeWidthDp = 0.5f,
            primaryColor = Color.parseColor(AppFlags.accentColorHex),
            secondaryColor = ContextCompat.getColor(activity, R.color.top_background_color),
            tertiaryColor = 1073372256
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback and listeners are dropped with the view, so a late ad result cannot reach
        // this fragment after its views are gone.
        AdManager.callback = null
        AdController.getInstance().setListener(null)
        // The shared banner listener is cleared only if it still points to this fragment, so a
        // newer fragment that registered meanwhile keeps its own.
        if (AdStateHolder.bannerListener === this) {
            AdStateHolder.bannerListener = null
        }
        binding = null
    }

    /**
     * Rebuilds the config with the same layout selection used in onViewCreated, so a late ad is
     * drawn into the same container and style.
     */
    override fun showNativeAd(nativeAd: NativeAd) {
        val activity = activity?: return
        if (AppFlags.nativeAdsEnabled) {
            val headlineText = activity.getString(R.string.native_id)
            val adLayoutType = selectAdLayout()
            val config = buildNativeAdConfig(activity, headlineText, adLayoutType)
            AdViewUtils.populateNativeAd(activity, nativeAd, config)
        } else {
            // With native ads switched off, an arriving ad is ignored and the container is hidden.
            binding?.nativeAdContainer?.isVisible = false
        }
    }
     override fun hideNativeAd() {
        binding?.nativeAdContainer?.isVisible = false
    }

    override fun showBannerAd(bannerAdView: BannerAdView) {
        val currentBinding = binding ?: return
        val include = currentBinding.adLayout
        val bannerAdContainer: BannerAdView = include.yandexAdContainerView
        // The first banner to arrive wins; later ones, and any for premium users, are dropped.
        if (bannerAdContainer.childCount > 0 || prefs.isPremium) return
        bannerAdContainer.isVisible = true
        // The include's placeholder layout is hidden while the real banner is shown.
        include.bannerLayout.root.isVisible = false
        bannerAdContainer.addView(bannerAdView)
        val layoutParams = bannerAdContainer.layoutParams
        // WRAP_CONTENT lets the container size itself to the attached banner instead of a fixed
        // height from the layout.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        bannerAdContainer.layoutParams = layoutParams
        // Records in shared state that a banner is now attached.
        AdStateHolder.bannerAdAttached = true
    }
    override fun hideAdLayout() {
        val currentBinding = binding ?: return
        val include = currentBinding.adLayout.rootLayout
        include?.isVisible = false
    }

    /**
     * Drops the AdController listener before onDestroyView would, and optionally shows the debug
     * message.
     */
    override fun clearAdListener() {
        val activity = activity ?: return
        val adController = AdController.getInstance()
        adController.setListener(null)
        if (AppFlags.showDebugToast) {
            NativeAdManager(activity).showMessage(activity.resources.getString(R.string.native_ad_loaded))
        }
    }

    /**
     * Sends the same screen log and event as onCreate, but without the AdManager.isShown
     * condition.
     */
    override fun logOnboardingComplete() {
        activity?.let { activity ->
            (activity as MainActivity).logScreen("onboarding_new_2")
        }
        trackEvent(
            "onboarding_new_2_fragment"
        )
    }

    val itemsList: ArrayList<Any>
        get() = itemList
    /**
     * Gray (btn_disabled_color) when the list is empty and btn_color otherwise; with no binding,
     * nothing changes.
     */
    fun updateNextButtonTint() {
        binding?.let { currentBinding ->
            if (itemsList.size == DEFAULT_OPTION) {
                currentBinding.btnNext.setColorFilter(
                    requireActivity().resources.getColor(
                        R.color.btn_disabled_color
                    ), PorterDuff.Mode.SRC_IN
                )
            } else {
                currentBinding.btnNext.setColorFilter(
                    requireActivity().resources.getColor(R.color.btn_color),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    /**
     * The three navigate methods differ only in the action id. The step counter advances before
     * the destination check, so it moves even when navigation is skipped.
     */
    fun navigateToDestinationOne() {
        val isOnboarding = true
        val bundle: Bundle = BundleUtils.create("fromSplash" to isOnboarding)
        bundle.putString("screen_name", "splash")
        advanceOnboardingStep()

        val navController = UiUtils.findNavController(this)
        // Navigation runs only while the current destination is still this fragment, so a second
        // call after leaving does nothing.
        navController?.takeIf {
            it.currentDestination?.id == R.id.featureOnboardingFragment
        }?.navigate(
            R.id.action_featureOnboardingFragment_to_onboardingTwoActivity,
            bundle,
            null
        )
    }

    fun navigateToDestinationTwo() {
        val isOnboarding = true
        val bundle: Bundle = BundleUtils.create("fromSplash" to isOnboarding)
        bundle.putString("screen_name", "splash")
        advanceOnboardingStep()

        val navController = UiUtils.findNavController(this)
        navController?.takeIf {
            it.currentDestination?.id == R.id.featureOnboardingFragment
        }?.navigate(
            R.id.action_featureOnboardingFragment_to_newUserMainActivity,
            bundle,
            null
        )
    }

    fun navigateToDestinationThree() {
        val isOnboarding = true
        val bundle: Bundle = BundleUtils.create("fromSplash" to isOnboarding)
        bundle.putString("screen_name", "splash")
        advanceOnboardingStep()

        val navController = UiUtils.findNavController(this)
        navController?.takeIf {
            it.currentDestination?.id == R.id.featureOnboardingFragment
        }?.navigate(
            R.id.action_featureOnboardingFragment_to_mainActivity,
            bundle,
            null
        )
    }

    /**
     * Region strings match exactly and case-sensitively. For example, option 1 goes to destination
     * three for "Japan/Korea", to one for "Africa", and to two for any other region. Options other
     * than 1 and 2, such as 0, take each branch's else case.
     */
    fun navigateByRegion(option: Int, userRegion: String) {
        when (userRegion) {
            "Africa", "Middle East" -> {
                when (option) {
                    1 -> navigateToDestinationOne()
                    2 -> navigateToDestinationTwo()
                    else -> navigateToDestinationThree()
                }
            }

            "Japan/Korea" -> {
                when (option) {
                    1 -> navigateToDestinationThree()
                    2 -> navigateToDestinationTwo()
                    else -> navigateToDestinationOne()
                }
            }

            else -> {
                // Default navigation for other regions
                when (option) {
                    1 -> navigateToDestinationTwo()
                    2 -> navigateToDestinationThree()
                    else -> navigateToDestinationOne()
                }
            }
        }
    }

    /**
     * Keeps the stored step cycling through 1 to 3: 3 becomes 4 and resets to 1, and 0 becomes 1.
     * A negative value only increments, for example -5 becomes -4.
     */
    fun advanceOnboardingStep() {
        prefs.currentStep += 1
        if (prefs.currentStep > 3) {
            prefs.currentStep = 1
        }
        // Stores the resulting step again
        prefs.currentStep = prefs.currentStep
    }
}
