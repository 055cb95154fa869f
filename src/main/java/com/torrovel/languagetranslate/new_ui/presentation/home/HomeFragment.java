/*
 * Hosts the home screen's bottom tab bar and banner ad. onCreateView binds each required view by
 * hand into FragmentFullViewBinding; onViewCreated then loads the banner, picks the child screen
 * from the shared MultiTranslationViewModel's selectedTab and wires the tab buttons. The highlight
 * methods recolour the tab bar, and every later method reads the stored binding, so they need
 * onCreateView to have run first. The navigate methods advance a launch counter kept in
 * MainActivity and in preferences, then fire a plan-screen action only while homeFragment2 is
 * current; navigateByRegion picks which of the three runs. Text-to-speech is stopped on pause and
 * on view destruction.
 */
package com.torrovel.languagetranslate.new_ui.presentation.home;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.q1_2;
import androidx.lifecycle.j1_2;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.new_ui.presentation.conversation.NewConversationFragment;
import com.torrovel.languagetranslate.newUI.more.NewMoreFragment;
import com.torrovel.languagetranslate.new_ui.presentation.text.TextFragment;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import ads2.BannerAdListener;

import components.BaseHomeFragment;
import components.HomeActions;
import components.HomeNavigationActions;

import common.AppConstants;

import databinding.FragmentFullViewBinding;

import app.tasks.ViewModelDelegates;

import exitads.ExitBannerLoader;

import extras.ExtrasBundles;

import navigation.Destination;
import navigation.Router;

import pairs.KeyValuePair;

import producers.FragmentProducers;

import reflect.KotlinClasses;

import routing.RouterLookup;

import translation.MultiTranslationViewModel;

import support.BundleBuilder;

import app.ui.helpers2.ClickTracker;

import ui.ViewUtils;

public final class HomeFragment extends BaseHomeFragment {
    /**
     * Static reference set to whichever HomeFragment last ran onViewCreated; nothing here clears
     * it.
     */
    public static HomeFragment instance;

    /**
     * Resolves the MultiTranslationViewModel for this fragment, and that model's selectedTab
     * decides which child screen is shown first.
     */
    public final j1_2 viewModel$delegate = ViewModelDelegates.create(this, KotlinClasses.of(MultiTranslationViewModel.class), new q1_2(this, 26), new FragmentProducers(this, 6), new q1_2(this, 27));

    /**
     * Null until loadBannerAd creates one; each load that gets past its checks replaces it with a
     * fresh AdView.
     */
    public AdView bottomAdView;

    /**
     * Set in onCreateView; the other methods read it on each use, so none of them may run before
     * the view exists.
     */
    public FragmentFullViewBinding binding;

