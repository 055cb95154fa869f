/*
 * Shows a list of region items for onboarding, with one ad slot beside it: a banner when
 * AdPolicy.shouldShowAds() is true, otherwise a native ad. onViewCreated does most of the work. It
 * registers this fragment as a listener with AdManager, ActivityTracker and AdStateHolder, picks
 * the ad path, moves the stored selection to the top of the list, and hands the buttons and search
 * view to action objects that receive this fragment. Ad results arrive later through
 * onBannerLoaded and onNativeAdLoaded. onDestroyView clears the shared references this fragment
 * set.
 */
package com.torrovel.languagetranslate.newUI.newOnboarding

import adapters.OnboardingAdapter
import admanager.AdManager
import admanager.OnboardingCallback
import adpolicy.AdPolicy
import adrequest.AdLoadRequest
import adviews.AdViewUtils
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import banner.BannerAdListener
import ads.AdStateHolder
import base.BaseFragment
import bindings.NewOnboardingBinding
import callbacks.FragmentCallback
import clickutils.setOnClick
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.banner.BannerAdView
import config.AppFlags
import extensions.applyWindowInsets
import extensions.attachAdView
import extensions.createAdView
import navigation.findNavController
import itembindings.ItemBinding
import layoutactions.SelectLayoutAction
import listeners.OnboardingListener
import models.OnboardingItem
import actions.AdLayoutType
import ads4.NativeAdConfig
import nativeads.NativeAdManager
import onboardingtasks.OnboardingTask
import app.ui.actions.SearchQueryListener
import searchactions.SearchClickAction
import tracking.ActivityTracker

/**
 * Acts as the listener for onboarding list rows, banner loads, native ad loads and onboarding
 * callbacks, so several holders outside the fragment keep a reference to it while its view exists.
 */
