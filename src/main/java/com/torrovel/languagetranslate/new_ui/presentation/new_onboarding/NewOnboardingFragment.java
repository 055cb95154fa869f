/*
 * Runs an onboarding screen that shows the current app language in a header row, lists the other
 * languages so one can be picked, and holds a native ad slot. onCreateView inflates the layout and
 * gathers its views into a NewHistoryBinding; every other method reads that binding, which stays
 * null until then. onViewCreated registers the fragment in NativeAdCallbackRegistry, then starts
 * an ad load, shows a cached ad or hides the slot. It also fills languageList from
 * AppConstants.languages minus the current language and wires the controls when the host is
 * MainActivity. The navigateTo methods open one of three plan screens, and each one advances the
 * plan screen index shared through MainActivity and preferences.
 */
package com.torrovel.languagetranslate.new_ui.presentation.new_onboarding;

import a2.ButtonClickAction;

import languagelist.LanguageListAdapter;
import adrender.NativeAdRenderer;
import app.ui.actions.SearchQueryListener;

import adcallbacks.NativeAdCallbackRegistry;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import bundles.BundleFactory;

import ads.NativeAdCallback;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.libraries.vision.visionkit.pipeline.c4_2;
import com.google.android.libraries.vision.visionkit.pipeline.f3;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import l0.ColorCompat;

import common.AppConstants;

import databinding.LanguageRowBinding;
import databinding.NewHistoryBinding;

import dispatch.ViewClickAction;

import extensions.UiExtensions;

import java.util.ArrayList;
import java.util.Iterator;

import app.language2.LanguageSelectionListener;

import models.LanguageItem;

import nativeads.AdStyle;
import ads4.NativeAdConfig;
import ads4.NativeAdLoader;

import navigation.NavigationController;
import navigation.NavigationDestination;

import onboarding.OnboardingClickAction;

import app.ui.helpers2.ClickTracker;

import tuples.ValuePair;

import lookup.ViewLookup;

public final class NewOnboardingFragment extends BaseFragment implements LanguageSelectionListener, NativeAdCallback {
    /**
     * Stays null until onCreateView runs, so every reader below null-checks it before touching a
     * view.
     */
    public NewHistoryBinding binding;
    /**
     * Set at the end of onViewCreated; onLanguageSelected uses it to redraw rows after a selection
     * change.
     */
    public LanguageListAdapter adapter;
    public ArrayList<LanguageItem> selectedLanguages = new ArrayList<>();
    /**
     * Shared by reference with the adapter, since onViewCreated passes this same list to setItems.
     * onLanguageSelected clears the selected flags on this list, so the adapter redraws the rows
     * from these same objects.
     */
    public final ArrayList<LanguageItem> languageList = new ArrayList<>();

    // Picks the plan screen for the chosen region and answer.
    public static final void navigateByRegion(NewOnboardingFragment fragment, String region, int option) {
        // Each region maps options 1 and 2 to its own screens, and any other option value falls to
        // the else branch. For example, "Japan/Korea" with option 1 opens shopping, "Africa" with
        // option 2 opens the hesitant plan, and an unlisted region such as "Europe" with option 7
        // opens the brand plan.
        switch (region) {
            case "Middle East":
            case "Africa":
                if (option == 1) {
                    fragment.navigateToBrandPlan();
                } else if (option == 2) {
                    fragment.navigateToHesitantPlan();
                } else {
                    fragment.navigateToShopping();
                }
                return;
            case "Japan/Korea":
                if (option == 1) {
                    fragment.navigateToShopping();
                } else if (option == 2) {
                    fragment.navigateToHesitantPlan();
                } else {
                    fragment.navigateToBrandPlan();
                }
                return;
            default:
                if (option == 1) {
                    fragment.navigateToHesitantPlan();
                } else if (option == 2) {
                    fragment.navigateToShopping();
                } else {
                    fragment.navigateToBrandPlan();
                }
        }
    }

