/*
 * Runs a screen that shows languages in two RecyclerViews, one fed by an available-languages
 * adapter and one by a downloaded-languages adapter, with a native ad slot. onCreateView inflates
 * the layout, requires every expected child view and builds the binding from some of them.
 * onViewCreated then attaches both adapters, calls loadLanguages and starts a coroutine tied to
 * the view's lifecycle; loadLanguages empties the lists and asks RemoteModelManager for the
 * downloaded models. Ad callbacks come in through the listener interfaces and read the binding, so
 * the ones that touch views return early while it is null. The view model is resolved lazily.
 */
package com.torrovel.languagetranslate.newUI.offlineLanguages;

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
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import viewmodellazy.FragmentViewModelLazyKt;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;
import com.torrovel.languagetranslate.common.app.MyApplication;
import com.torrovel.languagetranslate.R;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import screenshots.ScreenshotAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.content.ContextCompat;


import models.RemoteModelManager;

import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;

import producers.OwnerLambda;

import kotlin.Lazy;

import androidx.lifecycle.LifecycleOwnerKt;

import actions.SearchButtonAction;

import ads4.NativeAdLoader;

import viewmodelfactory.FactoryLambda;
import viewmodelfactory.StoreLambda;

import offlinelangs.LanguageBaseFragment;
import offlinelangs.LanguagesCallback;
import offlinelangs.NativeAdListener;
import offlinelangs.ObserveLanguagesCoroutine;

import kotlin.jvm.internal.Reflection;
import app.databinding.FragmentNewOfflineLanguagesBinding;

/**
 * Implements three listener interfaces; onNativeAdLoaded, onNativeAdFailed and hideNativeAd are
 * the overrides present in this body. onViewCreated makes the fragment the AdManager singleton's
 * listener. Many collaborators are built with this fragment as an argument: LanguagesCallback,
 * ObserveLanguagesCoroutine, both list adapters, the back and search lambdas and the query
 * listener. Its public fields and methods are what those classes can reach, so a change to their
 * names or types has to be made with those classes in mind.
 */
public final class NewOfflineLanguagesFragment extends LanguageBaseFragment implements NativeAdListener, analytics.AnalyticsListener, adevents.AdEventListener {
    /**
     * Holds the views found in onCreateView and stays null until that method has found every
     * required child. Each method here that touches views copies it into a local and checks that
     * local for null first. Because of that, an ad callback that fires before the view exists does
     * nothing instead of failing.
     */
    public FragmentNewOfflineLanguagesBinding binding;
    /**
     * Adapter of rvDownloadedLangs. It is created and stored in onViewCreated and is null before
     * that.
     */
    public ScreenshotAdapter downloadedLangsAdapter;
    /**
     * Adapter of rvAvailableLangs. onViewCreated sets it on the RecyclerView before storing it
     * here, so the field and the list always hold the same instance once setup is done.
     */
    public adapters.OfflineLanguagesAdapter availableLangsAdapter;
    /**
     * Source of the downloaded-model query in loadLanguages. That method reads it without a null
     * check, and onViewCreated calls loadLanguages, so this field must hold a manager before the
     * view is created; a null value makes the first load throw NullPointerException.
     */
    public RemoteModelManager remoteModelManager;
    public ArrayList pendingLanguages;
    public static final int DEFAULT_VALUE = 0;
    /**
     * A non-final reference, returned as-is by getLanguagesList. It starts as the fragment's own
     * empty list. onViewCreated points it at AppConstants.DEFAULT_LANGUAGES, so a caller that
     * reads it before that point and again after it gets two different list objects.
     */
    public ArrayList languages = new ArrayList<>();
    /**
     * Final, so the list object itself never changes and only its contents do. loadLanguages
     * empties it at the start of each load, and any holder of this reference sees that at once
     * because no new list is created.
     */
    public final ArrayList availableLanguages = new ArrayList<>();
    /**
     * Follows the same rule as availableLanguages: the reference is fixed, and each call of
     * loadLanguages empties it before the downloaded-model fetch is started.
     */
    public final ArrayList downloadedLanguages = new ArrayList<>();
    /**
     * A lazy holder: the view model is produced only when the lazy is first read. Construction
     * only builds the producers and does no other work, so reading the value is what creates or
     * finds the instance.
     */
    public final ViewModelLazy viewModel;

