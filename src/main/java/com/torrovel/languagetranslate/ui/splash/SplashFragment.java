/*
 * Runs the splash screen. It binds the splash layout, animates the logo, wires the start button
 * and posts three timed actions. When the network check returns false, it starts the splash
 * interstitial load, a native ad load and the progress run. Otherwise it asks a shared consent
 * manager for a consent info update. The progress bar's state moves through the lifecycle: onPause
 * saves the value and stops pending posts, onResume restores it and restarts the run when the
 * interstitial path was taken, and onDestroyView resets it. navigateByRegion picks one of three
 * plan screens from a region string and a group number, and each of those moves advances the
 * stored plan index.
 */
package com.torrovel.languagetranslate.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.google.android.libraries.vision.visionkit.pipeline.f3;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import locks.ConsentLock;

import models.TtsEngine;

import databinding.FragmentSplashBinding;

import ads4.NativeAdLoader;

import bundles.BundleHelper;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import viewbinding.ViewBindings;

import kotlin.Pair;

import common.ConsentManager;
import o6.DebouncedClickListener;

import app.handlers.DelayedAction;
import actions.StartClickAction;

import common.AppConstants;

import base.BaseFragment;

import navhelper.Navigation;

import callbacks.ConsentCallback;
import callbacks.ErrorCallback;

import app.tasks.TaskRunnable;

import callbacks.ServiceClickCallback;

/**
 * getAppPrefs, setScreenName, logEvent and setBackPressCallback are inherited members used
 * throughout.
 */
public final class SplashFragment extends BaseFragment {

    public static boolean splashAdShown;
    /**
     * Set only in the offline branch of onViewCreated; onResume reads it to decide whether to post
     * progressRunnable.
     */
    public boolean interstitialStarted;
    public static boolean nativeAdShown;
    public FragmentSplashBinding binding;
    public Handler progressHandler;
    /**
     * Captured in onPause and written back to the bar in onResume; onDestroyView zeroes it so a
     * new view starts empty.
     */
    public int savedProgress = 0;
    /**
     * onResume lowers this to 2000 once TtsEngine.loaded is non-null, and nothing in this class
     * raises it back for the same instance.
     */
    public int maxProgress = 16000;

    /**
     * Returns the binding assigned in onCreateView; the throw null after the check means this
     * method never hands back null.
     */
    public final FragmentSplashBinding getBinding() {
        FragmentSplashBinding fragmentSplashBinding = this.binding;
        if (fragmentSplashBinding != null) {
            return fragmentSplashBinding;
        }
        f3.N("binding");
        throw null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.savedProgress = 0;
        ((ProgressBar) getBinding().progressBar).setProgress(0);
        // Dropping every pending callback keeps progressRunnable from firing against a view that
        // is being torn down.
        Handler handler = this.progressHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // Counterpart of the false written in onViewCreated, so the flag is false while a splash
        // view exists and true after it is destroyed.
        MainActivity.splashClosed = true;
    }

    public TaskRunnable progressRunnable;

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        f3.j(view, "view");
        super.onViewCreated(view, savedInstanceState);

        setScreenName("splash_fragment");

