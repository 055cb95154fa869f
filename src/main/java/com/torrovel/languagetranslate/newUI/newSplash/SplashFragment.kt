/*
 * Runs the app's splash screen: it checks and binds the layout, logs analytics by session, loads
 * an interstitial (and an app-open ad when the time-zone check passes), and drives a countdown
 * progress bar. The countdown starts from onViewCreated, stops in onPause, restarts in onResume,
 * and can be ended early through skipTimerToFinish, which onSplashFinished also calls. The
 * continue button runs showSplashAd, which shows an ad or the consent flow, then preloads a native
 * ad for the next screen and navigates through showStartDialog. State is shared through the view
 * model's ms, delay and isPaused fields, the nullable binding, and global holders such as
 * FragmentHolder, InterstitialAdManager.navListener and LanguageConfig flags.
 */
package com.torrovel.languagetranslate.newUI.newSplash

import app.openad.AppOpenAdManager
import callbacks.AdHolder
import app.ui.helpers2.logAnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import banner.BannerAdListener
import ads2.BannerAdManager
import com.airbnb.lottie.LottieAnimationView
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ads.admob.bannerAd.BannerAdView
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.language3.LanguageConfig
import consent.ConsentHelper
import extensions.postponeAdClick
import screens.FragmentHolder
import ads3.InterstitialAdManager
import ads3.OnboardingNavListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.helpers2.AnalyticsClickListener
import nativead.NativeAdPreloader
import app.handlers.navigateTo
import navigation.NavigationOptions
import splash.SplashBaseFragment
import splash.SplashCountDownTimer
import splash.SplashViewModel
import app.ads.manager.TimeZoneChecker
import utils.isFragmentActive
import utils.isInternetAvailable
import views.ViewFinder
import app.databinding.FragmentSplashBinding
import app.databinding.YandexAdBinding

/**
 * onViewCreated registers this class as InterstitialAdManager.navListener, and showStartDialog
 * unregisters it.
 */