    /**
     * Builds the view-model lazy from a chain of producers. An owner producer wraps this fragment,
     * one lazy is built around it, and the store, factory and creation-extras producers all read
     * that same lazy. The owner is therefore computed at most once and shared by all three
     * producers.
     */
    public NewOfflineLanguagesFragment() {
        final OwnerLambda ownerProducer = new OwnerLambda(this, 18);
        // LazyThreadSafetyMode.NONE adds no locking, so this lazy must be first read from one
        // thread only. Fragment lifecycle code runs on the main thread, which meets that rule as
        // long as other threads do not read the view model.
        final Lazy lazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new elvania.callbacks.LazyInitializer(ownerProducer, 27));
        // The class handed to viewModels is app.offline.ui.OfflineLanguagesViewModel, not the
        // NewOfflineLanguagesViewModel declared next to this fragment. The lazy yields that class,
        // so a change to NewOfflineLanguagesViewModel does not affect what this screen reads
        // through viewModel.
        this.viewModel = FragmentViewModelLazyKt.viewModels(this, Reflection.getOrCreateKotlinClass(app.offline.ui.OfflineLanguagesViewModel.class), 
        new StoreLambda(lazy, 26), 
        new FactoryLambda(lazy, 26), 
        new app.dictionary.ui.CreationExtrasProvider(lazy));
    }

    /**
     * Hides the ad container with GONE, so it no longer takes layout space. With no binding yet
     * the call has no effect, and it is never an error.
     */
    @Override
    public void hideNativeAd() {
        FragmentNewOfflineLanguagesBinding appBinding = this.binding;
        if (appBinding != null) {
            View container = appBinding.nativeAdContainer;
            // The container comes from a binding that onCreateView builds only after finding it,
            // so this check passes whenever the binding exists.
            if (container != null) {
                container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Left empty, so a failed load does not change the container: it keeps whatever visibility it
     * had before the failure.
     */
    @Override
    public void onNativeAdFailed() {
    }

    /**
     * Shows an ad that has already been loaded, unless the user is subscribed or native ads are
     * switched off in AppConstants, in which case the container is hidden. Colors and the ad unit
     * id are read from the current activity, so the method needs both an attached activity and a
     * binding, and it returns without doing anything if either is missing.
     */
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        FragmentActivity ctx = getActivity();
        if (ctx != null) {
            FragmentNewOfflineLanguagesBinding appBinding = this.binding;
            if (appBinding != null) {
                // getSubscriptionState comes from the base fragment. It is read before the
                // visibility decision so that a subscribed user never reaches the loader.
                boolean subscribed = getSubscriptionState().isSubscribed();
                NativeAdView nativeadcontainer = appBinding.nativeAdContainer;
                // Either condition hides the slot and returns, and in that case the ad passed to
                // this callback is not handed to the loader.
                if (subscribed || !common.AppConstants.isNativeAdEnabled) {
                    nativeadcontainer.setVisibility(View.GONE);
                    return;
                }
                FrameLayout adFrame = nativeadcontainer.getAdFrame();
                FrameLayout adLoadingFrame = nativeadcontainer.getLoadingAdFrame();
                // The ad unit id is read from the inner_native string resource through the
                // activity's context.
                String innerperSareNATIVE = ctx.getString(R.string.inner_native);
                
                int adStyle = common.AppConstants.nativeAdStyle;
                // Picks the ad size from AppConstants.nativeAdStyle. Example: a style of 1 fails
                // both tests and gives SEVEN_B. A style of 0 passes the first test and a style of
                // 2 passes the second, so both give SEVEN_A, as does a negative value.
                ads4.AdSizeType adStyle2 = (adStyle == 0 || adStyle != 1) ? ads4.AdSizeType.SEVEN_A : ads4.AdSizeType.SEVEN_B;
                // The first color comes from new_ad_bg_color and the next two from new_text_clr.
                // ContextCompat.getColor resolves each of them for the activity's theme.
                Integer cTAFontCOlor = ContextCompat.getColor(ctx, R.color.new_ad_bg_color);
                int cTATextFontCOlor = ContextCompat.getColor(ctx, R.color.new_text_clr);
                int adHeaderTextFontCOlor = ContextCompat.getColor(ctx, R.color.new_text_clr);
                // Holds a resource id, not a color value. ContextCompat.getColor below turns it
                // into the actual color before it goes into the config.
                int cTABackgroundColor = R.color.white;
                // Color.parseColor throws IllegalArgumentException when the configured string is
                // not a valid #RRGGBB or #AARRGGBB value, and nothing in this callback catches it.
                int iColortop = Color.parseColor(common.AppConstants.nativeAdBgColorHex);
                int iColor = ContextCompat.getColor(ctx, cTABackgroundColor);
                
                // The arguments are positional: the container, the ad frame, the loading frame,
                // the size and the ad unit id, then colors and numeric styling.
                // createNativeAdConfig builds the same list with its size and unit id supplied by
                // its caller. A styling change made here has to be repeated there, or the two
                // paths will draw the slot differently.
                ads4.NativeAdConfig config = new ads4.NativeAdConfig(nativeadcontainer, adFrame, adLoadingFrame, 
                adStyle2, 
                innerperSareNATIVE, 
                cTAFontCOlor, 20.0f, cTATextFontCOlor, 0, 0, adHeaderTextFontCOlor, 0.8f, iColortop, iColor);
                // Passes the ad received by this callback, together with its config and the
                // activity, to NativeAdLoader. It does not make a new ad request.
                NativeAdLoader.load(ctx, config, nativeAd);
            }
        }
    }

    /**
     * Returns the live list, not a copy. Which list it is depends on timing: before onViewCreated
     * it is the fragment's own empty list, and afterwards it is the shared
     * AppConstants.DEFAULT_LANGUAGES.
     */
    public final ArrayList getLanguagesList() {
        return languages;
    }

    /** The one-list adapter (headed sections) DispatchTask 27 fills; this screen's two lists use the adapters above. */
    public app.offline.ui2.OfflineLanguagesAdapter languagesAdapter;
    /** Set when the list is first shown (DispatchTask 27); the screen's ad loads then. */
    public boolean languagesShown;

    /**
     * Delegates to AdsLoadingCoroutineKt.loadAds with this fragment and the activity passed in by
     * the caller. The activity is not read from getActivity here, so the caller decides which host
     * is used.
     */
    public final void onLanguagesShown(FragmentActivity activity) {
        app.offline.ui.AdsLoadingCoroutineKt.loadAds(this, activity);
    }

    /**
     * Exposes the lazy itself rather than its value, so each caller decides when the view model is
     * first created.
     */
    public final ViewModelLazy getViewModelLazy() {
        return viewModel;
    }

    /**
     * Another entry point to loadLanguages. Each call empties the lists and starts a new fetch. A
     * call made while an earlier fetch is still pending starts a second one, and each fetch's
     * listeners run when that fetch completes.
     */
    public final void refreshList() {
        loadLanguages();
    }

    /**
     * The native ad slot's config in the screen's style, or null once the view is gone.
     */
    public final ads4.NativeAdConfig createNativeAdConfig(android.content.Context ctx, String adUnitId, ads4.AdSizeType size) {
        // Builds the same config as onNativeAdLoaded but lets the caller pick the ad unit id and
        // size. It returns null when the binding is missing, so every caller has to handle a null
        // result.
        FragmentNewOfflineLanguagesBinding appBinding = this.binding;
        if (appBinding == null) {
            return null;
        }
        NativeAdView container = appBinding.nativeAdContainer;
        // Both frames are taken from the container that is passed first, so the config always
        // refers to one ad view. Apart from size and unit id, each value matches the one
        // onNativeAdLoaded uses.
        return new ads4.NativeAdConfig(container, container.getAdFrame(), container.getLoadingAdFrame(), size, adUnitId,
                ContextCompat.getColor(ctx, R.color.new_ad_bg_color), 20.0f, ContextCompat.getColor(ctx, R.color.new_text_clr), 0, 0,
                ContextCompat.getColor(ctx, R.color.new_text_clr), 0.8f, Color.parseColor(common.AppConstants.nativeAdBgColorHex),
                ContextCompat.getColor(ctx, R.color.white));
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so this
     * method must only run while the fragment has a host.
     */
    public final void showMessage(String message) {
        android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes the message unchanged to showMessage, so it follows the same attachment rule.
     */
    public final void r0(String message) {
        showMessage(message);
    }

    /**
     * Resets the shared downloaded cache and both local lists, then asks the model manager for the
     * models that are already downloaded. The result comes back through the listeners attached to
     * the returned task, not as a return value.
     */
    public void loadLanguages() {
        // Replace the shared language cache with a fresh empty list before refetching
        (app.language3.LanguageConfig.downloadedLanguages = new ArrayList<>()).clear();
        // Because the lists are cleared before the fetch starts, both stay empty until the success
        // listener runs. If the fetch fails, nothing here refills them.
        downloadedLanguages.clear();
        availableLanguages.clear();

        // The callback is built with this fragment, and TaggedCallback wraps it so that it can
        // serve as the task's success listener.
        LanguagesCallback trackingCallback = new LanguagesCallback(this, 0);
     
        // The field is copied into a local and used for a single call. A null manager throws
        // NullPointerException here, after the lists above have already been cleared.
        RemoteModelManager remoteModelManager = this.remoteModelManager;
        // fetchDownloadedModels returns a task. Success goes to the TaggedCallback around
        // trackingCallback and failure goes to LoggingFailureListener. A fetch that completes
        // reaches one of the two, depending on its outcome.
        remoteModelManager.fetchDownloadedModels().addOnSuccessListener(new adtracking.TaggedCallback(trackingCallback, 16)).addOnFailureListener(new app.ui.binding.LoggingFailureListener(22));
    }

    /**
     * Inflates the layout and looks up each expected child in a fixed order, with every lookup
     * nested inside the previous non-null check. The first view that is not found stops the chain,
     * and control drops to the throw at the end with inflatedId2 still holding that view's id. The
     * binding is built only when every view is found, so the method either sets the binding fully
     * or throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it a second time.
        View view = inflater.inflate(R.layout.fragment_new_offline_languages, container, false);
        // inflatedId2 is set to each id just before its lookup, which is what lets the final throw
        // name the first view that was not found. Example: if btnDeleteFive is absent, the chain
        // stops there and inflatedId2 still equals R.id.btnDeleteFive when control reaches the
        // throw.
        int inflatedId2 = R.id.back_arrow_btn;
        // Each lookup's result is cast straight to the expected type. A view that exists under the
        // id but has another class throws ClassCastException here instead of producing the
        // missing-view message.
        ImageView imageView = 
        (ImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
        if (imageView != null) {
            inflatedId2 = R.id.btnDelete;
            // The delete buttons, flags, numbered layouts and name labels that follow are checked
            // only for presence and are not passed to the binding. Even so, removing any one of
            // them from the layout makes this method throw.
            CircleImageView btnDelete = 
            (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
            if (btnDelete != null) {
                inflatedId2 = R.id.btnDeleteEigh;
                CircleImageView btnDeleteEigh = 
                (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                if (btnDeleteEigh != null) {
                    inflatedId2 = R.id.btnDeleteEleven;
                    CircleImageView btnDeleteEleven = 
                    (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                    if (btnDeleteEleven != null) {
                        inflatedId2 = R.id.btnDeleteFive;
                        CircleImageView btnDeleteFive = 
                        (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                        if (btnDeleteFive != null) {
                            inflatedId2 = R.id.btnDeleteFour;
                            CircleImageView btnDeleteFour = 
                            (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                            if (btnDeleteFour != null) {
                                inflatedId2 = R.id.btnDeleteNine;
                                CircleImageView btnDeleteNine = 
                                (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                if (btnDeleteNine != null) {
                                    inflatedId2 = R.id.btnDeleteSeven;
                                    CircleImageView btnDeleteSeven = 
                                    (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                    if (btnDeleteSeven != null) {
                                        inflatedId2 = R.id.btnDeleteSix;
                                        CircleImageView btnDeleteSix = 
                                        (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                        if (btnDeleteSix != null) {
                                            inflatedId2 = R.id.btnDeleteTen;
                                            CircleImageView btnDeleteTen = 
                                            (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                            if (btnDeleteTen != null) {
                                                inflatedId2 = R.id.btnDeleteThree;
                                                CircleImageView btnDeleteThree = 
                                                (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                if (btnDeleteThree != null) {
                                                    inflatedId2 = R.id.btnDeleteTwelve;
                                                    CircleImageView btnDeleteTwelve = 
                                                    (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                    if (btnDeleteTwelve != null) {
                                                        inflatedId2 = R.id.btnDeleteTwo;
                                                        CircleImageView btnDeleteTwo = 
                                                        (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                        if (btnDeleteTwo != null) {
                                                            // This second ImageView is passed to the binding in
                                                            // the slot after imageView.
                                                            inflatedId2 = R.id.btnSearch;
                                                            ImageView imageView2 = 
                                                            (ImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                            if (imageView2 != null) {
                                                                // The NestedScrollView found under contentLayout is
                                                                // kept in the binding.
                                                                inflatedId2 = R.id.contentLayout;
                                                                androidx.core.widget.NestedScrollView nestedScrollView = 
                                                                (androidx.core.widget.NestedScrollView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                if (nestedScrollView != null) {
                                                                    // The fast scroller must exist in the layout even
                                                                    // though it is not kept in the binding.
                                                                    inflatedId2 = R.id.fastScroller;
                                                                    com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller recyclerViewFastScroller = 
                                                                    (com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                    if (recyclerViewFastScroller != null) {
                                                                        // The flag images start here; like the delete
                                                                        // buttons, each one has to exist under its own id.
                                                                        inflatedId2 = R.id.ivFlag;
                                                                        CircleImageView ivFlag = 
                                                                        (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                        if (ivFlag != null) {
                                                                            inflatedId2 = R.id.ivFlagEigh;
                                                                            CircleImageView ivFlagEigh= 
                                                                            (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                            if (ivFlagEigh != null) {
                                                                                inflatedId2 = R.id.ivFlagEleven;
                                                                                CircleImageView ivFlagEleven = 
                                                                                (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                if (ivFlagEleven != null) {
                                                                                    inflatedId2 = R.id.ivFlagFive;
                                                                                    CircleImageView ivFlagFive= 
                                                                                    (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                    if (ivFlagFive != null) {
                                                                                        inflatedId2 = R.id.ivFlagFour;
                                                                                        CircleImageView ivFlagFour = 
                                                                                        (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                        if (ivFlagFour != null) {
                                                                                            inflatedId2 = R.id.ivFlagNine;
                                                                                            CircleImageView ivFlagNine = 
                                                                                            (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                            if (ivFlagNine != null) {
                                                                                                inflatedId2 = R.id.ivFlagSeven;
                                                                                                CircleImageView ivFlagSeven= 
                                                                                                (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                if (ivFlagSeven != null) {
                                                                                                    inflatedId2 = R.id.ivFlagSix;
                                                                                                    CircleImageView ivFlagSix = 
                                                                                                    (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                    if (ivFlagSix != null) {
                                                                                                        inflatedId2 = R.id.ivFlagTen;
                                                                                                        CircleImageView ivFlagTen= 
                                                                                                        (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                        if (ivFlagTen != null) {
                                                                                                            inflatedId2 = R.id.ivFlagThree;
                                                                                                            CircleImageView ivFlagThree = 
                                                                                                            (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                            if (ivFlagThree != null) {
                                                                                                                inflatedId2 = R.id.ivFlagTwelve;
                                                                                                                CircleImageView ivFlagTwelve = 
                                                                                                                (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                if (ivFlagTwelve != null) {
                                                                                                                    inflatedId2 = R.id.ivFlagTwo;
                                                                                                                    CircleImageView ivFlagTwo = 
                                                                                                                    (CircleImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                    if (ivFlagTwo != null) {
                                                                                                                        // ivStartTyping is a presence check only: it is not
                                                                                                                        // kept in the binding, but its absence still stops
                                                                                                                        // the chain.
                                                                                                                        inflatedId2 = R.id.ivStartTyping;
                                                                                                                        ImageView ivStartTyping = 
                                                                                                                        (ImageView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                        if (ivStartTyping != null) {
                                                                                                                            // The numbered ConstraintLayouts follow. Each must
                                                                                                                            // exist, but none of them is kept in the binding.
                                                                                                                            inflatedId2 = R.id.layoutEight;
                                                                                                                            ConstraintLayout layoutEight = 
                                                                                                                            (ConstraintLayout) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                            if (layoutEight != null) {
                                                                                                                                inflatedId2 = R.id.layoutEleven;
                                                                                                                                ConstraintLayout layoutEleven = 
                                                                                                                                (ConstraintLayout) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                if (layoutEleven != null) {
                                                                                                                                    inflatedId2 = R.id.layoutFive;
                                                                                                                                    ConstraintLayout layoutFive = 
                                                                                                                                    (ConstraintLayout) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                    if (layoutFive != null) {
                                                                                                                                        inflatedId2 = R.id.layoutFour;
                                                                                                                                        ConstraintLayout layoutFour = 
                                                                                                                                        (ConstraintLayout) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                        if (layoutFour != null) {
                                                                                                                                            inflatedId2 = R.id.layoutNine;
                                                                                                                                            ConstraintLayout layoutNine = 
                                                                                                                                            (ConstraintLayout) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                            if (layoutNine != null) {
                                                                                                                                                inflatedId2 = R.id.layoutOne;
                                                                                                                                                ConstraintLayout layoutOne = 
                                                                                                                                                (ConstraintLayout) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                if (layoutOne != null) {
                                                                                                                                                    inflatedId2 = R.id.layoutSeven;
                                                                                                                                                    ConstraintLayout layoutSeven = 
                                                                                                                                                    (ConstraintLayout) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                    if (layoutSeven != null) {
                                                                                                                                                        inflatedId2 = R.id.layoutSix;
                                                                                                                                                        ConstraintLayout layoutSix = 
                                                                                                                                                        (ConstraintLayout) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                        if (layoutSix != null) {
                                                                                                                                                            inflatedId2 = R.id.layoutTen;
                                                                                                                                                            ConstraintLayout layoutTen = 
                                                                                                                                                            (ConstraintLayout) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                            if (layoutTen != null) {
                                                                                                                                                                inflatedId2 = R.id.layoutThree;
                                                                                                                                                                ConstraintLayout layoutThree = 
                                                                                                                                                                (ConstraintLayout) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                if (layoutThree != null) {
                                                                                                                                                                    inflatedId2 = R.id.layoutTwelve;
                                                                                                                                                                    ConstraintLayout layoutTwelve = 
                                                                                                                                                                    (ConstraintLayout) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                    if (layoutTwelve != null) {
                                                                                                                                                                        inflatedId2 = R.id.layoutTwo;
                                                                                                                                                                        ConstraintLayout layoutTwo = 
                                                                                                                                                                        (ConstraintLayout) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                        if (layoutTwo != null) {
                                                                                                                                                                            // The ad container is kept in the binding, and
                                                                                                                                                                            // hideNativeAd, onNativeAdLoaded and
                                                                                                                                                                            // createNativeAdConfig read it from there. This is
                                                                                                                                                                            // why those methods can trust it once the binding
                                                                                                                                                                            // exists.
                                                                                                                                                                            inflatedId2 = R.id.nativeAdContainer;
                                                                                                                                                                            NativeAdView nativeAdContainer = 
                                                                                                                                                                            (NativeAdView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                            if (nativeAdContainer != null) {
                                                                                                                                                                                // The placeholder layout is kept in the binding.
                                                                                                                                                                                inflatedId2 = R.id.noLanguageFoundPlaceHolder;
                                                                                                                                                                                ConstraintLayout noLanguageFoundPlaceHolder = 
                                                                                                                                                                                (ConstraintLayout) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                if (noLanguageFoundPlaceHolder != null) {
                                                                                                                                                                                    // rvAvailableLangs is kept in the binding;
                                                                                                                                                                                    // onViewCreated gives it the available-languages
                                                                                                                                                                                    // adapter and the fall-down layout animation.
                                                                                                                                                                                    inflatedId2 = R.id.rvAvailableLangs;
                                                                                                                                                                                    RecyclerView rvAvailableLangs = 
                                                                                                                                                                                    (RecyclerView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                    if (rvAvailableLangs != null) {
                                                                                                                                                                                        // rvBgView is looked up as a plain View with no
                                                                                                                                                                                        // cast, so a view of any class under this id passes
                                                                                                                                                                                        // the check.
                                                                                                                                                                                        inflatedId2 = R.id.rvBgView;
                                                                                                                                                                                        View rvBgView = 
                                                                                                                                                                                        viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                        if (rvBgView != null) {
                                                                                                                                                                                            // rvDownloadedLangs is kept in the binding and
                                                                                                                                                                                            // receives the ScreenshotAdapter in onViewCreated.
                                                                                                                                                                                            inflatedId2 = R.id.rvDownloadedLangs;
                                                                                                                                                                                            RecyclerView rvDownloadedLangs = 
                                                                                                                                                                                            (RecyclerView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                            if (rvDownloadedLangs != null) {
                                                                                                                                                                                                // searchView is an android.widget.SearchView, so the
                                                                                                                                                                                                // listener that onViewCreated sets on it has to be
                                                                                                                                                                                                // that class's OnQueryTextListener.
                                                                                                                                                                                                inflatedId2 = R.id.searchView;
                                                                                                                                                                                                SearchView searchView = 
                                                                                                                                                                                                (SearchView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                if (searchView != null) {
                                                                                                                                                                                                    // The shimmer layout is kept in the binding.
                                                                                                                                                                                                    inflatedId2 = R.id.shimmerLayout;
                                                                                                                                                                                                    ShimmerFrameLayout shimmerFrameLayout = 
                                                                                                                                                                                                    (ShimmerFrameLayout) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                    if (shimmerFrameLayout != null) {
                                                                                                                                                                                                        // The toolbar and its title are checked for presence
                                                                                                                                                                                                        // only.
                                                                                                                                                                                                        inflatedId2 = R.id.toolbar;
                                                                                                                                                                                                        ConstraintLayout toolbar = 
                                                                                                                                                                                                        (ConstraintLayout) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                        if (toolbar != null) {
                                                                                                                                                                                                            inflatedId2 = R.id.toolbar_title_tv;
                                                                                                                                                                                                            TextView toolbarTitleTv = 
                                                                                                                                                                                                            (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                            if (toolbarTitleTv != null) {
                                                                                                                                                                                                                // The labels that follow, down to tvTwo, are
                                                                                                                                                                                                                // presence checks only.
                                                                                                                                                                                                                inflatedId2 = R.id.tvAvailableLangs;
                                                                                                                                                                                                                TextView tvAvailableLangs = 
                                                                                                                                                                                                                (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                if (tvAvailableLangs != null) {
                                                                                                                                                                                                                    inflatedId2 = R.id.tvDownloadedLanguages;
                                                                                                                                                                                                                    TextView tvDownloadedLanguages = 
                                                                                                                                                                                                                    (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                    if (tvDownloadedLanguages != null) {
                                                                                                                                                                                                                        inflatedId2 = R.id.tvLangName;
                                                                                                                                                                                                                        TextView tvLangName = 
                                                                                                                                                                                                                        (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                        if (tvLangName != null) {
                                                                                                                                                                                                                            inflatedId2 = R.id.tvLangNameEigh;
                                                                                                                                                                                                                            TextView tvLangNameEigh = 
                                                                                                                                                                                                                            (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                            if (tvLangNameEigh != null) {
                                                                                                                                                                                                                                inflatedId2 = R.id.tvLangNameEleven;
                                                                                                                                                                                                                                TextView tvLangNameEleven = 
                                                                                                                                                                                                                                (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                                if (tvLangNameEleven != null) {
                                                                                                                                                                                                                                    inflatedId2 = R.id.tvLangNameFive;
                                                                                                                                                                                                                                    TextView tvLangNameFive = 
                                                                                                                                                                                                                                    (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                                    if (tvLangNameFive != null) {
                                                                                                                                                                                                                                        inflatedId2 = R.id.tvLangNameFour;
                                                                                                                                                                                                                                        TextView tvLangNameFour = 
                                                                                                                                                                                                                                        (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                                        if (tvLangNameFour != null) {
                                                                                                                                                                                                                                            inflatedId2 = R.id.tvLangNameNine;
                                                                                                                                                                                                                                            TextView tvLangNameNine = 
                                                                                                                                                                                                                                            (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                                            if (tvLangNameNine != null) {
                                                                                                                                                                                                                                                inflatedId2 = R.id.tvLangNameSeven;
                                                                                                                                                                                                                                                TextView tvLangNameSeven = 
                                                                                                                                                                                                                                                (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                                                if (tvLangNameSeven != null) {
                                                                                                                                                                                                                                                    inflatedId2 = R.id.tvLangNameSix;
                                                                                                                                                                                                                                                    TextView tvLangNameSix = 
                                                                                                                                                                                                                                                    (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                                                    if (tvLangNameSix != null) {
                                                                                                                                                                                                                                                        inflatedId2 = R.id.tvLangNameTen;
                                                                                                                                                                                                                                                        TextView tvLangNameTen = 
                                                                                                                                                                                                                                                        (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                                                        if (tvLangNameTen != null) {
                                                                                                                                                                                                                                                            inflatedId2 = R.id.tvLangNameThree;
                                                                                                                                                                                                                                                            TextView tvLangNameThree = 
                                                                                                                                                                                                                                                            (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                                                            if (tvLangNameThree != null) {
                                                                                                                                                                                                                                                                inflatedId2 = R.id.tvLangNameTwelve;
                                                                                                                                                                                                                                                                TextView tvLangNameTwelve = 
                                                                                                                                                                                                                                                                (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                                                                if (tvLangNameTwelve != null) {
                                                                                                                                                                                                                                                                    inflatedId2 = R.id.tvLangNameTwo;
                                                                                                                                                                                                                                                                    TextView tvLangNameTwo = 
                                                                                                                                                                                                                                                                    (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                                                                    if (tvLangNameTwo != null) {
                                                                                                                                                                                                                                                                        inflatedId2 = R.id.tvOne;
                                                                                                                                                                                                                                                                        TextView tvOne = 
                                                                                                                                                                                                                                                                        (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                                                                        if (tvOne != null) {
                                                                                                                                                                                                                                                                            inflatedId2 = R.id.tvShimmerOne;
                                                                                                                                                                                                                                                                            TextView tvShimmerOne = 
                                                                                                                                                                                                                                                                            (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                                                                            if (tvShimmerOne != null) {
                                                                                                                                                                                                                                                                                inflatedId2 = R.id.tvShimmerTwo;
                                                                                                                                                                                                                                                                                TextView tvShimmerTwo = 
                                                                                                                                                                                                                                                                                (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                                                                                if (tvShimmerTwo != null) {
                                                                                                                                                                                                                                                                                    inflatedId2 = R.id.tvTwo;
                                                                                                                                                                                                                                                                                    TextView tvTwo = 
                                                                                                                                                                                                                                                                                    (TextView) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                                                                                    if (tvTwo != null) {
                                                                                                                                                                                                                                                                                        // The two constraint Groups close the chain, and
                                                                                                                                                                                                                                                                                        // both are kept in the binding.
                                                                                                                                                                                                                                                                                        inflatedId2 = R.id.viewGroups;
                                                                                                                                                                                                                                                                                        androidx.constraintlayout.widget.Group viewGroups = 
                                                                                                                                                                                                                                                                                        (androidx.constraintlayout.widget.Group) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                                                                                        if (viewGroups != null) {
                                                                                                                                                                                                                                                                                            inflatedId2 = R.id.viewGroupsSearch;
                                                                                                                                                                                                                                                                                            androidx.constraintlayout.widget.Group viewGroupsSearch = 
                                                                                                                                                                                                                                                                                            (androidx.constraintlayout.widget.Group) viewbinding.ViewBindings.findChildViewById(inflatedId2, view);
                                                                                                                                                                                                                                                                                            if (viewGroupsSearch != null) {
                                                                                                                                                                                                                                                                                                // The arguments are positional, with the root first.
                                                                                                                                                                                                                                                                                                // The root is cast to ConstraintLayout here, so a
                                                                                                                                                                                                                                                                                                // layout whose top view has another class throws
                                                                                                                                                                                                                                                                                                // ClassCastException at this point, after every
                                                                                                                                                                                                                                                                                                // child was found.
                                                                                                                                                                                                                                                                                                this.binding = new FragmentNewOfflineLanguagesBinding((ConstraintLayout) view, imageView, imageView2, nestedScrollView, nativeAdContainer, noLanguageFoundPlaceHolder, rvAvailableLangs, rvBgView, rvDownloadedLangs, searchView, shimmerFrameLayout, viewGroups, viewGroupsSearch);
                                                                                                                                                                                                                                                                                                ConstraintLayout root = 
                                                                                                                                                                                                                                                                                                (ConstraintLayout) view;
                                                                                                                                                                                                                                                                                                // Returns the inflated view itself, which the
                                                                                                                                                                                                                                                                                                // binding now holds as its root.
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
                            }
                        }
                    }
                }
            }
        }
    
        // Reached only when a lookup returned null. getResourceName gives the full resource name,
        // so a missing searchView produces a message ending in the package name followed by
        // :id/searchView.
        String missingId = view.getResources().getResourceName(inflatedId2);
        // The exception leaves onCreateView, so binding stays unset and onViewCreated is not
        // called for this view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Runs once for each created view. It points languages at the default list, sets up both
     * RecyclerViews, starts the first load and the lifecycle-bound coroutine, and then, only when
     * the host is MainActivity, wires back handling, the back arrow, the search button and the
     * search box. The screen view is logged whatever the host is.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base fragment's setup runs before any setup specific to this screen.
        super.onViewCreated(view, savedInstanceState);
        MyApplication application = MyApplication.instance;
        // AdManager holds a single listener. Assigning this fragment replaces any earlier
        // listener, and the singleton keeps a reference to this fragment from then on.
        admanager.AdManager.getInstance().listener = this;
        // Empties the list referenced at this moment unless it is already the constant list, and
        // then the field is pointed at the constant list.
        if (this.languages != common.AppConstants.DEFAULT_LANGUAGES) {
            // Without the identity check, a second onViewCreated would clear DEFAULT_LANGUAGES,
            // because by then languages already points at it, and every other user of that
            // constant would see it emptied.
            this.languages.clear();
        }
        // From here on getLanguagesList returns the shared constant, so any change made through
        // that list changes AppConstants.DEFAULT_LANGUAGES itself.
        this.languages = common.AppConstants.DEFAULT_LANGUAGES;
        FragmentActivity rvContext = requireActivity();
        // The adapter is given the activity and this fragment.
        final adapters.OfflineLanguagesAdapter adapter = new adapters.OfflineLanguagesAdapter(rvContext, this);
        FragmentNewOfflineLanguagesBinding appBinding = this.binding;
        // binding is already set at this point, since onCreateView either built it or threw, so
        // these null guards pass on the normal path.
        RecyclerView recyclerView = appBinding != null ? appBinding.rvAvailableLangs : null;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        // setLayoutAnimation takes effect on the list's next layout pass, so the fall-down
        // animation plays when items are first laid out.
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_fall_down);
        FragmentNewOfflineLanguagesBinding appBinding2 = this.binding;
        RecyclerView recyclerView2 = appBinding2 != null ? appBinding2.rvAvailableLangs : null;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutAnimation(animation);
        }
        this.availableLangsAdapter = adapter;
        FragmentActivity rvContext2 = requireActivity();
      
        // The downloaded list uses ScreenshotAdapter, which is also given the activity and this
        // fragment.
        ScreenshotAdapter adapter2 = new ScreenshotAdapter(rvContext2, this);
        FragmentNewOfflineLanguagesBinding appBinding3 = this.binding;
        RecyclerView recyclerView3 = appBinding3 != null ? appBinding3.rvDownloadedLangs : null;
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(adapter2);
        }
        // Both adapter fields are stored before loadLanguages is called below, so they are set
        // when the fetch starts.
        this.downloadedLangsAdapter = adapter2;
        // The first load for this view: it clears both final lists and the shared downloaded
        // cache, then starts the fetch.
        loadLanguages();
        // Launched on the main dispatcher in the view lifecycle's scope, which cancels it when the
        // view is destroyed. A later view creation launches a fresh coroutine, so only the current
        // view's coroutine stays active.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ObserveLanguagesCoroutine(this, null));
        FragmentActivity mainActivity = getActivity();
        if (mainActivity != null) {
            // Back, search and query wiring happen only when the host is MainActivity. Under any
            // other host these controls get no handlers from this method.
            if (mainActivity instanceof MainActivity) {
                FragmentNewOfflineLanguagesBinding appBinding4 = this.binding;
                if (appBinding4 != null) {
                    // The system back press and the back arrow below both use BackPressLambda
                    // built from the binding and this fragment; the two differ only in their last
                    // argument.
                    registerBackHandler(new offlinelangs.BackPressLambda(appBinding4, this, 0));
                    ImageView backArrowBtn = appBinding4.backArrowBtn;
                    // The back arrow click is bound with the activity and a named event, while the
                    // search click below passes null for both of these.
                    app.ui.helpers2.ClickTracker.bindClick(backArrowBtn, mainActivity, "offline_languages_back_clicked", 0L, new offlinelangs.BackPressLambda(appBinding4, this, 1), 4);
                    ImageView btnSearch = appBinding4.btnSearch;
                    // SearchButtonAction is given the binding, the fragment and the activity.
                    app.ui.helpers2.ClickTracker.bindClick(btnSearch, null, null, 0L, new SearchButtonAction(appBinding4, this, mainActivity, 13), 7);
                    app.ui.actions.SearchQueryListener queryListener = new app.ui.actions.SearchQueryListener(appBinding4, this, 6);
                    // Query changes in the search box go to SearchQueryListener, which is given
                    // the binding and this fragment.
                    appBinding4.searchView.setOnQueryTextListener(queryListener);
                }
            }
        }
        // Logged on every view creation, including when the host is not MainActivity.
        logScreenView("new_offline_languages");
    }
}