    /**
     * Each call goes through the delegate's getValue and a cast, so the model is fetched from the
     * delegate rather than held in a field of its own.
     */
    public final MultiTranslationViewModel getViewModel() {
        return (MultiTranslationViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Shows an adaptive bottom banner. When the container already holds a child, nothing happens,
     * so repeated calls neither stack nor reload ads.
     */
    public final void loadBannerAd() {
        FragmentActivity activity = this.getActivity();
        // With no activity, neither branch runs, and the banner keeps whatever visibility it had.
        if (activity != null) {
            // The banner needs all three conditions: not premium, online, and bannerAdType other
            // than 0. If any one fails, the else branch hides the banner layout.
            if (!this.getAppPreferences().isPremium() && ViewUtils.isOnline(activity) && AppConstants.bannerAdType != 0) {
                FragmentFullViewBinding currentBinding = this.binding;
                f3.h(currentBinding);
                FragmentFullViewBinding checkedBinding = this.binding;
                f3.h(checkedBinding);
                // An empty container is the signal that no banner has been placed yet.
                if (((FrameLayout) checkedBinding.adContainerView).getChildCount() == 0) {
                    AdRequest request;
                    // Type 2 asks AdMob for a collapsible banner anchored at the bottom through
                    // network extras; any other non-zero type makes a plain request.
                    if (AppConstants.bannerAdType == 2) {
                        Bundle extras = ExtrasBundles.of("collapsible", "bottom");
                        request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                        f3.h(request);
                    } else {
                        request = new AdRequest.Builder().build();
                        f3.h(request);
                    }

                    // A new AdView is created for each load that passes the empty-container check,
                    // and the steps below all work through this field.
                    this.bottomAdView = new AdView(activity);
                    FrameLayout container = (FrameLayout) currentBinding.adContainerView;
                    // Clears the container before the new AdView goes in, so it stays the only
                    // child.
                    container.removeAllViewsInLayout();
                    AdView addedAdView = this.bottomAdView;
                    if (addedAdView == null) {
                        f3.N("adViewBottom");
                        throw null;
                    }
                    container.addView(addedAdView);
                    AdView unitAdView = this.bottomAdView;
                    if (unitAdView == null) {
                        f3.N("adViewBottom");
                        throw null;
                    }
                    // Every banner uses the collapsible_banner unit id from resources, whatever
                    // the type.
                    unitAdView.setAdUnitId(this.getResources().getString(R.string.collapsible_banner));
                    AdView loggedAdView = this.bottomAdView;
                    if (loggedAdView == null) {
                        f3.N("adViewBottom");
                        throw null;
                    }
                    Log.d("banner_ad_log", "Load banner called with: " + loggedAdView.getAdUnitId());
                    // System display metrics supply the full screen width, which is used when the
                    // container has no width yet.
                    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                    FragmentFullViewBinding widthBinding = this.binding;
                    f3.h(widthBinding);
                    // Width in pixels; it is 0 when the container has not been laid out yet.
                    float containerWidth = ((FrameLayout) widthBinding.adContainerView).getWidth();
                    // Falls back to the screen width, then converts pixels to dp by dividing by
                    // density and truncating. For example, a 1080-pixel width at density 2.75
                    // gives 392.7, so 392 dp goes to the adaptive size.
                    int adWidth = (int) ((containerWidth == 0.0F ? displayMetrics.widthPixels : containerWidth)
                            / this.getResources().getDisplayMetrics().density);
                    FragmentActivity currentActivity = this.getActivity();
                    AdSize adSize;
                    // The activity is read again; if it is gone by now, this method sets no
                    // explicit size on the AdView.
                    if (currentActivity != null) {
                        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(currentActivity, adWidth);
                    } else {
                        adSize = null;
                    }
                    if (adSize != null) {
                        AdView sizedAdView = this.bottomAdView;
                        if (sizedAdView == null) {
                            f3.N("adViewBottom");
                            throw null;
                        }
                        sizedAdView.setAdSize(adSize);
                    }

                    AdView loadingAdView = this.bottomAdView;
                    if (loadingAdView == null) {
                        f3.N("adViewBottom");
                        throw null;
                    }
                    loadingAdView.loadAd(request);
                    FragmentFullViewBinding bannerBinding = this.binding;
                    f3.h(bannerBinding);
                    View bannerLayout = bannerBinding.bannerLayout;
                    f3.i(bannerLayout, "bannerLayout");
                    // The banner layout, the container and the loading text all become visible (0,
                    // VISIBLE) right after the request is sent.
                    bannerLayout.setVisibility(0);
                    FragmentFullViewBinding containerBinding = this.binding;
                    f3.h(containerBinding);
                    View adContainerView = (FrameLayout) containerBinding.adContainerView;
                    f3.i(adContainerView, "adContainerView");
                    adContainerView.setVisibility(0);
                    FragmentFullViewBinding loadingBinding = this.binding;
                    f3.h(loadingBinding);
                    View loadingBannerTv = loadingBinding.loadingBannerTv;
                    f3.i(loadingBannerTv, "loadingBannerTv");
                    loadingBannerTv.setVisibility(0);
                    AdView listenedAdView = this.bottomAdView;
                    if (listenedAdView == null) {
                        f3.N("adViewBottom");
                        throw null;
                    }

                    // The listener is given this fragment and the binding captured at the top of
                    // the method.
                    listenedAdView.setAdListener(new BannerAdListener(1, this, currentBinding));
                }
            }
            else {
                // Premium, offline or type 0: the whole banner layout is hidden (8, GONE).
                FragmentFullViewBinding hiddenBinding = this.binding;
                f3.h(hiddenBinding);
                View bannerLayout = hiddenBinding.bannerLayout;
                f3.i(bannerLayout, "bannerLayout");
                bannerLayout.setVisibility(8);
            }
        }
    }

    /**
     * Marks Conversation as selected with its selected icon and light_blue text, and resets Home
     * and More to their unselected icons and grey_color_66; the Capture tab is not touched.
     */
    public final void highlightConversationTab() {
        FragmentFullViewBinding currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.ivConversation.setImageResource(R.drawable.new_ui_home_bottom_nav_conversation_selected_icon);
        currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.tvConversation.setTextColor(this.getResources().getColor(R.color.light_blue));
        currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.ivHome.setImageResource(R.drawable.new_ui_home_bottom_nav_home_unselected_icon);
        currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.tvHome.setTextColor(this.getResources().getColor(R.color.grey_color_66));
        currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.ivMore.setImageResource(R.drawable.new_ui_home_bottom_nav_more_unselected_icon);
        currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.tvMore.setTextColor(this.getResources().getColor(R.color.grey_color_66));
    }

    /**
     * Mirror of highlightConversationTab with Home as the selected tab.
     */
    public final void highlightHomeTab() {
        FragmentFullViewBinding currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.ivHome.setImageResource(R.drawable.new_ui_home_bottom_nav_home_selected_icon);
        currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.tvHome.setTextColor(this.getResources().getColor(R.color.light_blue));
        currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.ivConversation.setImageResource(R.drawable.new_ui_home_bottom_nav_conversation_unselected_icon);
        currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.tvConversation.setTextColor(this.getResources().getColor(R.color.grey_color_66));
        currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.ivMore.setImageResource(R.drawable.new_ui_home_bottom_nav_more_unselected_icon);
        currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.tvMore.setTextColor(this.getResources().getColor(R.color.grey_color_66));
    }

    /**
     * Mirror of highlightConversationTab with More as the selected tab.
     */
    public final void highlightMoreTab() {
        FragmentFullViewBinding currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.ivMore.setImageResource(R.drawable.new_ui_home_bottom_nav_more_selected_icon);
        currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.tvMore.setTextColor(this.getResources().getColor(R.color.light_blue));
        currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.ivConversation.setImageResource(R.drawable.new_ui_home_bottom_nav_conversation_unselected_icon);
        currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.tvConversation.setTextColor(this.getResources().getColor(R.color.grey_color_66));
        currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.ivHome.setImageResource(R.drawable.new_ui_home_bottom_nav_home_unselected_icon);
        currentBinding = this.binding;
        f3.h(currentBinding);
        currentBinding.tvHome.setTextColor(this.getResources().getColor(R.color.grey_color_66));
    }

    /**
     * Opens the brand-user plan screen with fromSplash set to false and screen_name set to home.
     */
    public final void navigateToBrandUserPlan() {
        KeyValuePair[] entries = new KeyValuePair[1];
        entries[0] = new KeyValuePair("fromSplash", Boolean.FALSE);
        Bundle arguments = BundleBuilder.build(entries);
        arguments.putString("screen_name", "home");
        // The counter advances before the destination check, so it moves even when no navigation
        // happens.
        this.updateLaunchCounter();
        Router router = RouterLookup.find(this);
        if (router != null) {
            Destination destination = router.getCurrentDestination();
            if (destination != null) {
                // The action is fired only while homeFragment2 is the current destination, so a
                // call made after leaving this screen navigates nowhere.
                if (destination.id == R.id.homeFragment2) {
                    Router currentRouter = RouterLookup.find(this);
                    if (currentRouter != null) {
                        currentRouter.navigate(R.id.action_homeFragment2_to_brandUserPlanFragment2, arguments, null);
                    }
                }
            }
        }
    }

    /**
     * Same steps as navigateToBrandUserPlan; only the action differs, and it leads to the
     * hesitant-user plan screen.
     */
    public final void navigateToHesitantUserPlan() {
        KeyValuePair[] entries = new KeyValuePair[1];
        entries[0] = new KeyValuePair("fromSplash", Boolean.FALSE);
        Bundle arguments = BundleBuilder.build(entries);
        arguments.putString("screen_name", "home");
        this.updateLaunchCounter();
        Router router = RouterLookup.find(this);
        if (router != null) {
            Destination destination = router.getCurrentDestination();
            if (destination != null) {
                if (destination.id == R.id.homeFragment2) {
                    Router currentRouter = RouterLookup.find(this);
                    if (currentRouter != null) {
                        currentRouter.navigate(R.id.action_homeFragment2_to_hesitantUserPlanScreen2, arguments, null);
                    }
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f3.j(inflater, "inflater");
        // Inflated without attaching to container; the fragment framework attaches the returned
        // root itself.
        View view = inflater.inflate(R.layout.fragment_home2, container, false);
        // missingId is set to each id just before it is looked up, so when a lookup returns null
        // the chain stops and the exception below names that view's resource.
        int missingId = R.id.adContainerView;
        FrameLayout adContainerView = (FrameLayout) ViewUtils.findView(R.id.adContainerView, view);
        if (adContainerView != null) {
            missingId = R.id.bannerLayout;
            ConstraintLayout bannerLayout = (ConstraintLayout) ViewUtils.findView(R.id.bannerLayout, view);
            if (bannerLayout != null) {
                missingId = R.id.btnCapture;
                LinearLayout btnCapture = (LinearLayout) ViewUtils.findView(R.id.btnCapture, view);
                if (btnCapture != null) {
                    missingId = R.id.btnConversation;
                    LinearLayout btnConversation = (LinearLayout) ViewUtils.findView(R.id.btnConversation, view);
                    if (btnConversation != null) {
                        missingId = R.id.btnHome;
                        LinearLayout btnHome = (LinearLayout) ViewUtils.findView(R.id.btnHome, view);
                        if (btnHome != null) {
                            missingId = R.id.btnMore;
                            LinearLayout btnMore = (LinearLayout) ViewUtils.findView(R.id.btnMore, view);
                            if (btnMore != null) {
                                missingId = R.id.fragmentPlaceHolder;
                                FrameLayout fragmentPlaceHolder = (FrameLayout) ViewUtils.findView(R.id.fragmentPlaceHolder, view);
                                if (fragmentPlaceHolder != null) {
                                    missingId = R.id.home_bottom_layout;
                                    // home_bottom_layout must exist, but it is not kept in the
                                    // binding.
                                    if ((ConstraintLayout) ViewUtils.findView(R.id.home_bottom_layout, view) != null) {
                                        missingId = R.id.ivCapture;
                                        ImageView ivCapture = (ImageView) ViewUtils.findView(R.id.ivCapture, view);
                                        if (ivCapture != null) {
                                            missingId = R.id.ivConversation;
                                            ImageView ivConversation = (ImageView) ViewUtils.findView(R.id.ivConversation, view);
                                            if (ivConversation != null) {
                                                missingId = R.id.ivHome;
                                                ImageView ivHome = (ImageView) ViewUtils.findView(R.id.ivHome, view);
                                                if (ivHome != null) {
                                                    missingId = R.id.ivMore;
                                                    ImageView ivMore = (ImageView) ViewUtils.findView(R.id.ivMore, view);
                                                    if (ivMore != null) {
                                                        missingId = R.id.loadingBannerTv;
                                                        TextView loadingBannerTv = (TextView) ViewUtils.findView(R.id.loadingBannerTv, view);
                                                        if (loadingBannerTv != null) {
                                                            missingId = R.id.tvCapture;
                                                            TextView tvCapture = (TextView) ViewUtils.findView(R.id.tvCapture, view);
                                                            if (tvCapture != null) {
                                                                missingId = R.id.tvConversation;
                                                                TextView tvConversation = (TextView) ViewUtils.findView(R.id.tvConversation, view);
                                                                if (tvConversation != null) {
                                                                    missingId = R.id.tvHome;
                                                                    TextView tvHome = (TextView) ViewUtils.findView(R.id.tvHome, view);
                                                                    if (tvHome != null) {
                                                                        missingId = R.id.tvMore;
                                                                        TextView tvMore = (TextView) ViewUtils.findView(R.id.tvMore, view);
                                                                        if (tvMore != null) {
                                                                            missingId = R.id.view;
                                                                            View divider = ViewUtils.findView(R.id.view, view);
                                                                            if (divider != null) {
                                                                                // The inflated root is cast to ConstraintLayout, so
                                                                                // the layout's root must be one.
                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                // The found views go into the binding in a fixed
                                                                                // order, with the root first and the divider last.
                                                                                this.binding = new FragmentFullViewBinding(root, adContainerView, bannerLayout, btnCapture, btnConversation, btnHome, btnMore, fragmentPlaceHolder, ivCapture, ivConversation, ivHome, ivMore, loadingBannerTv, tvCapture, tvConversation, tvHome, tvMore, divider);
                                                                                f3.i(root, "getRoot(...)");
                                                                                return root;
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
                        }
                    }
                }
            }
        }

        // Reached only when some lookup failed; for example, a layout without tvMore ends with a
        // message naming the tvMore resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops any speech still playing so that it does not outlast the view.
        if (this.getTextToSpeech().isSpeaking()) {
            this.getTextToSpeech().stop();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The same stop as in onDestroyView, so speech also ends when the fragment pauses.
        if (this.getTextToSpeech().isSpeaking()) {
            this.getTextToSpeech().stop();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        f3.j(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Clears isFirstTime in preferences each time the home view is created.
        this.getAppPreferences().preferences.edit().putBoolean("isFirstTime", false).apply();
        // Publishes this fragment through the static instance field.
        HomeFragment.instance = this;
        // The banner is loaded before the tab switch below, which then hides it again for tabs 1
        // and 3.
        this.loadBannerAd();
        FragmentActivity activity = this.getActivity();
        // The exit banner is prepared only when the host is MainActivity; its id comes from
        // resources and goes to ExitBannerLoader along with the activity.
        if (activity != null && activity instanceof MainActivity) {
            String exitBannerId = ((MainActivity) activity).getResources().getString(R.string.exit_banner);
            f3.i(exitBannerId, "getString(...)");
            ExitBannerLoader.load(activity, exitBannerId);
        }

        // This plain Fragment is what gets shown for selectedTab 2 or any value not in the switch,
        // and in that case no tab is highlighted.
        Fragment selectedFragment = new Fragment();
        switch (this.getViewModel().selectedTab) {
            // Tab 0 shows TextFragment and leaves the banner as loadBannerAd set it.
            case 0: {
                selectedFragment = new TextFragment();
                this.highlightHomeTab();
                break;
            }
            // Tabs 1 and 3 hide the banner layout (8, GONE) before showing their screens.
            case 1: {
                FragmentFullViewBinding currentBinding = this.binding;
                f3.h(currentBinding);
                View bannerLayout = currentBinding.bannerLayout;
                f3.i(bannerLayout, "bannerLayout");
                bannerLayout.setVisibility(8);
                selectedFragment = new NewConversationFragment();
                this.highlightConversationTab();
                break;
            }
            case 2: {
                break;
            }
            // This is the last case, so the missing break cannot fall into anything.
            case 3: {
                FragmentFullViewBinding currentBinding = this.binding;
                f3.h(currentBinding);
                View bannerLayout = currentBinding.bannerLayout;
                f3.i(bannerLayout, "bannerLayout");
                bannerLayout.setVisibility(8);
                selectedFragment = new NewMoreFragment();
                this.highlightMoreTab();
            }
        }

        this.showFragment(selectedFragment);
        FragmentActivity hostActivity = this.getActivity();
        // Back handling and tab clicks are wired only under MainActivity, and each click passes an
        // event name to ClickTracker together with the action to run.
        if (hostActivity != null && hostActivity instanceof MainActivity) {
            FragmentFullViewBinding currentBinding = this.binding;
            f3.h(currentBinding);
            // HomeActions 0 is the back action; HomeActions 1 and 2 serve Home and Capture, while
            // HomeNavigationActions 0 and 1 serve Conversation and More with the host activity.
            this.setBackAction(new HomeActions(this, 0));
            ClickTracker.setTrackedClick((LinearLayout) currentBinding.btnConversation, hostActivity, "home_conversation_clicked", 0L, new HomeNavigationActions(this, hostActivity, 0), 4);
            ClickTracker.setTrackedClick((LinearLayout) currentBinding.btnHome, hostActivity, "home_clicked", 0L, new HomeActions(this, 1), 4);
            ClickTracker.setTrackedClick((LinearLayout) currentBinding.btnMore, hostActivity, "home_more_clicked", 0L, new HomeNavigationActions(this, hostActivity, 1), 4);
            ClickTracker.setTrackedClick((LinearLayout) currentBinding.btnCapture, hostActivity, "home_capture_clicked", 0L, new HomeActions(this, 2), 4);
        }

        // Logged as new_home on each view creation, after the wiring above.
        this.logScreen("new_home");
    }

    // The order of plan screens depends on the region and the variant.
    public final void navigateByRegion(String region, int variant) {
        // A null region throws NullPointerException here. The hash test only narrows the choice
        // and the equals call on the named region decides, so a different string that shares a
        // hash still reaches the default table.
        int hashCode = region.hashCode();
        if (hashCode != -475503327) {
            // Middle East and Africa: variant 1 goes to the brand plan, 2 to the hesitant plan,
            // and anything else to shopping around.
            if (hashCode != 1958594202 ? hashCode == 2029538216 && region.equals("Middle East") : region.equals("Africa")) {
                if (variant != 1) {
                    if (variant != 2) {
                        this.navigateToShoppingAround();
                        return;
                    }
                    this.navigateToHesitantUserPlan();
                    return;
                }
                this.navigateToBrandUserPlan();
                return;
            }
        } else if (region.equals("Japan/Korea")) {
            // Japan/Korea: variant 1 goes to shopping around, 2 to the hesitant plan, and anything
            // else to the brand plan.
            if (variant != 1) {
                if (variant != 2) {
                    this.navigateToBrandUserPlan();
                    return;
                }
                this.navigateToHesitantUserPlan();
                return;
            }
            this.navigateToShoppingAround();
            return;
        }

        // Every other region, including a hash match whose equals failed: variant 1 goes to the
        // hesitant plan, 2 to shopping around, and anything else to the brand plan. For example,
        // ("Europe", 2) opens shopping around.
        if (variant != 1) {
            if (variant != 2) {
                this.navigateToBrandUserPlan();
            } else {
                this.navigateToShoppingAround();
            }
        } else {
            this.navigateToHesitantUserPlan();
        }
    }

    /**
     * Same steps as navigateToBrandUserPlan, with an action that leads to the shopping-around
     * screen.
     */
    public final void navigateToShoppingAround() {
        KeyValuePair[] entries = new KeyValuePair[1];
        entries[0] = new KeyValuePair("fromSplash", Boolean.FALSE);
        Bundle arguments = BundleBuilder.build(entries);
        arguments.putString("screen_name", "home");
        this.updateLaunchCounter();
        Router router = RouterLookup.find(this);
        if (router != null) {
            Destination destination = router.getCurrentDestination();
            if (destination != null) {
                if (destination.id == R.id.homeFragment2) {
                    Router currentRouter = RouterLookup.find(this);
                    if (currentRouter != null) {
                        currentRouter.navigate(R.id.action_homeFragment2_to_shoppingAroundFragment2, arguments, null);
                    }
                }
            }
        }
    }

    // Cycles the counter through 1..3 and stores it.
    public final void updateLaunchCounter() {
        // Pre-increment, then wrap: 1 becomes 2, and 3 becomes 4, which is reset to 1. A value of
        // 0 becomes 1 without a reset.
        if (++MainActivity.launchCounter > 3) {
            MainActivity.launchCounter = 1;
        }

        // The new value is saved through app preferences each time a navigate method advances it.
        this.getAppPreferences().saveLaunchCounter(MainActivity.launchCounter);
    }
}
