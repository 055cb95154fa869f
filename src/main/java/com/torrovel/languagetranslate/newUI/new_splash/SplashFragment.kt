/*
 * Runs the splash screen: it logs launch analytics, runs a resumable countdown whose state lives
 * in SplashViewModel, loads a splash interstitial, shows it through showSplashAd, and routes to
 * the next screen. Control starts in onViewCreated, which calls startCountDown and
 * loadSplashInterstitial, either directly or after a consent callback. A remaining duration of
 * zero makes startCountDown call showSplashAd instead of starting a timer. adsShouldShow is cached
 * in onViewCreated and chooses between AdManager and InterstitialAds for both loading and showing,
 * so it must be set before either runs. Routing in navigateFromSplash depends on AppFlags, the
 * launch and splash counters in onboardingPrefs and, in the new flow, the region string.
 */
package com.torrovel.languagetranslate.newUI.new_splash

import adpolicy.AdPolicy
import adrequest.AdLoadRequest
import admanager.AdManager
import binding.SplashBinding
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import config.AppFlags
import interstitial.InterstitialAds
import navigation.NavigationUtils
import region.RegionHelper
import splash.ActivityAction
import app.callbacks.AdCallback
import splash.BaseSplashFragment
import splash.SplashCountDownTimer
import splash.SplashDestination
import splash.SplashViewModel
import fragments.FragmentUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions

class SplashFragment : BaseSplashFragment() {

    /**
     * Holds totalDuration, remainingDuration, tickInterval and isPaused, so a paused countdown can
     * continue from where it stopped; this fragment only reads the durations and never decrements
     * them itself.
     */
    val viewModel: SplashViewModel by viewModels()
    /**
     * At most one timer should be live; startCountDown and onPause both cancel this before
     * replacing or pausing it.
     */
    var countDown: SplashCountDownTimer? = null
    /**
     * Null until onViewCreated runs; both ad methods test `== false`, so null and true both take
     * the InterstitialAds path.
     */
    var adsShouldShow: Boolean? = null

    // ── Interstitial helper ───────────────────────────────────────────────────
    fun loadSplashInterstitial(activity: MainActivity) {
        if (AppFlags.newSplash) {
            activity.logEvent("splash_interstitial_load_call_new")
        } else {
            activity.logEvent("splash_interstitial_load_call_old")
        }

        // A false policy preloads through AdManager, using a unit id built from a string resource
        // formatted with "splash"; true or null load through InterstitialAds with the splash_inter
        // unit.
        if (adsShouldShow == false) {
            val oauid = activity.getString(R.string.testinterstitial, "splash")
            AdManager.preload(
                context = activity,
                adUnitId = oauid,
            )
        } else {
            InterstitialAds.loadAd(
                AdLoadRequest(4),
                activity,
                activity.getString(R.string.splash_inter)
            )
        }
    }

    // ── Binding ───────────────────────────────────────────────────────────────
    lateinit var binding: SplashBinding

    // ─────────────────────────────────────────────────────────────────────────
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The create event is logged only when the host is MainActivity; any other host skips it.
        activity?.let { activity ->
            if (activity is MainActivity) {
                if (AppFlags.newSplash) {
                    activity.logEvent("splash_on_create_new")
                } else {
                    activity.logEvent("splash_on_create_old")
                }
            }
        }
        logScreen("splash_screen")

        // Log which launch this splash belongs to
        activity?.let { activity ->
            if (AppFlags.newSplash) {
                // Buckets are tested in order: first launch, then a launch count of exactly 2,
                // then exactly 3, otherwise the normal event. For example, a launch count of 5
                // logs the normal event for the active splash variant.
                if (onboardingPrefs().isFirstLaunch()) {
                    (activity as MainActivity).logEvent("first_time_new_splash")
                } else if (onboardingPrefs().getLaunchCount() == 2) {
                    (activity as MainActivity).logEvent("second_time_new_splash")
                } else if (onboardingPrefs().getLaunchCount() == 3) {
                    (activity as MainActivity).logEvent("third_time_new_splash")
                } else {
                    (activity as MainActivity).logEvent("normal_new_splash")
                }
            } else {
                if (onboardingPrefs().isFirstLaunch()) {
                    (activity as MainActivity).logEvent("first_time_old_splash")
                } else if (onboardingPrefs().getLaunchCount() == 2) {
                    (activity as MainActivity).logEvent("second_time_old_splash")
                } else if (onboardingPrefs().getLaunchCount() == 3) {
                    (activity as MainActivity).logEvent("third_time_old_splash")
                } else {
                    (activity as MainActivity).logEvent("normal_new_old_splash")
                }
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = SplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stays true from view destruction until the next onViewCreated resets it to false.
        MainActivity.skipSplash = true
    }

    // ─────────────────────────────────────────────────────────────────────────

    override fun onPause() {
        super.onPause()
        // cancel() stops the timer without firing onFinish()
        countDown?.cancel()
        // onResume restarts the timer only when this flag is set, so the first resume after
        // onViewCreated, which has already started a timer, does not start a second one.
        viewModel.isPaused = true
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.isPaused) {
            viewModel.isPaused = false
            // Resume the timer using the remaining time from the ViewModel
            startCountDown()
        }
    }