    /**
     * Looks up each required child in a fixed order and builds the binding only if all of them
     * exist; the first missing view ends the lookup at the exception below.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        f3.j(inflater, "inflater");

        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_new_onboarding, container, false);
        // Before each lookup, i is set to the ID about to be searched, so on failure it holds the
        // first missing ID. For example, if searchView is absent, i is R.id.searchView when the
        // chain unwinds.
        int i = R.id.back_arrow_btn;
        ImageView imageView = (ImageView) ViewLookup.findChildView(R.id.back_arrow_btn, inflate);
        if (imageView != null) {
            i = R.id.btnDone;
            ImageView imageView2 = (ImageView) ViewLookup.findChildView(R.id.btnDone, inflate);
            if (imageView2 != null) {
                i = R.id.btnSearch;
                ImageView imageView3 = (ImageView) ViewLookup.findChildView(R.id.btnSearch, inflate);
                if (imageView3 != null) {
                    i = R.id.download_icon_iv;
                    ImageView imageView4 = (ImageView) ViewLookup.findChildView(R.id.download_icon_iv, inflate);
                    if (imageView4 != null) {
                        i = R.id.fastScroller;
                        RecyclerViewFastScroller recyclerViewFastScroller = (RecyclerViewFastScroller) ViewLookup.findChildView(R.id.fastScroller, inflate);
                        if (recyclerViewFastScroller != null) {
                            i = R.id.imgFlag;
                            ImageView imageView5 = (ImageView) ViewLookup.findChildView(R.id.imgFlag, inflate);
                            if (imageView5 != null) {
                                i = R.id.ivStartTyping;
                                ImageView imageView6 = (ImageView) ViewLookup.findChildView(R.id.ivStartTyping, inflate);
                                if (imageView6 != null) {
                                    i = R.id.language_name;
                                    TextView textView = (TextView) ViewLookup.findChildView(R.id.language_name, inflate);
                                    if (textView != null) {
                                        i = R.id.nativeAdContainer;
                                        NativeAdView nativeAdView = (NativeAdView) ViewLookup.findChildView(R.id.nativeAdContainer, inflate);
                                        if (nativeAdView != null) {
                                            i = R.id.noLanguageFoundPlaceHolder;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewLookup.findChildView(R.id.noLanguageFoundPlaceHolder, inflate);
                                            if (constraintLayout != null) {
                                                i = R.id.rvBgView;
                                                View rvBgView = ViewLookup.findChildView(R.id.rvBgView, inflate);
                                                if (rvBgView != null) {
                                                    i = R.id.rvLanguages;
                                                    RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildView(R.id.rvLanguages, inflate);
                                                    if (recyclerView != null) {
                                                        i = R.id.searchView;
                                                        SearchView searchView = (SearchView) ViewLookup.findChildView(R.id.searchView, inflate);
                                                        if (searchView != null) {
                                                            i = R.id.selectedLayout;
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewLookup.findChildView(R.id.selectedLayout, inflate);
                                                            if (constraintLayout2 != null) {
                                                                i = R.id.toolbar;
                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewLookup.findChildView(R.id.toolbar, inflate);
                                                                if (constraintLayout3 != null) {
                                                                    i = R.id.toolbar_title_tv;
                                                                    TextView textView2 = (TextView) ViewLookup.findChildView(R.id.toolbar_title_tv, inflate);
                                                                    if (textView2 != null) {
                                                                        i = R.id.tvAllLanguages;
                                                                        TextView textView3 = (TextView) ViewLookup.findChildView(R.id.tvAllLanguages, inflate);
                                                                        if (textView3 != null) {
                                                                            i = R.id.tvOne;
                                                                            TextView textView4 = (TextView) ViewLookup.findChildView(R.id.tvOne, inflate);
                                                                            if (textView4 != null) {
                                                                                i = R.id.tvSelectedLanguages;
                                                                                TextView textView5 = (TextView) ViewLookup.findChildView(R.id.tvSelectedLanguages, inflate);
                                                                                if (textView5 != null) {
                                                                                    i = R.id.tvTwo;
                                                                                    TextView textView6 = (TextView) ViewLookup.findChildView(R.id.tvTwo, inflate);
                                                                                    if (textView6 != null) {
                                                                                        i = R.id.view;
                                                                                        View viewLine = ViewLookup.findChildView(R.id.view, inflate);
                                                                                        if (viewLine != null) {
                                                                                            i = R.id.viewGroups;
                                                                                            Group group = (Group) ViewLookup.findChildView(R.id.viewGroups, inflate);
                                                                                            if (group != null) {
                                                                                                i = R.id.viewGroupsSearch;
                                                                                                Group group2 = (Group) ViewLookup.findChildView(R.id.viewGroupsSearch, inflate);
                                                                                                if (group2 != null) {
                                                                                                    // The root is cast to ConstraintLayout, so the
                                                                                                    // layout's top-level element must be one, or this
                                                                                                    // cast throws.
                                                                                                    this.binding = new NewHistoryBinding(
                                                                                                            (ConstraintLayout) inflate,
                                                                                                            imageView,
                                                                                                            imageView2,
                                                                                                            imageView3,
                                                                                                            imageView4,
                                                                                                            recyclerViewFastScroller,
                                                                                                            imageView5,
                                                                                                            imageView6,
                                                                                                            textView,
                                                                                                            nativeAdView,
                                                                                                            constraintLayout,
                                                                                                            rvBgView,
                                                                                                            recyclerView,
                                                                                                            searchView,
                                                                                                            constraintLayout2,
                                                                                                            constraintLayout3,
                                                                                                            textView2,
                                                                                                            textView3,
                                                                                                            textView6,
                                                                                                            viewLine,
                                                                                                            group,
                                                                                                            group2);
                                                                                                    return inflate;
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of the
        // ID left in i, which names exactly which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources()
                .getResourceName(i)));
    }

    /**
     * Runs after onCreateView, so the binding is normally set here. The ad, list and listener
     * steps below each re-read this.binding rather than caching it once.
     */
    @Override
    public final void onViewCreated(View contextView, Bundle savedInstanceState) {
        f3.j(contextView, "view");
        super.onViewCreated(contextView, savedInstanceState);
        ConstraintLayout constraintLayout3;

        NewHistoryBinding newHistoryBinding = this.binding;
        if (newHistoryBinding != null) {
            // The header row starts selected because it holds the current language.
            // onLanguageSelected clears this state as soon as a list row is tapped.
            constraintLayout3 = (ConstraintLayout) newHistoryBinding.selectedLayout;
        } else {
            constraintLayout3 = null;
        }
        if (constraintLayout3 != null) {
            constraintLayout3.setSelected(true);
        }
        // Routes the ad loader's results to onNativeAdLoaded and the other callbacks of this
        // fragment until releaseNativeAd clears the registry entry.
        NativeAdCallbackRegistry.getInstance().callback = this;
        NativeAdLoader nativeAdLoader;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            NewHistoryBinding newHistoryBinding2 = this.binding;
            if (newHistoryBinding2 != null) {
                // An ad is shown only to non-premium users with a network connection while the
                // onboarding ad flag is on; otherwise the else branch at the end hides the ad
                // container.
                if (!getPrefs().isPremium() && ViewLookup.isNetworkAvailable(activity) && AppConstants.showOnboardingNative) {
                    String string = activity.getString(R.string.onboarding_native);
                    f3.i(string, "getString(...)");
                    NativeAdConfig adConfig = createNativeAdConfig(
                            activity, string, getAdSize());
                    // Reads the loader's static state once. Together with cachedAd it picks one of
                    // three paths: start a new load, show the loading layout for a load already
                    // running, or show the cached ad. When a load is running and an ad is already
                    // cached, none of the paths runs.
                    boolean isLoading = NativeAdLoader.isLoading;
                    ConstraintLayout container = adConfig.container;
                    AdStyle style = adConfig.style;
                    View placeholderView = adConfig.placeholderView;
                    FrameLayout adHolder = adConfig.adHolder;
                    // No load is running and nothing is cached, so a new onboarding ad load
                    // starts. The layout chosen by the ad style is put into the holder at once,
                    // and the ad arrives later through onNativeAdLoaded.
                    if (!isLoading && NativeAdLoader.cachedAd == null) {
                        if (!getPrefs().isPremium() && ViewLookup.isNetworkAvailable(activity) && AppConstants.showOnboardingNative) {
                            nativeAdLoader = new NativeAdLoader(activity);
                            String string3 = activity.getResources()
                                    .getString(R.string.onboarding_native);
                            f3.i(string3, "getString(...)");
                            nativeAdLoader.load(string3);
                            View adView = UiExtensions.inflateAdLayout(adHolder, style);
                            UiExtensions.styleAdContainer(
                                    adConfig.container, activity, adConfig.style,
                                    adConfig.textColor, adConfig.textStyle);
                            f3.j(container, "<this>");
                            container.setVisibility(0);
                            adHolder.setVisibility(0);
                            // Clears the holder before adding, so repeated view creation never
                            // stacks more than one ad layout inside it.
                            adHolder.removeAllViews();
                            adHolder.addView(adView);
                            f3.j(placeholderView, "<this>");
                            placeholderView.setVisibility(8);
                        }
                    } else if (isLoading && NativeAdLoader.cachedAd == null) {
                        UiExtensions.styleAdContainer(
                                container, activity, style,
                                adConfig.textColor, adConfig.textStyle);
                        View adView2 = UiExtensions.inflateAdLayout(adHolder, style);
                        f3.j(container, "<this>");
                        container.setVisibility(0);
                        adHolder.setVisibility(0);
                        adHolder.removeAllViews();
                        adHolder.addView(adView2);
                        f3.j(placeholderView, "<this>");
                        placeholderView.setVisibility(8);
                    } else if (!isLoading) {
                        // A finished ad is waiting, so it is shown directly.
                        NativeAd nativeAd = NativeAdLoader.cachedAd;
                        if (nativeAd != null) {
                            new NativeAdLoader(activity).show(adConfig, nativeAd);
                            // After showing the cached onboarding ad, this starts a load for the
                            // home screen ad when the home ad flag and the same premium and
                            // network checks allow it.
                            if (!getPrefs().isPremium() && ViewLookup.isNetworkAvailable(activity) && AppConstants.showHomeNative) {
                                NativeAdLoader nativeAdLoader2 = new NativeAdLoader(activity);
                                String string2 = activity.getResources().getString(R.string.home_native);
                                f3.i(string2, "getString(...)");
                                nativeAdLoader2.load(string2);
                            }
                        }
                    }
                } else {
                    // Hides the whole ad view (GONE) when the user is premium, offline, or the
                    // onboarding ad flag is off.
                    View nativeAdContainer = (NativeAdView) newHistoryBinding2.nativeAdContainer;
                    f3.i(nativeAdContainer, "nativeAdContainer");
                    nativeAdContainer.setVisibility(8);
                }
            }
        }