        // The activity is read and type-checked again before each block, because getActivity can
        // return null when the fragment is not attached.
        FragmentActivity activity1 = getActivity();
        if (activity1 != null && (activity1 instanceof MainActivity)) {
            if (!ViewBindings.isNetworkAvailable(activity1)) {
                if (isAdded() && !isDetached()) {
                    // Marks the interstitial path so that onResume starts progressRunnable again
                    // after a pause.
                    this.interstitialStarted = true;

                    // Start loading the splash interstitial
                    TtsEngine.load(TtsEngine.INSTANCE, activity1, String.valueOf(((MainActivity) activity1).getResources().getString(R.string.splash_interstitial, "splash")));

                    showSplashNativeAd();

                    // Start or resume the progress runnable
                    if (progressHandler != null) {
                        // progressHandler is only assigned in onResume, which runs after
                        // onViewCreated, so on the fragment's first view it is still null and the
                        // run is started by onResume through interstitialStarted.
                        progressHandler.postDelayed(progressRunnable, 100L);
                    }
                }
            } else {
                // Lazy creation of the shared ConsentManager. The unlocked read skips locking once
                // an instance exists, and the second read inside the lock stops two threads from
                // each building one.
                ConsentLock lock = ConsentManager.LOCK;
                ConsentManager consentManager = ConsentManager.instance;
                if (consentManager == null) {
                    synchronized (lock) {
                        consentManager = ConsentManager.instance;
                        if (consentManager == null) {
                            consentManager = new ConsentManager(activity1);
                            ConsentManager.instance = consentManager;
                        }
                    }
                }
                // This callback is wrapped by the success callback and also handed to the error
                // callback, so both outcomes of the request are routed through it with this
                // fragment and activity.
                ConsentCallback consentCallback = new ConsentCallback(24, this, activity1);
                // No test options are added to the builder, so the request carries default debug
                // settings.
                ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity1).build();
                ConsentRequestParameters params = new ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings).build();
                consentManager.consentInformation.requestConsentInfoUpdate(activity1, params, new ConsentCallback(19, activity1, consentCallback), new ErrorCallback(consentCallback, 20));
            }
        }

        // Reset before the UI is wired, so the splash counts as open and not done until
        // onDestroyView sets splashClosed back.
        MainActivity.splashClosed = false;
        getAppPrefs().setSplashDone(false);

        FragmentActivity activity2 = getActivity();
        if (activity2 != null && (activity2 instanceof MainActivity)) {
            View startView = getBinding().start;
            f3.i(startView, "start");
            // The listener receives a 600 ms interval and the analytics event name for the start
            // button along with the click action.
            startView.setOnClickListener(new DebouncedClickListener(activity2, 600L, "Splash_LetsStartBtn_Clicked", new StartClickAction(11, activity2, this)));

            setBackPressCallback(new ServiceClickCallback(activity2, 19));
        }

        FragmentActivity activity3 = getActivity();
        if (activity3 != null && (activity3 instanceof MainActivity)) {
            Animation anim = AnimationUtils.loadAnimation(activity3, R.anim.zoom_in);
            ((ImageFilterView) getBinding().splashLogoIv).startAnimation(anim);
        }
        FragmentActivity activity4 = getActivity();
        if (activity4 != null && (activity4 instanceof MainActivity)) {
            // Three actions are posted 500 ms apart on the main looper with indexes 0, 1 and 2.
            // They use their own Handler instances, so the removeCallbacksAndMessages calls on
            // progressHandler do not cancel them.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(activity4, this, 0), 500L);
        }
        FragmentActivity activity5 = getActivity();
        if (activity5 != null && (activity5 instanceof MainActivity)) {
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(activity5, this, 1), 1000L);
        }
        FragmentActivity activity6 = getActivity();
        if (activity6 != null && (activity6 instanceof MainActivity)) {
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(activity6, this, 2), 1500L);
        }
        // isFirstTime defaults to true, so preferences without the key count as a first launch.
        if (getAppPrefs().preferences.getBoolean("isFirstTime", true)) {
            getAppPrefs().setFirstLaunchCode(109);
        }
        logEvent("splash_screen");
    }


    /**
     * Each plan move builds the same arguments, fromSplash true and screen_name "splash", and
     * advances the plan index before navigating, so the index changes even when the navigation is
     * skipped.
     */
    public final void navigateToBrandUserPlan() {
        Bundle bundle = BundleHelper.bundleOf(new Pair("fromSplash", Boolean.TRUE));
        bundle.putString("screen_name", "splash");
        rotateSessionCount();
        // The action is issued only when both controller lookups return non-null and the value
        // read from the current destination equals R.id.splashFragment; otherwise the method does
        // nothing.
        NavController navController = Navigation.findNavControllerOrNull(this);
        if (navController != null) {
            NavDestination g = navController.g();
            if (g != null && g.h == R.id.splashFragment) {
                NavController navController1 = Navigation.findNavControllerOrNull(this);
                if (navController1 != null) {
                    navController1.l(R.id.action_splashFragment_to_brandUserPlanFragment, bundle, null);
                }
            }
        }
    }

    /**
     * Same flow as navigateToBrandUserPlan, using the hesitant user plan action.
     */
    public final void navigateToHesitantUserPlan() {
        Bundle bundle = BundleHelper.bundleOf(new Pair("fromSplash", Boolean.TRUE));
        bundle.putString("screen_name", "splash");
        rotateSessionCount();
        NavController navController = Navigation.findNavControllerOrNull(this);
        if (navController != null) {
            NavDestination g = navController.g();
            if (g != null && g.h == R.id.splashFragment) {
                NavController navController1 = Navigation.findNavControllerOrNull(this);
                if (navController1 != null) {
                    navController1.l(R.id.action_splashFragment_to_hesitantUserPlanScreen, bundle, null);
                }
            }
        }
    }

    /**
     * Same flow as navigateToBrandUserPlan, using the shopping-around action.
     */
    public final void navigateToShoppingAround() {
        Bundle bundle = BundleHelper.bundleOf(new Pair("fromSplash", Boolean.TRUE));
        bundle.putString("screen_name", "splash");
        rotateSessionCount();
        NavController navController = Navigation.findNavControllerOrNull(this);
        if (navController != null) {
            NavDestination g = navController.g();
            if (g != null && g.h == R.id.splashFragment) {
                NavController navController1 = Navigation.findNavControllerOrNull(this);
                if (navController1 != null) {
                    navController1.l(R.id.action_splashFragment_to_shoppingAroundFragment, bundle, null);
                }
            }
        }
    }

    /**
     * Example: an index of 3 becomes 4, which exceeds 3, so it resets to 1. An index of 1 becomes
     * 2, and a starting 0 becomes 1. The result is saved to preferences after every step.
     */
    public final void rotateSessionCount() {
        // Cycles the plan screen index through 1..3
        if (++MainActivity.planScreenIndex > 3) {
            MainActivity.planScreenIndex = 1;
        }
        getAppPrefs().setPlanScreenIndex(MainActivity.planScreenIndex);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        f3.j(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_splash, container, false);
        // i always holds the id being looked up, so when a lookup returns null the exception at
        // the end names that view. For example, if progressBar is absent, the six image lookups
        // pass, i is R.id.progressBar, and the message names that resource.
        int i = R.id.america_item;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.america_item, inflate);
        if (imageView != null) {
            i = R.id.australia_item;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(R.id.australia_item, inflate);
            if (imageView2 != null) {
                i = R.id.canada_item;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(R.id.canada_item, inflate);
                if (imageView3 != null) {
                    i = R.id.china_item;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(R.id.china_item, inflate);
                    if (imageView4 != null) {
                        i = R.id.french_item;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(R.id.french_item, inflate);
                        if (imageView5 != null) {
                            i = R.id.german_item;
                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(R.id.german_item, inflate);
                            if (imageView6 != null) {
                                i = R.id.progressBar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(R.id.progressBar, inflate);
                                if (progressBar != null) {
                                    i = R.id.splash_logo_iv;
                                    ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(R.id.splash_logo_iv, inflate);
                                    if (imageFilterView != null) {
                                        i = R.id.start;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(R.id.start, inflate);
                                        if (textView != null) {
                                            i = R.id.sweden_item;
                                            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(R.id.sweden_item, inflate);
                                            if (imageView7 != null) {
                                                i = R.id.textView71;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(R.id.textView71, inflate);
                                                if (textView2 != null) {
                                                    i = R.id.textView72;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(R.id.textView72, inflate);
                                                    if (textView3 != null) {
                                                        i = R.id.textView73;
                                                        // textView73 must exist for the binding to be built,
                                                        // but it is not stored in it.
                                                        if (((TextView) ViewBindings.findChildViewById(R.id.textView73, inflate)) != null) {
                                                            this.binding = new FragmentSplashBinding((ConstraintLayout) inflate, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, progressBar, imageFilterView, textView, imageView7, textView2, textView3);
                                                            ConstraintLayout constraintLayout = getBinding().rootView;
                                                            f3.i(constraintLayout, "getRoot(...)");
                                                            return constraintLayout;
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
                }
            }
        }
        // Reached only when one of the required lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Maps a region and a group to one plan screen. A null region throws NullPointerException at
     * hashCode.
     */
    public static final void navigateByRegion(SplashFragment splashFragment, final String region, final int group) {
        // Case values are matched first and then confirmed with equals, so any other string with
        // the same hash code breaks out to the default mapping below.
        switch (region.hashCode()) {
            case -475503327:
                // Japan/Korea sends group 1 to shopping-around, group 2 to hesitant, and every
                // other group to brand.
                if (region.equals("Japan/Korea")) {
                    if(group == 1){
                        splashFragment.navigateToShoppingAround();
                    }else if(group == 2){
                        splashFragment.navigateToHesitantUserPlan();
                    }else{
                        splashFragment.navigateToBrandUserPlan();
                    }
                    return;
                }
                break;
            case 1958594202:
                // Africa and Middle East share one mapping: group 1 goes to brand, group 2 to
                // hesitant, and any other group to shopping-around.
                if (region.equals("Africa")) {
                    if(group == 1){
                        splashFragment.navigateToBrandUserPlan();
                    }else if(group == 2){
                        splashFragment.navigateToHesitantUserPlan();
                    }else{
                        splashFragment.navigateToShoppingAround();
                    }
                    return;
                }
                break;
            case 2029538216:
                if (region.equals("Middle East")) {
                    if(group == 1){
                        splashFragment.navigateToBrandUserPlan();
                    }else if(group == 2){
                        splashFragment.navigateToHesitantUserPlan();
                    }else{
                        splashFragment.navigateToShoppingAround();
                    }
                    return;
                }
                break;
        }
        // Default for every other region: group 1 goes to hesitant, 2 to shopping-around, and
        // anything else, including 0 or negatives, to brand. Example: "Europe" with group 2 opens
        // shopping-around.
        if(group == 1){
            splashFragment.navigateToHesitantUserPlan();
        }else if(group == 2){
            splashFragment.navigateToShoppingAround();
        }else{
            splashFragment.navigateToBrandUserPlan();
        }
    }

    /**
     * Chooses which native ad unit to preload. The analytics event is logged regardless of whether
     * the load itself passes its premium, network and enabled-flag checks.
     */
    public final void showSplashNativeAd(){
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Uses the same isFirstTime default of true as onViewCreated.
            if (this.getAppPrefs().preferences.getBoolean("isFirstTime", true)) {
                // First-time user - load onboarding native ad
                ((MainActivity) activity).logAnalyticsEvent("first_time_user_splash");

                if (!this.getAppPrefs().isPremium() && ViewBindings.isNetworkAvailable(activity) && AppConstants.onboardingNativeEnabled) {
                    NativeAdLoader adLoader = new NativeAdLoader(activity);
                    String onboardingAdId = ((MainActivity)activity).getResources().getString(R.string.onboarding_native);
                    f3.i(onboardingAdId, "getString(...)");
                    adLoader.load(onboardingAdId);
                }

            } else {
                // Existing user
                int sessionCount = this.getAppPrefs().preferences.getInt("sessionCount", 1);
                // sessionCount defaults to 1 when absent, and only a value of exactly 2 takes the
                // onboarding unit. Example: 1 or 3 both fall to the home unit.
                if (sessionCount == 2) {
                    // Session 2 - load onboarding native ad
                    ((MainActivity) activity).logAnalyticsEvent("normal_user_splash");

                    if (!this.getAppPrefs().isPremium() && ViewBindings.isNetworkAvailable(activity) && AppConstants.onboardingNativeEnabled) {
                        NativeAdLoader adLoader = new NativeAdLoader(activity);
                        String onboardingAdId = ((MainActivity)activity).getResources().getString(R.string.onboarding_native);
                        f3.i(onboardingAdId, "getString(...)");
                        adLoader.load(onboardingAdId);
                    }
                } else {
                    // Any other session - load home native ad
                    ((MainActivity) activity).logAnalyticsEvent("normal_user_splash");

                    // The home unit is gated by homeNativeEnabled instead of the onboarding flag.
                    if (!this.getAppPrefs().isPremium() && ViewBindings.isNetworkAvailable(activity) && AppConstants.homeNativeEnabled) {
                        NativeAdLoader adLoader = new NativeAdLoader(activity);
                        String homeAdId = ((MainActivity)activity).getResources().getString(R.string.home_native);
                        f3.i(homeAdId, "getString(...)");
                        adLoader.load(homeAdId);
                    }
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Save current progress
        this.savedProgress = ((ProgressBar) getBinding().progressBar).getProgress();

        // Stop pending progress updates
        if (progressHandler != null) {
            // Clearing the queue pauses the run; onResume posts a fresh runnable instead of
            // reusing this one.
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Once TtsEngine.loaded is set, the bar's maximum drops from 16000 to 2000, so the same
        // per-tick progress fills it sooner.
        if (TtsEngine.loaded != null) {
            maxProgress =2000;
            ((ProgressBar) getBinding().progressBar).setMax(2000);
        }

        ((ProgressBar) getBinding().progressBar).setProgress(savedProgress);

        // A new Handler and runnable replace the earlier pair on every resume; the old handler's
        // pending posts were already cleared in onPause.
        progressHandler = new Handler(Looper.getMainLooper());
        progressRunnable =new TaskRunnable(this, 18);
        if (interstitialStarted) {
            // Posted after 1 ms, and only on the interstitial path, so in the consent path the bar
            // keeps its restored value without advancing from here.
            progressHandler.postDelayed(progressRunnable, 1);
        }
    }



}