class NewOnboardingFragment : BaseFragment(), OnboardingListener, FragmentCallback, BannerAdListener, OnboardingCallback {
    /**
     * Assigned in onCreateView. Most uses null-check it, but buildAdConfig dereferences it with
     * !!, so that method needs a live binding.
     */
    var binding: NewOnboardingBinding? = null
    var adapter: OnboardingAdapter? = null
    var pendingItems: ArrayList<OnboardingItem> = arrayListOf()
    /**
     * Working copy rebuilt on each onViewCreated. It holds the same item objects as
     * AppFlags.onboardingItems, so changes to their selected flags also show up in that list.
     */
    val items = ArrayList<OnboardingItem>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("new_onboarding")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binder = NewOnboardingBinding.inflate(inflater, container, false)
        binding = binder
        return binder.root
    }

    /**
     * Returns early if the view is gone, if the container already holds a child (so banners never
     * stack) or if the user is premium. Otherwise it swaps the placeholder for the banner and sets
     * bannerActive so onDestroyView knows to drop the shared banner view.
     */
    override fun onBannerLoaded(bannerAdView: BannerAdView) {
        val binding = binding ?: return
        val yandexBinding = binding.yandexBinding ?: return
        val container = yandexBinding.yandexAdContainerView

        if (container.childCount != 0 || prefs.isPremium)
            return

        container.visibility = View.VISIBLE
        yandexBinding.bannerLayout.root.visibility = View.GONE

        container.addView(bannerAdView)

        val layoutParams = container.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        container.layoutParams = layoutParams

        AdStateHolder.bannerActive = true
    }

    /**
     * Points the config at nativeAdContainer and its adFrame and loadingAdFrame children; a null
     * binding at any of these throws NullPointerException.
     */
    fun buildAdConfig(context: FragmentActivity, adUnitId: String, layoutType: AdLayoutType): NativeAdConfig {
        val backgroundColor = ContextCompat.getColor(context, R.color.colorAppBg)
        val ctaTextColor = ContextCompat.getColor(context, R.color.colorCtaText)
        val shimmerColor = ContextCompat.getColor(context, R.color.colorCtaText)
        // Color.parseColor throws IllegalArgumentException if AppFlags.ctaBackgroundColor is not a
        // parseable colour string.
        val ctaBgColor = Color.parseColor(AppFlags.ctaBackgroundColor)
        val dividerColor = ContextCompat.getColor(context, R.color.bgWhiteGray)

        return NativeAdConfig(
            adView = binding?.nativeAdContainer!!,
            adFrame = binding?.nativeAdContainer?.adFrame!!,
            loadingView = binding?.nativeAdContainer?.loadingAdFrame!!,
            layoutType = layoutType,
            adUnitId = adUnitId,
            backgroundColor = backgroundColor,
            cornerRadius = 20f,
            textColor = ctaTextColor,
            headlineLines = 0,
            bodyLines = 0,
            buttonTextColor = shimmerColor,
            opacity = 0.5f,
            buttonBackgroundColor = ctaBgColor,
            dividerColor = dividerColor
        )
    }


    /**
     * Each region group uses its own rotation of the three screens. For example, launchCount 1
     * opens screen one for Africa or Middle East, screen three for Japan/Korea and screen two for
     * any other region. Counts other than 1 and 2 take the else branch.
     */
    fun navigateByRegion(launchCount: Int, region: String) {
        if (region == "Africa" || region == "Middle East") {
            when (launchCount) {
                1 -> navigateOnboardingOne()
                2 -> navigateOnboardingTwo()
                else -> navigateOnboardingThree()
            }
        } else if (region == "Japan/Korea") {
            when (launchCount) {
                1 -> navigateOnboardingThree()
                2 -> navigateOnboardingTwo()
                else -> navigateOnboardingOne()
            }
        } else when (launchCount) {
            1 -> navigateOnboardingTwo()
            2 -> navigateOnboardingThree()
            else -> navigateOnboardingOne()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Logs only while AdManager.onboardingShown is false; the cast throws ClassCastException
        // if the host is not MainActivity.
        if (!AdManager.onboardingShown) {
            activity?.apply {
                (this as MainActivity).logEvent("onboarding_new")
            }
            logScreen("new_onboarding_fragment")
        }

        // Starts selected; onItemClick clears it on the first row tap.
        binding?.selectedLayout?.isSelected = true
        // currentFragment is cleared in onDestroyView, but the ActivityTracker listener is cleared
        // only in releaseAdListener.
        AdManager.currentFragment = this

        ActivityTracker.instance().listener = this

        val hostActivity = activity
        if (hostActivity != null) {
            val currentBinding = binding
            if (currentBinding != null) {
                // Banner path. The native container is hidden, and this fragment becomes the
                // banner listener so onBannerLoaded receives the view. A load is requested only
                // when the container has no child.
                if (AdPolicy.shouldShowAds()) {
                    currentBinding.yandexBinding.root.visibility = View.VISIBLE
                    currentBinding.nativeAdContainer.visibility = View.GONE

                    AdStateHolder.bannerListener = this

                    val yandexBinding = currentBinding.yandexBinding
                    val container = yandexBinding.yandexAdContainerView

                    if (container.childCount == 0) {
                        AdStateHolder.loadBanner(
                            activity = hostActivity,
                            container = container,
                            request = AdLoadRequest(3)
                        )
                    }
                } else {

                    currentBinding.yandexBinding.root.visibility = View.GONE
                    currentBinding.nativeAdContainer.visibility = View.VISIBLE

                    val act = activity
                    val adBinding = binding

                    if (act != null && adBinding != null) {
                        // Native path. It needs a non-premium user, b_2.C(act) true and ads
                        // enabled; otherwise the native container is hidden.
                        if (!prefs.isPremium && b_2.C(act) && AppFlags.adsEnabled) {
                            val adUnitId = act.getString(R.string.ads_native_id)
                            // Style 1 gives SIX_B, 3 gives ONE_A and every other value gives
                            // SEVEN_A.
                            val layoutType = when (AppFlags.nativeAdStyle) {
                                1 -> AdLayoutType.SIX_B
                                3 -> AdLayoutType.ONE_A
                                2 -> AdLayoutType.SEVEN_A
                                0 -> AdLayoutType.SEVEN_A // default fallback
                                else -> AdLayoutType.SEVEN_A
                            }
                            val adConfig = buildAdConfig(act, adUnitId, layoutType)

                            // Try to show preloaded ad
                            var isLoaded = NativeAdManager.preloading
                            // Branches on (preloading, cachedAd). (false, null) starts a live
                            // load; (true, null) shows a shimmer placeholder; (false, ad) shows
                            // the cached ad. (true, ad) matches no branch and leaves the container
                            // untouched.
                            val shouldRequest = !isLoaded && NativeAdManager.cachedAd == null

                            if (shouldRequest && AppFlags.adsEnabled) {
                                // ‚úÖ 1. No ad, no preload ‚Äî load live
                                NativeAdManager(act).load("new_onboarding", adConfig)

                            } else if (isLoaded && NativeAdManager.cachedAd == null) {
                                // ‚è≥ 2. Preload in progress ‚Äî show skeleton
                                attachAdView(
                                    adView = adConfig.adView,
                                    context = act,
                                    layoutType = adConfig.layoutType,
                                    adSize = adConfig.adSize,
                                    cornerRadius = adConfig.cornerRadius
                                )

                                // The shimmer view is built for the same layout type as the real
                                // ad.
                                val type = adConfig.layoutType
                                val loadingFrame = adConfig.loadingView
                                val shimmerView = createAdView(loadingFrame, type)

                                adConfig.adView.visibility = View.VISIBLE
                                loadingFrame.visibility = View.VISIBLE
                                // Cleared first so repeated calls leave only one shimmer view;
                                // adFrame stays hidden while the loading frame is shown.
                                loadingFrame.removeAllViews()
                                loadingFrame.addView(shimmerView)
                                adConfig.adFrame.visibility = View.GONE

                            } else if (!isLoaded) {
                                // ü´ô 3. No preload ‚Äî try saved cached ad
                                val cachedAd = NativeAdManager.cachedAd

                                // A cached ad is shown at once, and the hint toast appears only
                                // when AppFlags.showAdHint is set.
                                cachedAd?.let {
                                    AdViewUtils.showNativeAd(act, it, adConfig)

                                    if (AppFlags.showAdHint) {
                                        NativeAdManager(act).showToast(
                                            act.resources.getString(R.string.preloading_cached_ad)
                                        )
                                    }
                                }
                            }
                        } else {
                            adBinding.nativeAdContainer.visibility = View.GONE
                        }
                    }
                }
            }
        }

        items.clear()
        items.addAll(AppFlags.onboardingItems)

        // Finds the item whose region matches AppFlags.onboardingItems[prefs.selectedIndex] and
        // moves it to the front. For example, [A, B, C] with index 2 becomes [C, A, B]. An index
        // out of range throws IndexOutOfBoundsException. With duplicate regions, the first match
        // moves.
        val userSelected = items.find { it.region == AppFlags.onboardingItems[prefs.selectedIndex].region }
        items.remove(userSelected)
        userSelected?.let { items.add(0, it) }

        // Clears every flag so that only the moved item ends up selected.
        items.forEach { it.selected = false }
        userSelected?.let { it.selected = true }

        val context = requireContext()
        val currentAdapter = OnboardingAdapter(context, this)
        binding?.recycler?.adapter = currentAdapter

        // Set before the list is submitted.
        val controller = AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_animation)
        binding?.recycler?.layoutAnimation = controller

        currentAdapter.submitList(items)
        adapter = currentAdapter

        val act = activity
        // Everything below, including all button wiring, runs only when the host is MainActivity.
        // This logs onboarding_new without the onboardingShown check used above.
        if (act != null && act is MainActivity) {
            act.logEvent("onboarding_new")

            // Shadows the field with a non-null value; the return ends onViewCreated if the view
            // is already gone.
            val binding = binding ?: return
            // Version 0 is used for this immediate task and version 1 for the done button.
            runWhenReady(
                OnboardingTask(this, act, 0)
            )

            binding.selectedLayout.setOnClick(
                action = SelectLayoutAction(
                    layoutType = 1,
                    binding = binding,
                    fragment = this)
            )

            binding.btnDone.setOnClick(
                activity = act,
                eventTag = "onboarding_new_next",
                action = OnboardingTask(
                    fragment = this,
                    activity = act,
                    version = 1
                )
            )

            binding.btnSearch.setOnClick(
                act,
                eventTag = "onboarding_new_search_clicked",
                action = SearchClickAction(binding, this, act, 3)
            )

            val querySearchListener = SearchQueryListener(
                itemBinding = binding,
                fragment = this,
                type = 0
            )

            binding.searchView.setOnQueryTextListener(querySearchListener)

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the fragment reference is cleared here; the AdStateHolder bannerListener set in
        // onViewCreated is left in place.
        AdManager.currentFragment = null

        // The shared banner view is dropped only if onBannerLoaded marked a banner as attached.
        if (AdStateHolder.bannerActive) {
            AdStateHolder.bannerView = null
            AdStateHolder.bannerActive = false
        }
    }

    /**
     * Keeps the counter within 1..3: 3 becomes 4, which wraps back to 1, and a starting value of 0
     * becomes 1.
     */
    fun cycleLaunchCount() {
        prefs.launchCount += 1
        if (prefs.launchCount > 3) prefs.launchCount = 1
        prefs.launchCount = prefs.launchCount
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, not only the first.
        binding?.btnDone?.let { applyWindowInsets(it) }
    }


    fun navigateOnboardingOne() {
        val bundle = bundleOf("fromSplash" to true)
        bundle.putString("screen_name", "splash")
        // The counter advances before the destination check, so it moves on even when navigation
        // is skipped because the current destination is not newSplashFragment.
        cycleLaunchCount()

        if (findNavController()?.currentDestination?.id == R.id.newSplashFragment) {
            findNavController()?.navigate(R.id.newOnboardingOneFragment, bundle)
        }
    }

    fun navigateOnboardingTwo() {
        val bundle = bundleOf("fromSplash" to true)
        bundle.putString("screen_name", "splash")
        // Same as navigateOnboardingOne apart from the target destination.
        cycleLaunchCount()

        if (findNavController()?.currentDestination?.id == R.id.newSplashFragment) {
            findNavController()?.navigate(R.id.newOnboardingTwoFragment, bundle)
        }
    }

    fun navigateOnboardingThree() {
        val bundle = bundleOf("fromSplash" to true)
        bundle.putString("screen_name", "splash")
        // Same as navigateOnboardingOne apart from the target destination.
        cycleLaunchCount()

        if (findNavController()?.currentDestination?.id == R.id.newSplashFragment) {
            findNavController()?.navigate(R.id.newOnboardingThreeFragment, bundle)
        }
    }

    override fun hideYandexContainer() {
        binding?.yandexBinding?.root?.visibility = View.GONE
    }

    /**
     * Same logging as the guarded block in onViewCreated, without the onboardingShown check.
     */
    override fun logOnboardingShown() {
        activity?.apply {
            (this as MainActivity).logEvent("onboarding_new")
        }
        logScreen("new_onboarding_fragment")
    }

    override fun hideNativeAd() {
        binding?.nativeAdContainer?.visibility = View.GONE
    }


    override fun releaseAdListener() {
        // Does nothing when the fragment is detached, so the tracker listener then stays set.
        activity?.apply {
            ActivityTracker.instance().listener = null
            if (AppFlags.showAdHint) {
                NativeAdManager(this).showToast(
                    this.resources.getString(R.string.preloading_cached_ad)
                )
            }
        }
    }

    /**
     * Toggles the tapped item and clears every item with a different region; items sharing the
     * tapped region keep their flags. Tapping the selected item deselects it and leaves nothing
     * selected.
     */
    override fun onItemClick(position: Int, item: OnboardingItem) {
        binding?.selectedLayout?.isSelected = false
        item.selected = !item.selected

        items.forEachIndexed { _, element ->
            if (item.region != element.region) {
                element.selected = false
            }
        }
        // Rows are redrawn in full because flags change in place and the list instance stays the
        // same.
        adapter?.notifyDataSetChanged()
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val context = activity ?: return

        // Uses the same style-to-layout mapping as onViewCreated; with ads disabled, the loaded ad
        // is not shown and the container is hidden.
        if (AppFlags.adsEnabled) {
            val adUnitId = context.getString(R.string.ads_native_id)
            val layoutType = when (AppFlags.nativeAdStyle) {
                1 -> AdLayoutType.SIX_B
                3 -> AdLayoutType.ONE_A
                2 -> AdLayoutType.SEVEN_A
                0 -> AdLayoutType.SEVEN_A // default fallback
                else -> AdLayoutType.SEVEN_A
            }
            val adConfig = buildAdConfig(context, adUnitId, layoutType)
            AdViewUtils.showNativeAd(context, nativeAd, adConfig)
        } else {
            binding?.nativeAdContainer?.visibility = View.GONE
        }
    }

    override fun onBindItem(item: OnboardingItem, binding: ItemBinding) {}
}
