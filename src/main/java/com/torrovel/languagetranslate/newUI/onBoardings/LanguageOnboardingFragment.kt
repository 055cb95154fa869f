/*
 * Runs the language step of onboarding. It shows a list of languages in which at most one item is
 * selected, and a search field filters that list by name. The Done button or a back press stores
 * the chosen index, navigates onwards and recreates the activity. The list is built in
 * onViewCreated from Constants.standardLanguages, with any saved choice moved to the top.
 * onLanguageSelected and the selected-layout click both rewrite the selected flags on those shared
 * objects and then refresh the adapter. The fragment registers itself with InterstitialAdManager,
 * with the application's native ad callback and, in a Russian time zone, with YandexBannerManager,
 * so ad events come back through the listener overrides below.
 */
package com.torrovel.languagetranslate.newUI.onBoardings

import com.torrovel.languagetranslate.common.app.MyApplication
import adapters.OnboardingLanguageAdapter
import adevents.AdLoadListener
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import banner.BannerAdListener
import base.BaseFragment
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.banner.BannerAdView
import com.torrovel.languagetranslate.common.Constants
import extensions.setThrottledClickListener
import extensions.setVisibilityGone
import extensions.setVisibilityVisible
import extensions.trackEvent
import helpers.AppHelper
import interstitial.InterstitialAdListener
import ads3.InterstitialAdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import languages.LanguageItemListener
import app.model2.CountryModel
import ads4.NativeAdConfig
import ads4.NativeAdLoader
import nativead.NativeAdSize
import nativeadview.NativeAdBinder
import preload.preloadFeatureOnboarding
import preload.preloadHomeScreen
import region.RegionUtils
import systemui.runInsetConfig
import systemui.runWindowConfig
import app.floating.handlers.AppUtils
import yandexbanner.YandexBannerManager
import app.databinding.ControllerLanguageOnboardingBinding
import app.databinding.LanguageItemBinding

/**
 * Implements the list, native ad, banner and interstitial listener interfaces, so all of those
 * callbacks land on this one instance.
 */