class SplashFragment : SplashBaseFragment(), OnboardingNavListener,
    BannerAdListener {

    /**
     * Set only in onCreateView and cleared in onDestroyView. Every other method reaches it through
     * binding?.let, so those methods do nothing while no view exists.
     */
    var binding: FragmentSplashBinding? = null
    val splashViewModel: SplashViewModel by viewModels()

    /**
     * Null until the first countdown starts. startTimerWithShowAd checks whether it is null to
     * decide if the duration is reset, so after a pause the view model's current delay is reused.
     */
    var countDownTimer: SplashCountDownTimer? = null

    /**
     * Holds the result of the time-zone check and is null until onViewCreated sets it. False
     * selects the InterstitialAdManager paths; true or null selects the ConsentHelper paths in
     * showSplashAd and loadInterstitialAd.
     */
    var adEligible: Boolean? = null
    /**
     * Built on first access, which in this class happens only in onViewCreated when adEligible is
     * true. Because it uses requireActivity, it must not be read while the fragment is detached.
     */
    val nativeAdLoader: AppOpenAdManager by lazy {
        AppOpenAdManager(requireActivity().application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a MainActivity logs these events, and the new or old splash variant decides which
        // creation events are sent.
        activity?.let {
            if (it is MainActivity) {
                if (LanguageConfig.isNewSplash) {
                    it.logEvent("splash_screen_display")
                    it.logEvent("splash_on_create_new")
                } else
                    it.logEvent("splash_on_create_old")
            }
        }
        logScreenView("splash_screen")
        val activity = activity ?: return

        // isFirstTime is checked before the session count, so a first session logs only the
        // first-time event. Counts 2 and 3 get their own events, and every other count falls
        // through to the last event.
        if (LanguageConfig.isNewSplash) {
            if (getSessionManager().isFirstTime()) {
                (activity as MainActivity)?.logEvent("first_time_new_splash")
            } else if (getSessionManager().getSessionCount() == 2) {
                (activity as MainActivity)?.logEvent("second_time_new_splash")
            } else if (getSessionManager().getSessionCount() == 3) {
                (activity as MainActivity)?.logEvent("third_time_new_splash")
            } else {
                (activity as MainActivity)?.logEvent("normal_new_splash")
            }
        } else {
            if (getSessionManager().isFirstTime()) {
                (activity as MainActivity)?.logEvent("first_time_old_splash")
            } else if (getSessionManager().getSessionCount() == 2) {
                (activity as MainActivity)?.logEvent("second_time_old_splash")
            } else if (getSessionManager().getSessionCount() == 3) {
                (activity as MainActivity)?.logEvent("third_time_old_splash")
            } else {
                (activity as MainActivity)?.logEvent("normal_new_old_splash")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Children are looked up one at a time. Before each lookup, id is set to that child's id,
        // so when the chain stops at the first missing child, id names that child.
        val view = inflater.inflate(2131493050, container, false)
        // id of the view that is looked up next, reported if it is missing
        var id = 2131296558
        val bannerAdContainer = ViewFinder.findChild(2131296558, view) as BannerAdView?
        if (bannerAdContainer != null) {
            id = 2131296627
            val cStart = ViewFinder.findChild(2131296627, view) as AppCompatButton?
            if (cStart != null) {
                // The root is cast to ConstraintLayout and is also what this method returns.
                val rootLayout = view as ConstraintLayout
                id = 2131297086
                // The guideline and the three text views are only checked for presence; they are
                // not passed into the binding.
                if ((ViewFinder.findChild(2131297086, view) as Guideline?) != null) {
                    id = 2131297867
                    val pbSplashProgress =
                        ViewFinder.findChild(2131297867, view) as LinearProgressIndicator?
                    if (pbSplashProgress != null) {
                        id = 2131298295
                        if ((ViewFinder.findChild(2131298295, view) as TextView?) != null) {
                            id = 2131298310
                            if ((ViewFinder.findChild(2131298310, view) as TextView?) != null) {
                                id = 2131298323
                                if ((ViewFinder.findChild(2131298323, view) as TextView?) != null) {
                                    id = 2131298456
                                    val vgProgress = ViewFinder.findChild(2131298456, view) as Group?
                                    if (vgProgress != null) {
                                        id = 2131298506
                                        val vsLottie =
                                            ViewFinder.findChild(2131298506, view) as ViewStub?
                                        if (vsLottie != null) {
                                            id = 2131298534
                                            val adLayout = ViewFinder.findChild(2131298534, view)
                                            if (adLayout != null) {
                                                // The ad layout child is bound with its own binding
                                                // class before the fragment binding is built.
                                                YandexAdBinding.bind(adLayout)
                                                // Only the six views passed here can be reached
                                                // later through binding.
                                                binding = FragmentSplashBinding(
                                                    rootLayout,
                                                    bannerAdContainer,
                                                    cStart,
                                                    pbSplashProgress,
                                                    vgProgress,
                                                    vsLottie
                                                )
                                                return rootLayout
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the progress bar is missing,
        // id still holds its id, and the exception reports that resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These global flags and FragmentHolder.splash mark the screen as live; onDestroyView
        // resets isSplashClosed and FragmentHolder.splash.
        LanguageConfig.isSplashStarted = true
        FragmentHolder.splash = this

        activity?.postponeAdClick(false)
        // Registers this fragment for onSplashFinished callbacks.
        InterstitialAdManager.navListener = this

        // Must be set before the ad loads and the click listener below, because both branch on its
        // value.
        adEligible = TimeZoneChecker.containsRussiaTimeZone()
        if (adEligible == true) {
            nativeAdLoader.appOpenAdLoader.setAdLoadListener(nativeAdLoader)
            nativeAdLoader.loadAd()
        }
        setCurrentScreen("splash_fragment")
        // Both branches start the timer and the interstitial load. With a connection this goes
        // through startMainAppProcess; without one it runs directly, guarded by isAdded and not
        // detached.
        activity?.let {
            if (it.isInternetAvailable()) startMainAppProcess(it)
            else if (isAdded && !isDetached) {
                startTimerWithShowAd()
                loadInterstitialAd(it)
            }
        }

        LanguageConfig.isSplashClosed = false

        handleBackPress { }

        // The listener receives 600 ms and an analytics event name, and the click runs
        // showSplashAd.
        binding?.cStart?.setOnClickListener(
            AnalyticsClickListener(null, 600L, "splash_screen_continue_click") {
                showSplashAd()
            }
        )
    }


    fun showStartDialog() {
        // Clearing the listener stops InterstitialAdManager from calling onSplashFinished on this
        // fragment after it has navigated away.
        InterstitialAdManager.navListener = null

        val navOptions = NavigationOptions(false, false, 2131298048, true, false, -1, -1, -1, -1)

        if (1 == 0) {
            if (getSessionManager().isFirstTime()) {
                navigateTo(2131298048, 2131297712, navOptions = navOptions)
            } else if (getSessionManager().getSessionCount() == 2) {
                if (LanguageConfig.featureOnboardingMode == 2 || LanguageConfig.featureOnboardingMode == 3) {
                    navigateTo(2131298048, 2131297006, navOptions = navOptions)
                } else {
                    showNextScreen()
                }
            } else {
                if (LanguageConfig.featureOnboardingMode == 3) {
                    navigateTo(2131298048, 2131297006, navOptions = navOptions)
                } else {
                    showNextScreen()
                }
            }
        } else {
            navigateTo(2131298048, 2131297401, navOptions = navOptions)
        }
    }

    fun showSplashAd() {
        // If adEligible is false, the interstitial is shown; otherwise the privacy consent flow is
        // shown. In both cases the callback preloads the next native ad before navigating.
        activity?.let {
            if (adEligible == false) {
                InterstitialAdManager.showAdAndExecute(it, screenName = "splash", isSplash = true) {
                    preloadNextScreenNativeAd()
                    showStartDialog()
                }
            } else ConsentHelper.showPrivacyConsent(it, true) {
                preloadNextScreenNativeAd()
                showStartDialog()
            }
        }
    }

    fun preloadNextScreenNativeAd() {
        val activity = activity ?: return
        // Picks one native ad to preload based on the session. A first session gets the language
        // onboarding ad if it is enabled. Session 2 gets the feature onboarding ad when its native
        // ad is enabled with mode 2, or whenever the mode is 3, and otherwise the home ad if
        // enabled. Later sessions get the feature onboarding ad only when its native ad is enabled
        // with mode 3, and otherwise the home ad. Each call builds a new NativeAdPreloader.
        if (adEligible == false && LanguageConfig.isNewSplash) {
            if (getSessionManager().isFirstTime()) {
                if (LanguageConfig.langOnboardingNativeEnabled) {
                    NativeAdPreloader(activity).preload(
                        activity.resources.getString(R.string.onboarding_native),
                        "lang_onboarding"
                    )
                }
            } else if (getSessionManager().getSessionCount() == 2) {
                // In session 2, mode 3 preloads even when featureOnboardingNativeEnabled is false,
                // unlike the later-session branch.
                if ((LanguageConfig.featureOnboardingNativeEnabled && LanguageConfig.featureOnboardingMode == 2) ||
                    LanguageConfig.featureOnboardingMode == 3
                ) {
                    NativeAdPreloader(activity).preload(
                        activity.resources.getString(R.string.onboarding_native),
                        "feature_onboarding"
                    )
                } else if (LanguageConfig.homeNativeEnabled) {
                    NativeAdPreloader(activity).preload(
                        activity.resources.getString(R.string.home_native),
                        "home"
                    )
                }
            } else {
                if (LanguageConfig.featureOnboardingNativeEnabled && LanguageConfig.featureOnboardingMode == 3) {
                    NativeAdPreloader(activity).preload(
                        activity.resources.getString(R.string.onboarding_native),
                        "feature_onboarding"
                    )
                } else if (LanguageConfig.homeNativeEnabled) {
                    NativeAdPreloader(activity).preload(
                        activity.resources.getString(R.string.home_native),
                        "home"
                    )
                }
            }
        }
    }

    fun showNextScreen() {
        val navOptions = NavigationOptions(false, false, 2131298048, true, false, -1, -1, -1, -1)

        if (LanguageConfig.featureScreensEnabled) {
            if (LanguageConfig.featureScreenSessionGap == 0) {
                navigateByFeatureVariant()
            } else {
                val currentSessionCount = getSessionManager().prefs.getInt("sessionCountNewUI", 1)
                // Example with a gap of 2: the divisor is 3, so sessions 3, 6 and 9 take the
                // feature variant and all others go to the default destination. The default count
                // of 1 never matches. A gap of -1 makes the divisor 0, and % then throws
                // ArithmeticException.
                if (currentSessionCount % (LanguageConfig.featureScreenSessionGap + 1) == 0) {
                    navigateByFeatureVariant()
                } else {
                    navigateTo(2131298048, 2131297401, navOptions = navOptions)
                }
            }
        } else {
            navigateTo(2131298048, 2131297401, navOptions = navOptions)
        }
    }

    fun navigateByFeatureVariant() {
        // Variants 1 to 3 each pass fromSplash=true and screen_name "splash" to a different
        // destination. Any other value navigates nowhere.
        when (LanguageConfig.featureScreenVariant) {
            1 -> {
                val bundle = bundleOf("fromSplash" to true)
                bundle.putString("screen_name", "splash")
                navigateTo(2131298048, 2131296428, bundle)
            }

            2 -> {
                val bundle = bundleOf("fromSplash" to true)
                bundle.putString("screen_name", "splash")
                navigateTo(2131298048, 2131296430, bundle)
            }

            3 -> {
                val bundle = bundleOf("fromSplash" to true)
                bundle.putString("screen_name", "splash")
                navigateTo(2131298048, 2131296435, bundle)
            }
        }
    }

    /**
     * Called through OnboardingNavListener, and ends the countdown the same way a manual skip
     * does.
     */
    override fun onSplashFinished() {
        skipTimerToFinish()
    }

    fun startTimerWithShowAd() {
        // Needs a MainActivity and a live binding; without either, nothing starts.
        val value = (activity as? MainActivity) ?: return

        binding?.let {
            // The duration is reset to 4000 ms only on the first start with a non-zero delay.
            // After a pause the timer object still exists, so the current delay is kept.
            if (countDownTimer == null && splashViewModel.delay != 0L) {
                // reset the splash duration to 4 seconds
                splashViewModel.ms = 4000L
                splashViewModel.delay = 4000L
            }
            it.vgProgress.visibility = View.VISIBLE

            // The bar shows elapsed time: with ms at 4000 and 1500 of delay left, max is 4000 and
            // progress is 2500.
            it.pbSplashProgress.max = splashViewModel.ms.toInt()
            it.pbSplashProgress.progress =
                (splashViewModel.ms - splashViewModel.delay).toInt()

            // Cancelling first keeps two timers from running at once after a resume.
            if (countDownTimer != null) countDownTimer?.cancel()

            if (splashViewModel.delay.toInt() != 0) {
                countDownTimer = SplashCountDownTimer(
                    fragment = this,
                    binding = it,
                    activity = value,
                    millisInFuture = splashViewModel.delay,
                    countDownInterval = splashViewModel.interval
                ).also { timer ->
                    timer.start()
                }
            } else {
                // nothing left to count down
                skipTimerToFinish()
            }
        }
    }

    /**
     * Sets delay to 0, so a later startTimerWithShowAd goes straight back here, and fills the bar.
     * It then calls onFinish directly before cancel, so the finish work runs at once instead of
     * waiting for the timer. Without a binding nothing happens; without a timer only the bar and
     * delay change.
     */
    fun skipTimerToFinish() {
        binding?.let {
            splashViewModel.delay = 0L
            it.pbSplashProgress.progress = it.pbSplashProgress.max
            if (countDownTimer != null) {
                countDownTimer?.onFinish()
                countDownTimer?.cancel()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // loading lottie after making view visible
        binding?.let {
            // A ViewStub loses its parent once it is inflated, so the parent check lets onStart
            // run again without inflating twice, which would throw.
            with(it.vsLottie) {
                setLayoutResource(R.layout.layout_lottie)
                if (parent != null) {
                    val vsLottie = inflate()
                    vsLottie.findViewById<LottieAnimationView>(R.id.lottie)?.apply {
                        setAnimation(R.raw.lottie_loader_white)
                        playAnimation()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the global references set in onViewCreated, so nothing still points to this
        // fragment after its view is gone.
        FragmentHolder.splash = null
        LanguageConfig.isSplashClosed = true
        // The shared banner leaves this screen's frame, so a later screen can show it.
        binding?.bannerAdContainer?.adFrame?.removeAllViews()
        // Cleared last, because the banner removal above still reads it.
        binding = null
    }

    fun startMainAppProcess(activity: FragmentActivity) {
        // Runs in the view lifecycle scope, so the work is cancelled if the view is destroyed
        // first. The body switches straight back to the main thread for view and timer work, and
        // rechecks that the fragment is still attached.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                if (isAdded && !isDetached) {
                    startTimerWithShowAd()
                    loadInterstitialAd(activity)
                }
            }
        }
    }

    fun loadInterstitialAd(activity: FragmentActivity) {
        if (LanguageConfig.isNewSplash) {
            activity.logAnalyticsEvent("splash_interstitial_load_call_new")
        } else {
            activity.logAnalyticsEvent("splash_interstitial_load_call_old")
        }
        // Uses the same split as showSplashAd. When false, it loads through InterstitialAdManager
        // with the splash id string formatted with "splash". Otherwise ConsentHelper loads with an
        // empty callback.
        if (adEligible == false) {
            InterstitialAdManager.loadAd(
                activity,
                activity.resources.getString(R.string.splash_std_inter_id, "splash")
            )
        } else {
            ConsentHelper.loadInterstitial(
                activity,
                activity.resources.getString(R.string.ads_setting_splash_inter)
            )
            {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the countdown only after onPause has set isPaused.
        if (splashViewModel.isPaused) {
            splashViewModel.isPaused = false
            startTimerWithShowAd()
        }
    }


    override fun onPause() {
        super.onPause()
        // The timer stops while the screen is paused, but the object is kept, so
        // startTimerWithShowAd skips the 4000 ms reset when the screen resumes.
        countDownTimer?.cancel()
        splashViewModel.isPaused = true
    }

    override fun showBannerAd() {
        binding?.let {
            // The shared banner view is added only if this frame is empty and the banner has no
            // parent. Android allows a view only one parent, and addView would throw otherwise.
            if (isFragmentActive() && it.bannerAdContainer.adFrame.childCount == 0) {
                if (BannerAdManager.bannerAdView?.parent == null) {
                    it.bannerAdContainer.apply {
                        isVisible = true
                        adFrame.addView(BannerAdManager.bannerAdView)
                        loadingText.isVisible = false
                    }
                }
            }
        }
        // Cleared in every case, including when the banner was not added or no binding exists.
        AdHolder.bannerCallback = null
    }

    override fun onBannerAdLoading() {}

    override fun hideBannerAd() {
        binding?.let {
            // The container is hidden only when the frame has no banner child, so a banner that is
            // already shown stays visible.
            if (it.bannerAdContainer.adFrame?.childCount == 0) {
                it.bannerAdContainer.isVisible = false
            }
        }
        AdHolder.bannerCallback = null
    }
}