        // Clearing first keeps the list from doubling up when the view is created again on the
        // same fragment instance, for example after returning from the back stack.
        this.languageList.clear();
        for (int i = 0; i < AppConstants.languages.size(); i++) {
            this.languageList.add((LanguageItem) AppConstants.languages.get(i));
        }

        // ar is the same object as languageList, so removing from ar and clearing flags on ar
        // change the field as well.
        ArrayList<LanguageItem> ar = this.languageList;
        LanguageItem languageItem = null;
        // Finds the entry whose code matches the language stored at the preference index in
        // AppConstants.languages. The loop stops at the first match, so with duplicate codes only
        // the first one is taken.
        for (LanguageItem candidate : ar) {
            if (f3.e(candidate.code,
                    ((LanguageItem) AppConstants.languages.get(getPrefs().getLanguageIndex())).code)) {
                languageItem = candidate;
                break;
            }
        }

        c4_2.L(ar);
        // Drops the current language from the list because it is shown in the header row instead.
        // If no code matched, languageItem is null and nothing with a code is removed.
        ar.remove(languageItem);
        Iterator<LanguageItem> it = ar.iterator();
        // Starts every listed row unselected, whatever flags the shared language objects carried
        // from an earlier visit.
        while (it.hasNext()) {
            it.next().selected = false;
        }
        NewHistoryBinding newHistoryBinding3 = this.binding;
        if (newHistoryBinding3 != null) {
            // The header shows the matched language's name and flag; with no match the name is set
            // to null.
            newHistoryBinding3.languageName.setText(languageItem != null ? languageItem.name : null);
            ImageView imgFlag = (ImageView) newHistoryBinding3.imgFlag;
            Integer flag = languageItem != null ? languageItem.flag : null;
            f3.h(flag);
            imgFlag.setImageResource(flag);
        }
        Context requireContext2 = requireContext();
        f3.i(requireContext2, "requireContext(...)");
        LanguageListAdapter languageListAdapter = new LanguageListAdapter(
                requireContext2, this);
        NewHistoryBinding newHistoryBinding4 = this.binding;
        RecyclerView languagesView = null;
        if (newHistoryBinding4 != null) {
            languagesView = (RecyclerView) newHistoryBinding4.rvLanguages;
        }
        if (languagesView != null) {
            languagesView.setAdapter(languageListAdapter);
        }
        // Loads the fall-down layout animation from the activity and attaches it to the language
        // list so the rows animate when they are laid out.
        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(
                requireActivity(), R.anim.layout_fall_down);
        f3.i(layoutAnimationController, "loadLayoutAnimation(...)");
        NewHistoryBinding newHistoryBinding5 = this.binding;
        RecyclerView recyclerView = null;
        if (newHistoryBinding5 != null) {
            recyclerView = (RecyclerView) newHistoryBinding5.rvLanguages;
        }
        if (recyclerView != null) {
            recyclerView.setLayoutAnimation(layoutAnimationController);
        }
        // Hands the list without the current language to the adapter, and only then stores the
        // adapter in the field read by onLanguageSelected.
        languageListAdapter.setItems(ar);
        this.adapter = languageListAdapter;
        FragmentActivity activity3 = getActivity();