    // ── Start / resume the countdown timer ───────────────────────────────────
    fun startCountDown() {
        // Reads binding, so it must run after onCreateView; it is called from onViewCreated
        // (possibly from the consent callback) and from onResume.
        val b = binding

        // Show the guide text and the progress bar
        b.tvGuide.visibility = View.VISIBLE
        b.progressBar.apply {
            visibility = View.VISIBLE
            // Progress shows elapsed time: with totalDuration 5000 and remainingDuration 3000, max
            // is 5000 and progress is 2000.
            max = viewModel.totalDuration.toInt()
            progress = (viewModel.totalDuration - viewModel.remainingDuration).toInt()
        }

        // Cancel any existing timer before creating a new one
        countDown?.cancel()

        // When the remaining time converts to 0 there is nothing left to count, so the ad is shown
        // at once and no timer is created.
        if (viewModel.remainingDuration.toInt() == 0) {
            showSplashAd()
            return
        }

        // The timer starts from remainingDuration rather than totalDuration, so a timer restarted
        // after a pause continues instead of starting over.
        countDown = SplashCountDownTimer(
            activityRef = this,
            b           = b,
            millisInFuture  = viewModel.remainingDuration,
            countDownInterval = viewModel.tickInterval
        ).also { it.start() }
    }

    override fun onStart() {
        super.onStart()
        val b = binding
        // The layout resource must be set before inflate() is called.
        b.stub.layoutResource = R.layout.bg_splash
        // A ViewStub loses its parent once inflated, so this check lets repeated onStart calls
        // skip inflating again; inflating a stub with no parent would throw.
        if (b.stub.parent != null) {
            b.stub.inflate().background = ContextCompat.getDrawable(requireActivity(), R.drawable.gradient_bg_splash)
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cache the ad policy once; both ad paths below use it
        adsShouldShow = AdPolicy.shouldShowAds()

        logFragmentView("splash_fragment")
        // There is no null-safe call here, but the `is MainActivity` check is false for null, so a
        // detached fragment does nothing in this block.
        activity.let { activity ->
            if (activity is MainActivity) {
                if (isConsentRequired(activity)) {
                    // The callback may arrive after the fragment has gone, so the timer and ad
                    // load start only while it is still added and not detached.
                    getConsentManager(activity).getConsentInformation(activity) {
                        if (isAdded && !isDetached) {
                            startCountDown()
                            loadSplashInterstitial(activity)
                        }
                    }
                } else {
                    // `return@let` leaves only this block; the flag resets and prefs updates below
                    // still run.
                    if (!isAdded || isDetached) return@let
                    startCountDown()
                    loadSplashInterstitial(activity)
                }
            }
        }

        MainActivity.skipSplash = false
        onboardingPrefs().setSplashVisible(false)

        // The action is posted only when the host is MainActivity, inside a `with(binding)` scope.
        this.activity.let { act ->
            if (act is MainActivity) with(binding) { postAction(ActivityAction(act, 0)) }
        }

        if (onboardingPrefs().isFirstLaunch()) {
            // Set only on first launch; later launches leave the stored request code unchanged.
            onboardingPrefs().setRequestCode(195)
        }
    }

    // ── Show interstitial ─────────────────────────────────────────────────────

    fun showSplashAd() {
        // Does nothing if the fragment has no activity. The AdCallback gets this fragment, the
        // activity and 0 for the AdManager path or 1 for the InterstitialAds path.
        this.activity?.let { activity ->
            if (adsShouldShow == false) {
                AdManager.showInterstitial(
                    activity = activity,
                    openFrom = "splash",
                    adRequired = true,
                    callback = AdCallback(
                        this@SplashFragment,
                        activity,
                        0
                    )
                )
            } else {
                InterstitialAds.showAd(
                    activity,
                    isValidation = true,
                    AdCallback(this@SplashFragment, activity, 1)
                )
            }
        }
    }

    // ── Navigation entry point ────────────────────────────────────────────────

    fun navigateFromSplash(activity: FragmentActivity) {
        // Popping splashFragment inclusively removes the splash from the back stack, so Back from
        // the next screen does not return to it.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.splashFragment, inclusive = true)
            .build()

        val splashDestination = SplashDestination()
        if (!AppFlags.newSplash) {
            // Old splash flow
            if (!onboardingPrefs().isFirstLaunch()) {
                if (!onboardingPrefs().isAdsDisabled()) {
                    // In the old flow, a launch count of 2 goes to the language screen when
                    // onboarding can be skipped, otherwise to SplashDestination.
                    if (onboardingPrefs().getLaunchCount() == 2) {
                        if (canSkipOnboarding(activity)) {
                            NavigationUtils.findNavController(this)
                                .navigate(
                                    R.id.action_splashFragment_to_languageFragmentT,
                                    null,
                                    navOptions
                                )
                        } else {
                            // The OrNull lookup turns navigation into a no-op when no controller
                            // is found, whereas findNavController is used on the other branches.
                            NavigationUtils.findNavControllerOrNull(this)
                                ?.navigate(splashDestination, navOptions)
                        }
                    } else if (!AppFlags.isOnboardingEnabled) {
                        NavigationUtils.findNavController(this).navigate(R.id.dashboardFragment, null, navOptions)
                    } else if (AppFlags.onboardingSessionGap == 0) {
                        NavigationUtils.findNavControllerOrNull(this)
                            ?.navigate(splashDestination, navOptions)
                    } else if (onboardingPrefs().sharedPreferences.getInt("sessionCountNewUI", 1) % (AppFlags.onboardingSessionGap + 1) == 0) {
                        // Onboarding is shown only on sessions whose count is a multiple of gap +
                        // 1. With a gap of 2, sessions 3 and 6 get onboarding and session 4 goes
                        // to the dashboard; a missing count defaults to 1, so 1 % 3 gives the
                        // dashboard.
                        NavigationUtils.findNavControllerOrNull(this)
                            ?.navigate(splashDestination, navOptions)
                    } else {
                        NavigationUtils.findNavController(this).navigate(R.id.dashboardFragment, null, navOptions)
                    }
                } else {
                    NavigationUtils.findNavController(this).navigate(R.id.dashboardFragment, null, navOptions)
                }
            } else {
                // Storing 2 on first launch sends the next old-flow launch into the launch-count-2
                // branch above.
                onboardingPrefs().setLaunchCount(2)
                if (!onboardingPrefs().isAdsDisabled()) {
                    // First-launch targets are chosen by flag priority: intro, then tutorial, then
                    // language, then onboarding, otherwise the dashboard.
                    if (AppFlags.showIntroFirst) {
                        NavigationUtils.findNavController(this).navigate(2131363739, null, navOptions)
                    } else if (AppFlags.showTutorialFirst) {
                        // Navigation is prepared for the tutorial destination before navigating to
                        // that same id.
                        FragmentUtils.prepareNavigation(this, 2131363741)
                        NavigationUtils.findNavController(this).navigate(2131363741, null, navOptions)
                    } else if (AppFlags.showLanguageFirst) {
                        NavigationUtils.findNavController(this)
                            .navigate(
                                R.id.action_splashFragment_to_languageFragmentT,
                                null,
                                navOptions
                            )
                    } else if (AppFlags.isOnboardingEnabled) {
                        if (onboardingPrefs().isAdsDisabled()) {
                            NavigationUtils.findNavController(this).navigate(R.id.dashboardFragment, null, navOptions)
                        } else {
                            NavigationUtils.findNavControllerOrNull(this)
                                ?.navigate(splashDestination, navOptions)
                        }
                    } else {
                        NavigationUtils.findNavController(this).navigate(R.id.dashboardFragment, null, navOptions)
                    }
                } else {
                    NavigationUtils.findNavController(this).navigate(R.id.dashboardFragment, null, navOptions)
                }
            }
        } else if (onboardingPrefs().isFirstLaunch() && !onboardingPrefs().isAdsDisabled()) {
            // New splash flow, first launch: only navigate while still on the splash
            NavigationUtils.findNavControllerOrNull(this)?.currentDestination?.let { destination ->
                if (destination.id == R.id.splashFragment) {
                    // Navigation happens only while the splash is the current destination, so a
                    // repeated call after leaving the splash has no effect.
                    NavigationUtils.findNavControllerOrNull(this)
                        ?.navigate(2131363349, null, navOptions)
                }
            }
        } else if (!onboardingPrefs().isAdsDisabled()) {
            // The launch count is left unchanged on this branch; only the branch below stores 4.
            if (onboardingPrefs().getLaunchCount() == 2) {
                NavigationUtils.findNavControllerOrNull(this)
                    ?.navigate(2131362618, null, navOptions)
            } else {
                if (AppFlags.isOnboardingEnabled) {
                    if (AppFlags.onboardingSessionGap == 0) {
                        // Only splash counts 1 to 3 navigate; any other stored value leaves the
                        // splash where it is.
                        when (onboardingPrefs().getSplashCount()) {
                            1 -> navigateByRegion(1, RegionHelper.getRegion())
                            2 -> navigateByRegion(2, RegionHelper.getRegion())
                            3 -> navigateByRegion(3, RegionHelper.getRegion())
                        }
                    } else if (onboardingPrefs().sharedPreferences.getInt("sessionCountNewUI", 1) % (AppFlags.onboardingSessionGap + 1) == 0) {
                        when (onboardingPrefs().getSplashCount()) {
                            1 -> navigateByRegion(1, RegionHelper.getRegion())
                            2 -> navigateByRegion(2, RegionHelper.getRegion())
                            3 -> navigateByRegion(3, RegionHelper.getRegion())
                        }
                    } else {
                        NavigationUtils.findNavControllerOrNull(this)
                            ?.navigate(2131363058, null, navOptions)
                    }
                } else {
                    NavigationUtils.findNavControllerOrNull(this)
                        ?.navigate(2131363058, null, navOptions)
                }
                // Runs after whichever branch above navigated, for any launch count other than 2,
                // so later launches keep taking this branch.
                onboardingPrefs().setLaunchCount(4)
            }
        } else {
            NavigationUtils.findNavControllerOrNull(this)
                ?.navigate(2131363058, null, navOptions)
        }
    }

    // ── Navigation helpers ────────────────────────────────────────────────────

    fun incrementLaunchCount() {
        // Cycles the splash count through 1, 2, 3: a count of 3 becomes 4 and is then reset to 1.
        val currentCount = onboardingPrefs().getSplashCount()
        onboardingPrefs().setSplashCount(currentCount + 1)
        if (onboardingPrefs().getSplashCount() > 3) {
            onboardingPrefs().setSplashCount(1)
        }
    }

    fun navigateToFirstDestination() {
        // Every destination helper passes fromSplash = true and screen_name "splash" to its
        // target.
        val bundle = bundleOf(
            "fromSplash" to true
        )
        bundle.putString("screen_name", "splash")
        // The counter advances before the destination check, so it moves on even when navigation
        // is skipped.
        incrementLaunchCount()
        // Check current destination before navigating
        NavigationUtils.findNavControllerOrNull(this)?.currentDestination?.let { destination ->
            if (destination.id == R.id.splashFragment) {
                // navOptions is null here, so unlike navigateFromSplash the splash stays on the
                // back stack.
                NavigationUtils.findNavControllerOrNull(this)
                    ?.navigate(R.id.languageFragment, bundle, navOptions = null)
            }
        }
    }

    fun navigateToSecondDestination() {
        val bundle = bundleOf(
            "fromSplash" to true
        )
        bundle.putString("screen_name", "splash")
        // Same counter advance and destination guard as navigateToFirstDestination, with
        // addConnectiivyFragment as the target.
        incrementLaunchCount()
        // Check current destination before navigating
        NavigationUtils.findNavControllerOrNull(this)?.currentDestination?.let { destination ->
            if (destination.id == R.id.splashFragment) {
                NavigationUtils.findNavControllerOrNull(this)
                    ?.navigate(R.id.addConnectiivyFragment, bundle, navOptions = null)
            }
        }
    }

    fun navigateToThirdDestination() {
        val bundle = bundleOf(
            "fromSplash" to true
        )
        bundle.putString("screen_name", "splash")
        // Same pattern again, with permissionTutorialFragment as the target.
        incrementLaunchCount()
        // Check current destination before navigating
        NavigationUtils.findNavControllerOrNull(this)?.currentDestination?.let { destination ->
            if (destination.id == R.id.splashFragment) {
                NavigationUtils.findNavControllerOrNull(this)
                    ?.navigate(R.id.permissionTutorialFragment, bundle, navOptions = null)
            }
        }
    }

    fun navigateByRegion(splashCount: Int, region: String) {
        // Each region rotates through the three destinations in its own order. For a splash count
        // of 1, Japan/Korea gets the permission tutorial, Africa and the Middle East get the
        // language screen, and all other regions get the connectivity screen. `else` also covers
        // count 3 and any other value.
        when (region) {
            "Japan/Korea" -> {
                when (splashCount) {
                    1 -> navigateToThirdDestination()
                    2 -> navigateToSecondDestination()
                    else -> navigateToFirstDestination()
                }
            }
            "Africa", "Middle East" -> {
                when (splashCount) {
                    1 -> navigateToFirstDestination()
                    2 -> navigateToSecondDestination()
                    else -> navigateToThirdDestination()
                }
            }
            else -> {
                // All other regions
                when (splashCount) {
                    1 -> navigateToSecondDestination()
                    2 -> navigateToThirdDestination()
                    else -> navigateToFirstDestination()
                }
            }

        }
    }
}