class LanguageOnboardingFragment : BaseFragment(),

    LanguageItemListener, AdLoadListener, BannerAdListener, InterstitialAdListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that arrive outside that
     * window find it null and do nothing through the safe calls.
     */
    private var onboardingBinding: ControllerLanguageOnboardingBinding? = null

    var adapter: OnboardingLanguageAdapter? = null
    /**
     * Working copy of the languages in display order. Its elements are the same objects as in
     * Constants.standardLanguages, so changing selected here also changes them there.
     */
    val items = ArrayList<CountryModel>()
    var pendingItems = ArrayList<CountryModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen("new_onboarding")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.controller_language_onboarding, container, false)
        onboardingBinding = ControllerLanguageOnboardingBinding.bind(root)
        return onboardingBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.runWindowConfig(true)
        activity?.runInsetConfig()
        // Screen events are logged only when no interstitial is showing at this moment.
        if (!InterstitialAdManager.isShowing) {
            (activity as MainActivity?)?.logEvent("onboarding_new")
            logScreenView("new_onboarding_fragment")
        }
        // The screen starts with the selected-layout row marked. onLanguageSelected clears that
        // mark, and the row's own click handler sets it again.
        onboardingBinding?.selectedLayout?.isSelected = true
        // adState is cleared in onDestroyView, while nativeAdCallback is cleared only in
        // onAdClicked.
        InterstitialAdManager.adState = this
        MyApplication.getInstance().nativeAdCallback = this

        activity?.let { stableActivity ->
            onboardingBinding?.let { binding ->
                val isRussiaTimeZone = RegionUtils.containsRussiaTimeZone()
                binding.nativeAdContainer.apply {
                    if (isRussiaTimeZone) {
                        binding.extraTwo.root.setVisibilityVisible()
                        setVisibilityGone()
                        YandexBannerManager.listener = this@LanguageOnboardingFragment
                        // A banner is requested only while the container has no child view.
                        if (binding.extraTwo.yandexAdContainerView.childCount == 0) {
                            YandexBannerManager.loadBanner(
                                stableActivity,
                                binding.extraTwo.yandexAdContainerView
                            ) {}
                        }
                    } else {

                        binding.extraTwo.root.setVisibilityGone()
                        setVisibilityVisible()

                        activity?.let { stableActivity ->
                            onboardingBinding?.let { binding ->


                                if (false && AppHelper.isLargeScreen(stableActivity) && Constants.crashReporting) {
                                    val headline = stableActivity.getString(R.string.cd_open_screen_headline)

                                    val config = createNativeAdConfig(
                                        activity = stableActivity,
                                        headline = headline,
                                        sizeType = when (Constants.dialogStyle) {
                                            1 -> NativeAdSize.SIX_B
                                            2 -> NativeAdSize.SEVEN_A
                                            3 -> NativeAdSize.ONE_A
                                            else -> NativeAdSize.SEVEN_A
                                        }
                                    )

                                    val isLoading = NativeAdLoader.isLoading
                                    if (!isLoading && NativeAdLoader.cachedAd == null) {
                                        if (Constants.crashReporting) {

                                            NativeAdLoader(stableActivity).loadAdForScreen("new_onboarding", config)
                                        }
                                    } else if (isLoading && NativeAdLoader.cachedAd == null) {
                                        AppUtils.bindNativeAdLayout(
                                            config.nativeAdView,
                                            stableActivity,
                                            config.adSizeType,
                                            config.backgroundColor ?: 0,
                                            config.ctaTextColor ?: 0
                                        )
                                        val adView = AppUtils.createAdView(config.loadingAdFrame, config.adSizeType)
                                        config.nativeAdView.visibility = View.VISIBLE
                                        config.loadingAdFrame.visibility = View.VISIBLE
                                        config.loadingAdFrame.removeAllViews()
                                        config.loadingAdFrame.addView(adView)
                                        config.adFrame.visibility = View.GONE
                                    } else if (!isLoading) {
                                        NativeAdLoader.cachedAd?.let {

                                            NativeAdBinder.loadNativeAd(
                                                stableActivity,
                                                it,
                                                config
                                            )
                                        }
                                    }
                                } else {
                                    binding.nativeAdContainer.setVisibilityGone()
                                }
                            }
                        }

                    }
                }



            }
        }
        // Prepare items
        items.clear()
        // items is cleared first because onViewCreated runs again each time the view is recreated;
        // without the clear, the languages would be appended twice.
        items.addAll(Constants.standardLanguages)
        // The saved index is read against Constants.standardLanguages, not against items, and an
        // index outside that list leaves nothing preselected.
        val preSelected = Constants.standardLanguages.getOrNull(preferences.selectedIndex())
            ?.let { saved -> items.find { it.id == saved.id } }
        // Moving the saved language to index 0 shows it first. For example, with a saved index of
        // 4, the item standardLanguages[4] is removed and inserted at 0, and items 0 to 3 shift
        // down by one.
        preSelected?.let {
            items.remove(it)
            items.add(0, it)
        }
        // Every item is reset first because the shared language objects may still carry a
        // selection from an earlier visit.
        items.forEach { it.selected = false }
        preSelected?.selected = true

        // Setup adapter
        adapter = OnboardingLanguageAdapter(requireContext(), this).also { newAdapter ->
            onboardingBinding?.bottomLeftCorner?.adapter = newAdapter
        }
        // The layout animation plays on the list's next layout pass, after the adapter receives
        // its data.
        val animation = AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_animation)
        onboardingBinding?.bottomLeftCorner?.layoutAnimation = animation
        // The adapter gets items itself. Selection changes later flip flags in place, which is why
        // notifyDataSetChanged follows them.
        adapter?.submitList(items)

        val ctx = activity
        // Back, click and search handlers are installed only when the host is MainActivity,
        // because applySelectionAndRestart takes one.
        if (ctx != null && ctx is MainActivity) {
            ctx.logEvent("onboarding_new")
            onboardingBinding?.let { binding ->

                registerBackPressed {
                    // A back press does not leave the screen directly; it saves the current choice
                    // and continues exactly as Done does.
                    applySelectionAndRestart(ctx)
                }
                binding.selectedLayout.setThrottledClickListener {
                    // Choosing this row clears every language. A later Done then finds no selected
                    // item, and indexOf(null) stores -1, so the next visit preselects nothing.
                    binding.selectedLayout.isSelected = true
                    items.forEach { it.selected = false }
                    adapter?.notifyDataSetChanged()
                }
                binding.btnDone.setThrottledClickListener(ctx, "onboarding_new_next") {
                    applySelectionAndRestart(ctx)
                }
                binding.btnSearch.setThrottledClickListener(ctx, "onboarding_new_search_clicked") {
                    // The search field fades in and slides down from 20 pixels above its place
                    // over 200 ms, then takes focus.
                    binding.topLeftSize.apply {
                        setVisibilityVisible()
                        alpha = 0f
                        translationY = -20f
                        animate().alpha(1f).translationY(0f).setDuration(200)
                            .setInterpolator(DecelerateInterpolator()).start()
                        requestFocus()
                        isPressed = true
                        isPressed = false
                    }
                }
                // Search listener
                binding.topLeftSize.setOnQueryTextListener(object :
                    SearchView.OnQueryTextListener {
                    // Returning false leaves submit handling to the SearchView default.
                    override fun onQueryTextSubmit(query: String?): Boolean = false
                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Filtering always starts from Constants.standardLanguages, not from
                        // items, so results drop the moved-to-top order. An empty or null query
                        // restores the full list in its original order, while "ger" keeps only
                        // names that contain it, ignoring case.
                        val query = newText?.lowercase() ?: ""
                        val filtered = if (query.isEmpty()) {
                            ArrayList(Constants.standardLanguages)
                        }
                        else ArrayList(Constants.standardLanguages.filter {
                            it.name.contains(query, ignoreCase = true)
                        })
                        adapter?.submitList(filtered)
                        return true
                    }
                })
            }
        }
    }




    override fun onLanguageSelected(adapterPosition: Int, item: CountryModel) {
        // The event name is built from the language name, so each language gets its own event.
        trackEvent("${item.name}_language_selected")
        onboardingBinding?.selectedLayout?.isSelected = false

        // Tapping the selected language again turns it off and leaves nothing selected; every
        // other item is cleared by id. For example, with A selected, tapping B gives B true and A
        // false, and tapping B again gives none. Filtered results hold the same objects, so this
        // also works while a search is shown.
        item.selected = !item.selected
        items.forEach { if (item.id != it.id) it.selected = false }
        adapter?.notifyDataSetChanged()
    }

    /**
     * Logs the same two events as onViewCreated and does not navigate.
     */
    override fun onSkipClicked() {
        (activity as MainActivity?)?.logEvent("onboarding_new")
        logScreenView("new_onboarding_fragment")
    }

    // Saves the chosen language, navigates onwards and recreates the activity
    fun applySelectionAndRestart(activity: MainActivity) {
        // The stored value is a position in Constants.standardLanguages, not in items, because
        // items has the saved language moved to the front; onViewCreated reads it back the same
        // way.
        val selected = items.firstOrNull { it.selected }
        val index = Constants.standardLanguages.indexOf(selected)
        preferences.saveSelectedIndex(index)


        // Navigation happens only while the current destination is languageSelectionFragment, but
        // the save above and the recreate below run in every case.
        val currentDest = AppUtils.findNavController(this)?.currentDestination?.id
        if (currentDest == R.id.languageSelectionFragment) {

            // A stepSize of 1 or 3 goes to feature onboarding. Other values pick the target by
            // startIndex, and a startIndex other than 1, 2 or 3 navigates nowhere.
            when (Constants.stepSize) {
                1, 3 -> AppUtils.navigate(
                    this,
                    R.id.languageSelectionFragment,

                    R.id.featureOnboardingFragment
                )

                else -> {
                    when (Constants.startIndex) {
                        1 -> {

                                // Each startIndex target receives fromSplash = true and
                                // screen_name = "splash" as arguments.
                                val bundle = AppHelper.createBundle("fromSplash" to true).apply {

                                    putString("screen_name", "splash")
                                }
                                AppUtils.navigate(
                                    this,
                                    R.id.languageSelectionFragment,
                                    R.id.mainScreen,
                                    bundle
                                )

                        }
                        2 ->{


                                val arguments = AppHelper.createBundle("fromSplash" to true).apply {

                                    putString("screen_name", "splash")
                                }
                                AppUtils.navigate(
                                    this,
                                    R.id.languageSelectionFragment,
                                    R.id.languageScreen,
                                    arguments
                                )

                        }
                        3 -> {

                                val bundle = AppHelper.createBundle("fromSplash" to true).apply {
                                    putString("screen_name", "splash")
                                }
                                AppUtils.navigate(
                                    this,
                                    R.id.languageSelectionFragment,
                                    R.id.onBoardingFragment,
                                    bundle
                                )

                        }
                    }
                }

            }

        }

        Constants.debugMode = true


        // Recreating rebuilds MainActivity, which ends this view; onDestroyView then clears the
        // interstitial registration and the binding.
        activity.recreate()
    }



    override fun onBannerAdLoaded(bannerAdView: BannerAdView) {
        onboardingBinding?.let { binding ->
            binding.extraTwo.let { extra ->
                with(extra) {
                    if (yandexAdContainerView.childCount == 0 && false) {
                        yandexAdContainerView.setVisibilityVisible()
                        loadingLayout.root.setVisibilityGone()
                        yandexAdContainerView.addView(bannerAdView)

                        val container = yandexAdContainerView
                        val params = container.layoutParams as ViewGroup.LayoutParams
                        params.height = android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
                        container.layoutParams = params
                        YandexBannerManager.bannerAttached = true
                    }
                }
            }
        }
    }

    override fun onAdDismissed() {

    }



    /**
     * Hides the whole Yandex banner area, including its loading layout.
     */
    override fun onAdContainerHidden() {

        onboardingBinding?.let { binding ->
            binding.extraTwo?.let { banner ->
                banner.root?.setVisibilityGone()
            }
        }
    }

    /**
     * Clearing nativeAdCallback first stops further native ad events from reaching this fragment;
     * a following screen is then preloaded on Dispatchers.IO.
     */
    override fun onAdClicked() {
        activity?.let { stableActivity ->
            MyApplication.getInstance().nativeAdCallback = null
            val step = Constants.stepSize
            // Feature onboarding is preloaded when stepSize is 3, or when it is 1 and keepHistory
            // is set, which mirrors the 1-or-3 branch in applySelectionAndRestart. Otherwise the
            // home screen is preloaded, but only if confirmExit is set.
            if ((Constants.keepHistory && step != 0 && step == 1) || Constants.stepSize == 3) {

                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    preloadFeatureOnboarding(stableActivity)
                }
            } else if (Constants.confirmExit) {

                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    preloadHomeScreen(stableActivity)
                }
            }
        }
    }

    override fun onItemBound(item: CountryModel, binding: LanguageItemBinding) {

    }


    /**
     * A failed native load hides only the native container and leaves the Yandex area as it is.
     */
    override fun onAdFailedToLoad() {
        onboardingBinding?.let { binding ->
            binding.nativeAdContainer?.let { adContainer ->
                adContainer.setVisibilityGone()


            }
        }
    }

    /**
     * Uses the same dialogStyle-to-size mapping as onViewCreated: 1 gives SIX_B, 3 gives ONE_A,
     * and 2 or any other value gives SEVEN_A. When crashReporting is off, the ad is not bound and
     * the container is hidden.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        activity?.let { ctx ->
            if (Constants.crashReporting) {
                val headline = ctx.getString(R.string.cd_open_screen_headline)


                val config = createNativeAdConfig(
                    activity = ctx,
                    headline = headline,
                    sizeType = when (Constants.dialogStyle) {
                        1 -> NativeAdSize.SIX_B
                        2 -> NativeAdSize.SEVEN_A
                        3 -> NativeAdSize.ONE_A
                        else -> NativeAdSize.SEVEN_A
                    }
                )
                NativeAdBinder.loadNativeAd(
                    ctx,
                    nativeAd,
                    config
                )
            } else {
                onboardingBinding?.let { binding ->
                    binding.nativeAdContainer.setVisibilityGone()
                }
            }
        }
    }

    /**
     * Needs the view to exist, because nativeAdContainer is dereferenced with !!, so call it only
     * between onCreateView and onDestroyView.
     */
    fun createNativeAdConfig(
        activity: FragmentActivity,
        headline: String,
        sizeType: NativeAdSize
    ): NativeAdConfig {
        val nativeAdView = onboardingBinding?.nativeAdContainer
        val adContainer = nativeAdView!!.adFrame
        val shimmerContainer = nativeAdView.loadingAdFrame
        val ctaBackground = ContextCompat.getColor(activity, R.color.med_shimmer_end)
        val ctaTextColor = ContextCompat.getColor(activity, R.color.white)
        val headlineTextColor = ContextCompat.getColor(activity, R.color.white)
        // Color.parseColor throws IllegalArgumentException when Constants.primaryColor is not a
        // valid color string.
        val ctaBorderColor = Color.parseColor(Constants.primaryColor)
        val headlineBackground = ContextCompat.getColor(activity, R.color.onboarding_btn_color)

        return NativeAdConfig(
            nativeAdView = nativeAdView,
            adFrame = adContainer,
            loadingAdFrame = shimmerContainer,
            adSizeType = sizeType,
            adUnitId = headline,
            backgroundColor = ctaBackground,
            cornerRadius = 20f,
            headlineColor = ctaTextColor,
            borderWidth = 0,
            borderColor = Color.TRANSPARENT,
            bodyColor = headlineTextColor,
            ctaCornerRadius = 0.5f,
            ctaColor = ctaBorderColor,
            ctaTextColor = headlineBackground
        )
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Only the interstitial registration is dropped here. bannerView is released only when a
        // banner was marked attached, and the flag is reset with it.
        InterstitialAdManager.adState = null

        if (YandexBannerManager.bannerAttached) {
            YandexBannerManager.bannerView = null
            YandexBannerManager.bannerAttached = false
        }

        // Destroy binding
        onboardingBinding = null
    }

    override fun onStart() {
        super.onStart()

        // The Done button's text style is applied on every start, not only when the view is first
        // created.
        onboardingBinding?.let { binding ->
            binding.btnDone?.let { labelView ->
                AppUtils.applyTextStyle(labelView)
            }
        }
    }
}