        // Back handling, click listeners and the search listener are wired only when the host is
        // MainActivity; under any other host the screen's controls get none of these handlers.
        if (activity3 != null && (activity3 instanceof MainActivity)) {
            NewHistoryBinding newHistoryBinding6 = this.binding;
            if (newHistoryBinding6 != null) {
                setBackPressedAction(new ButtonClickAction(
                        21, newHistoryBinding6, activity3));

                // Tapping the header and tapping the back arrow each get an OnboardingClickAction
                // over the same binding, told apart by the last argument, 0 or 1.
                ConstraintLayout selectedLayout = (ConstraintLayout) newHistoryBinding6.selectedLayout;
                f3.i(selectedLayout, "selectedLayout");
                ClickTracker.setOnSingleClickListener(selectedLayout, null, null, 0L, new OnboardingClickAction(
                        newHistoryBinding6, this, 0), 7);
                ImageView backArrowBtn = newHistoryBinding6.backArrowBtn;
                f3.i(backArrowBtn, "backArrowBtn");
                ClickTracker.setOnSingleClickListener(backArrowBtn, null, null, 0L, new OnboardingClickAction(
                        newHistoryBinding6, this, 1), 7);

                // Only the done button passes the activity and the event name
                // "onboarding_next_btn_clicked" to the click helper; the other buttons pass null
                // for both.
                ImageView doneBtn = newHistoryBinding6.btnDone;
                f3.i(doneBtn, "btnDone");
                ClickTracker.setOnSingleClickListener(doneBtn, activity3, "onboarding_next_btn_clicked", 0L, new ButtonClickAction(
                        22, this, activity3), 4);

                // The search button gets a ViewClickAction over the binding, this fragment and the
                // activity. The query text listener set next also receives the binding and this
                // fragment.
                ImageView btnSearch = newHistoryBinding6.btnSearch;
                f3.i(btnSearch, "btnSearch");
                ClickTracker.setOnSingleClickListener(btnSearch, null, null, 0L, new ViewClickAction(
                        newHistoryBinding6, this, activity3, 12), 7);

                ((SearchView) newHistoryBinding6.searchView).setOnQueryTextListener(new SearchQueryListener(
                        newHistoryBinding6, this, 6));
            }
        }

        // Records the screen view under the fixed name "new_onboarding" on each view creation,
        // including re-creation.
        logScreenView("new_onboarding");
    }

    /**
     * Marks the target as reached from the splash flow, then moves the plan screen index before
     * navigating. The index moves even if the check below stops the navigation.
     */
    public final void navigateToBrandPlan() {
        Bundle args = BundleFactory.bundleOf(new ValuePair[]{new ValuePair(
                "fromSplash", Boolean.TRUE)});
        args.putString("screen_name", "splash");
        advancePlanScreenIndex();
        NavigationController navController = UiExtensions.findNavController(this);
        if (navController != null) {
            NavigationDestination destination = navController.getCurrentDestination();
            // Navigates only while this fragment is still the current destination, so a second tap
            // after the first navigation finds another destination and does nothing.
            if (destination != null && destination.id == R.id.newOnboardingFragment) {
                NavigationController navController2 = UiExtensions.findNavController(this);
                if (navController2 != null) {
                    navController2.navigate(R.id.action_newOnboardingFragment_to_brandUserPlanFragment, args, null);
                }
            }
        }
    }

    /**
     * Same steps as navigateToBrandPlan: splash arguments, an index advance, and navigation only
     * from this destination. The single difference is the action to the hesitant user plan screen.
     */
    public final void navigateToHesitantPlan() {
        Bundle args = BundleFactory.bundleOf(new ValuePair[]{new ValuePair(
                "fromSplash", Boolean.TRUE)});
        args.putString("screen_name", "splash");
        advancePlanScreenIndex();
        NavigationController navController = UiExtensions.findNavController(this);
        if (navController != null) {
            NavigationDestination destination = navController.getCurrentDestination();
            if (destination != null && destination.id == R.id.newOnboardingFragment) {
                NavigationController navController2 = UiExtensions.findNavController(this);
                if (navController2 != null) {
                    navController2.navigate(R.id.action_newOnboardingFragment_to_hesitantUserPlanScreen, args, null);
                }
            }
        }
    }

    /**
     * Same steps as the other two navigate methods, but uses the action to the shopping around
     * screen.
     */
    public final void navigateToShopping() {
        Bundle args = BundleFactory.bundleOf(new ValuePair[]{new ValuePair(
                "fromSplash", Boolean.TRUE)});
        args.putString("screen_name", "splash");
        advancePlanScreenIndex();
        NavigationController navController = UiExtensions.findNavController(this);
        if (navController != null) {
            NavigationDestination destination = navController.getCurrentDestination();
            if (destination != null && destination.id == R.id.newOnboardingFragment) {
                NavigationController navController2 = UiExtensions.findNavController(this);
                if (navController2 != null) {
                    navController2.navigate(R.id.action_newOnboardingFragment_to_shoppingAroundFragment, args, null);
                }
            }
        }
    }

    // Cycles the plan screen index through 1..3 and stores it.
    public final void advancePlanScreenIndex() {
        // For example, an index of 1 becomes 2 and 2 becomes 3, while 3 becomes 4 and is reset to
        // 1. A starting value of 0 becomes 1.
        int i = MainActivity.planScreenIndex + 1;
        MainActivity.planScreenIndex = i;
        if (i > 3) {
            MainActivity.planScreenIndex = 1;
        }
        // Saves the new value so the next launch can read it from preferences as well as from
        // MainActivity.
        getPrefs().setPlanScreenIndex(MainActivity.planScreenIndex);
    }

    /**
     * Called when a list row is tapped; toggles that row and drops the selection from every other
     * row with a different code.
     */
    @Override
    public final void onLanguageSelected(int position, LanguageItem item) {
        ConstraintLayout constraintLayout2;
        f3.j(item, "item");
        NewHistoryBinding newHistoryBinding = this.binding;
        if (newHistoryBinding != null) {
            constraintLayout2 = (ConstraintLayout) newHistoryBinding.selectedLayout;
        } else {
            constraintLayout2 = null;
        }
        if (constraintLayout2 != null) {
            // Any tap in the list removes the selected look from the header row, even when the tap
            // deselects the list item.
            constraintLayout2.setSelected(false);
        }
        // Tapping an already selected row flips it back to false, which leaves no row selected.
        // For example, tapping one row twice ends with nothing selected.
        item.selected = !item.selected;
        for (LanguageItem language : this.languageList) {
            // Compares by code, so a row whose code equals the tapped item's code keeps its flag;
            // every other row is cleared.
            if (!f3.e(item.code, language.code)) {
                language.selected = false;
            }
        }
        RecyclerView.Adapter listAdapter = this.adapter;
        if (listAdapter != null) {
            // Redraws all rows, because the flags of several items may have changed in one tap.
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the ad view settings from the binding's ad container and its two inner frames, so it
     * needs the binding from onCreateView.
     */
    public final NativeAdConfig createNativeAdConfig(
            FragmentActivity activity, String tag, AdStyle type) {
        NativeAdConfig config;
        FrameLayout frameLayout;
        NativeAdView nativeAdView;
        NativeAdView nativeAdView2;
        FrameLayout frameLayout2 = null;
        NativeAdView nativeAdView3;
        NativeAdView nativeAdView4;
        FrameLayout frameLayout3;
        // Layout type 4 is the case that getAdSize maps to EIGHT_A. The two branches read the same
        // views and differ only in one integer argument (5 here, 0 below) and in the last integer
        // constant passed to NativeAdConfig.
        int t = AppConstants.nativeAdLayoutType;
        if (t == 4) {

            NewHistoryBinding newHistoryBinding = binding;
            if (newHistoryBinding != null) {
                nativeAdView = (NativeAdView) newHistoryBinding.nativeAdContainer;
            } else {
                nativeAdView = null;
            }
            f3.h(nativeAdView);

            NewHistoryBinding newHistoryBinding2 = binding;
            if (newHistoryBinding2 != null && (nativeAdView3 = (NativeAdView) newHistoryBinding2.nativeAdContainer) != null) {
                frameLayout = nativeAdView3.getAdFrame();
            } else {
                frameLayout = null;
            }
            f3.h(frameLayout);

            NewHistoryBinding newHistoryBinding3 = binding;
            if (newHistoryBinding3 != null && (nativeAdView4 = (NativeAdView) newHistoryBinding3.nativeAdContainer) != null) {
                frameLayout2 = nativeAdView4.getLoadingAdFrame();
            }
            f3.h(frameLayout2);

            // Colors come from app resources and AppConstants.accentColor. Color.parseColor throws
            // IllegalArgumentException if that string is not a color it can parse.
            config = new NativeAdConfig(nativeAdView, frameLayout, frameLayout2, type, tag, ColorCompat.getColor(
                    activity, R.color.new_ad_bg_color), 20.0f, ColorCompat.getColor(
                    activity, R.color.new_text_clr), 0, 5, ColorCompat.getColor(
                    activity, R.color.new_text_clr), 0.8f, Color.parseColor(
                    AppConstants.accentColor), ColorCompat.getColor(
                    activity, R.color.white), 1073370208);
        } else {

            NewHistoryBinding newHistoryBinding4 = binding;
            if (newHistoryBinding4 != null) {
                nativeAdView2 = (NativeAdView) newHistoryBinding4.nativeAdContainer;
            } else {
                nativeAdView2 = null;
            }
            f3.h(nativeAdView2);

            NewHistoryBinding newHistoryBinding6 = binding;
            if (newHistoryBinding6 != null && (nativeAdView3 = (NativeAdView) newHistoryBinding6.nativeAdContainer) != null) {
                frameLayout3 = nativeAdView3.getAdFrame();
            } else {
                frameLayout3 = null;
            }
            f3.h(frameLayout3);
            NewHistoryBinding newHistoryBinding7 = binding;
            if (!(newHistoryBinding7 == null || (nativeAdView4 = (NativeAdView) newHistoryBinding7.nativeAdContainer) == null)) {
                frameLayout2 = nativeAdView4.getLoadingAdFrame();
            }
            f3.h(frameLayout2);
            config = new NativeAdConfig(nativeAdView2, frameLayout3, frameLayout2, type, tag, ColorCompat.getColor(
                    activity, R.color.new_ad_bg_color), 20.0f, ColorCompat.getColor(
                    activity, R.color.new_text_clr), 0, 0, ColorCompat.getColor(
                    activity, R.color.new_text_clr), 0.8f, Color.parseColor(
                    AppConstants.accentColor), ColorCompat.getColor(
                    activity, R.color.white), 1073372256);
        }
        return config;
    }

    /**
     * Unregisters this fragment from the ad callback registry and starts a load for the home
     * screen ad when the home ad flag, the premium check and the network check allow it. Nothing
     * happens when no activity is attached.
     */
    @Override
    public final void releaseNativeAd() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            NativeAdCallbackRegistry.getInstance().callback = null;
            if (!getPrefs().isPremium() && ViewLookup.isNetworkAvailable(activity) && AppConstants.showHomeNative) {
                NativeAdLoader nativeAdLoader = new NativeAdLoader(
                        activity);
                String string = activity.getResources().getString(R.string.home_native);
                f3.i(string, "getString(...)");
                nativeAdLoader.load(string);
            }
        }
    }

    /**
     * Hides the whole ad view (GONE) when the ad layer asks for it, and does nothing before the
     * binding exists.
     */
    @Override
    public final void hideNativeAd() {
        NewHistoryBinding newHistoryBinding = this.binding;
        if (newHistoryBinding != null) {
            View adContainer = (NativeAdView) newHistoryBinding.nativeAdContainer;
            if (adContainer != null) {
                adContainer.setVisibility(8);
            }
        }
    }

    /**
     * Checks the premium state and the onboarding ad flag again when the ad arrives, but not the
     * network. If both still allow it, a fresh config is built and the ad is rendered; otherwise
     * the container is hidden.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (!getPrefs().isPremium() && AppConstants.showOnboardingNative) {
                String string = activity.getString(R.string.onboarding_native);
                f3.i(string, "getString(...)");
                // Builds a new config instead of reusing one from onViewCreated, so the current
                // binding views and the current layout type are used.
                NativeAdRenderer.render(activity, createNativeAdConfig(
                        activity, string, getAdSize()), nativeAd);
            } else {
                NewHistoryBinding newHistoryBinding2 = this.binding;
                if (newHistoryBinding2 != null) {
                    View adContainer = (NativeAdView) newHistoryBinding2.nativeAdContainer;
                    if (adContainer != null) {
                        adContainer.setVisibility(8);
                    }
                }
            }
        }
    }

    /**
     * Leaves each row as the adapter bound it; this screen adds nothing per row.
     */
    @Override
    public final void onItemBound(LanguageItem languageItem, LanguageRowBinding languageRowBinding) {
        f3.j(languageItem, "item");
        f3.j(languageRowBinding, "binding");
    }

    /**
     * Maps the layout type to an ad style: 0 to SEVEN_A, 1 to SEVEN_B, 2 to FIVE_A, 4 to EIGHT_A.
     * Both 3 and any other value get FIVE_B; for example, type 5 fails the t == 4 check and
     * returns FIVE_B.
     */
    public static AdStyle getAdSize() {
        int t = AppConstants.nativeAdLayoutType;
        if (t != 0) {
            if (t != 1) {
                if (t != 2) {
                    if (t != 3 && t == 4) {
                        return AdStyle.EIGHT_A;
                    }
                    return AdStyle.FIVE_B;
                }
                return AdStyle.FIVE_A;
            }
            return AdStyle.SEVEN_B;
        }
        return AdStyle.SEVEN_A;
    }
}
