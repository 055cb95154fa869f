/*
 * Runs the home text-translation screen. It inflates and binds the layout, shows the stored source
 * and target languages with their flags, wires tap handlers for the language pickers, swap, theme,
 * settings, history, text box and premium views, and fills a recent-items list from
 * AppConstants.topItems. Native ads come either from an ad cached in NativeAdLoader or from a
 * fresh request, and onNativeAdLoaded puts a delivered ad in the home or the inner container
 * according to useAltAdLayout. onResume keeps TouchTranslatorService in step with the overlay
 * permission and the stored toggle, and onActivityResult turns a picked text file into navigation
 * toward the input screen. The binding that onCreateView builds must exist before onViewCreated,
 * updateLanguageViews or the ad methods read it.
 */
package com.torrovel.languagetranslate.new_ui.presentation.text;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import viewmodel.FragmentViewModelLazy;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;
import com.torrovel.languagetranslate.common.app.MyApplication;
import com.torrovel.languagetranslate.common.service.TouchTranslatorService;
import com.torrovel.languagetranslate.new_ui.presentation.bookmarks.viewmodels.BookmarkTextViewModel;
import com.torrovel.languagetranslate.new_ui.presentation.history.viewmodels.TextHistoryViewModel;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.libraries.vision.visionkit.pipeline.c4_2;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.content.ContextCompat;

import databinding.FragmentFullViewBinding;
import databinding.FragmentTextBinding;
import databinding.InnerLayoutBinding;

import actions.AdLayoutType;
import ads4.NativeAdConfig;
import ads4.NativeAdLoader;

import conversationscreen.ActivityClickAction;
import textui.BaseTextFragment;
import app.common.BindingClickAction;
import historyui.FragmentClickAction;
import textui.StoreOwnerInitializer;
import textui.TextAdCallback;
import textui.TextExtrasProducer;
import textui.TextFactoryProducer;
import textui.TextStateCollector;
import textui.TextStoreProducer;
import textui.TextUiListener;

import models.LanguageItem;
import models.TtsEngine;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

import k5.OwnerProducer;

import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import app.ui.helpers2.ClickTracker;

import lifecyclescope.LifecycleOwners;

import common.AppConstants;

import xi.TranslationPrefs;

import adhelper.AdLoaderHelper;

import app.history.adapter.HistoryAdapter;

import factories.ExtrasProducer;
import viewmodelproducers.FactoryProducer;
import viewmodelproducers.StoreProducer;

import kotlin.jvm.internal.Reflection;

import ads.NativeAdCallback;
import screens.ScreenCallbacks;
import base.BaseFragment;
import registry.ScreenRegistry;
import lookup.ViewLookup;
import extensions.ViewExtensions;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import hj.AppDispatchers;

/**
 * Besides its lifecycle overrides, the fragment answers the callbacks onNativeAdLoaded,
 * onLanguageChanged, hideNativeAd and onEmptyEvent. onViewCreated registers it with ScreenRegistry
 * and passes it twice to HistoryAdapter, so those objects can call back into it while its view
 * exists.
 */
public final class TextFragment extends BaseTextFragment implements NativeAdCallback, TextUiListener, ScreenCallbacks {
    public static final int DEFAULT_STATE = 0;

    /**
     * Assigned in onCreateView from the inflated layout. onViewCreated, updateLanguageViews,
     * hideNativeAd and the home-slot ad paths all read it, so they depend on onCreateView having
     * run first.
     */
    public FragmentTextBinding binding;
    /**
     * updateLanguageViews and the branch that hides the inner ad read it with null checks, and
     * they skip whatever view is absent. The branch that fills the inner ad dereferences it and
     * its container directly.
     */
    public InnerLayoutBinding innerBinding;
    /**
     * Resolved on first read and not in the constructor. The owner that scopes it comes from its
     * own lazy, so the history and bookmark models are each tied to a separately produced owner.
     */
    public final ViewModelLazy historyViewModel;
    public final ViewModelLazy bookmarkViewModel;
    /**
     * Picks the target in onNativeAdLoaded. false fills the home container held in binding, and
     * true fills the container held in innerBinding.
     */
    public boolean useAltAdLayout;
    public TtsEngine textToSpeech;
    public TranslationPrefs settingsPrefs;

    /**
     * Builds only the two lazy view-model holders, so constructing the fragment creates no view
     * model and touches no view. Each holder gets its own OwnerProducer, and so its own lazy
     * owner.
     */
    public TextFragment() {
        OwnerProducer historyNavOwner = new OwnerProducer(this, 21);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // LazyThreadSafetyMode.NONE skips synchronization. The owner is computed once on first
        // read and cached, so that first read must not race with a read on another thread.
        Lazy historyNavLazy = LazyKt.lazy(
                mode,
                new StoreOwnerInitializer(historyNavOwner, 0)
        );
        // The store, extras and factory producers all wrap historyNavLazy. The store that holds
        // the view model and the factory that builds it therefore agree on one owner.
        // TextHistoryViewModel is only instantiated when historyViewModel is first read.
        this.historyViewModel = FragmentViewModelLazy.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(TextHistoryViewModel.class),
                new StoreProducer(historyNavLazy, 29),
                new ExtrasProducer(historyNavLazy, 29),
                new TextFactoryProducer(this, historyNavLazy, 0)
        );
        // Same pattern as the history model, with a separate OwnerProducer built from the same
        // fragment and a different second argument.
        OwnerProducer bookmarkNavOwner = new OwnerProducer(this, 22);
        Lazy bookmarkNavLazy = LazyKt.lazy(
                mode,
                new StoreOwnerInitializer(bookmarkNavOwner, 1)
        );
        // Built like the history model, but through TextStoreProducer, TextExtrasProducer and
        // FactoryProducer, each wrapping bookmarkNavLazy so all three share the bookmark owner.
        this.bookmarkViewModel = FragmentViewModelLazy.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(BookmarkTextViewModel.class),
                new TextStoreProducer(bookmarkNavLazy, 0),
                new TextExtrasProducer(bookmarkNavLazy, 0),
                new FactoryProducer(this, bookmarkNavLazy, 29)
        );
    }

    /**
     * Maps AppConstants.homeNativeStyle to a layout for the home slot: 1 gives SEVEN_B, 2 gives
     * SEVEN_C, 3 gives FOUR_A, and 0 or any other value keeps SEVEN_A. For example, style 2 fails
     * the checks against 0 and 1 and matches 2, so SEVEN_C is returned. Style 7 fails every check
     * and returns SEVEN_A.
     */
    public static AdLayoutType getAdLayoutType() {
        int adLayout = AppConstants.homeNativeStyle;
        AdLayoutType baseStyle = AdLayoutType.SEVEN_A;
        if (adLayout != 0) {
            if (adLayout != 1) {
                if (adLayout != 2) {
                    if (adLayout == 3) {
                        baseStyle = AdLayoutType.FOUR_A;
                    }
                } else {
                    baseStyle = AdLayoutType.SEVEN_C;
                }
            } else {
                baseStyle = AdLayoutType.SEVEN_B;
            }
        }
        return baseStyle;
    }

    /**
     * Places a delivered ad in one of two slots. The home slot is used unless useAltAdLayout is
     * set, and the inner slot otherwise. In either slot the ad is shown only for non-premium users
     * when that slot's enabled flag is on. In every other case the slot's container is hidden and
     * the ad is not cached.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        FragmentActivity activity = getActivity();
        // Colors and ad-unit strings are read through the activity. With no activity attached, the
        // ad is dropped before it is cached anywhere.
        if (activity == null) return;
        FragmentTextBinding b = this.binding;
        f3.h(b);
        if (!this.useAltAdLayout) {
            // Premium status is read fresh on each delivery, so a user who became premium after
            // the request still gets the container hidden.
            boolean premium = getTranslationPrefs().isPremium();
            NativeAdView nativeAdView = b.nativeAdContainer;
            // Both a premium user and homeNativeEnabled being off lead to the hide branch below.
            // Only when neither applies is the ad cached and displayed.
            if (!premium && AppConstants.homeNativeEnabled) {
                // Stored in the static homeNativeAd so that a later onViewCreated can show the
                // same ad without waiting for a new request.
                NativeAdLoader.homeNativeAd = ad;
                FrameLayout adFrame = nativeAdView.getAdFrame();
                FrameLayout loadingFrame = nativeAdView.getLoadingAdFrame();
                String adId = activity.getString(R.string.home_native);
                // Resolved through getAdLayoutType, so the same homeNativeStyle value gives the
                // same layout here, in loadAdIntoLayout and in onViewCreated.
                AdLayoutType adType = getAdLayoutType();
                int color = ContextCompat.getColor(activity, R.color.new_ad_bg_color);
                int color2 = ContextCompat.getColor(activity, R.color.new_text_clr);
                int color3 = ContextCompat.getColor(activity, R.color.new_text_clr);
                // Color.parseColor throws IllegalArgumentException when homeNativeCtaColor is not
                // a colour string it accepts, such as #RRGGBB or #AARRGGBB. That exception would
                // leave this callback before anything is shown.
                int color4 = Color.parseColor(AppConstants.homeNativeCtaColor);
                int color5 = ContextCompat.getColor(activity, R.color.white);
                f3.h(adId);
                // The fifteen arguments match those built in loadAdIntoLayout and onViewCreated. A
                // change to the home slot's style or colours has to be repeated in all three
                // places to keep them consistent.
                NativeAdConfig nativeCardStyle = new NativeAdConfig(
                        nativeAdView, adFrame, loadingFrame, adType, adId,
                        Integer.valueOf(color), 20.0f, Integer.valueOf(color2), 0, 0,
                        Integer.valueOf(color3), 0.8f, Integer.valueOf(color4), Integer.valueOf(color5),
                        1073372256
                );
                // Fills the container with the ad already received. No further request is made on
                // this path.
                AdLoaderHelper.populateNativeAd(activity, nativeCardStyle, ad);
                return;
            }
            // setVisibility(8) is View.GONE, so the hidden container also gives up its layout
            // space rather than leaving a blank area.
            f3.i(nativeAdView, "nativeAdContainer");
            nativeAdView.setVisibility(8);
            return;
        }
        // The inner slot has its own toggle, innerNativeEnabled. If the user is premium or that
        // toggle is off, the inner container is hidden when it exists. A null innerBinding or
        // container makes this branch do nothing.
        if (getTranslationPrefs().isPremium() || !AppConstants.innerNativeEnabled) {
            InnerLayoutBinding inner = this.innerBinding;
            if (inner != null && inner.nativeAdContainer != null) {
                ((NativeAdView) inner.nativeAdContainer).setVisibility(8);
            }
        } else {
            // Kept in innerNativeAd, apart from homeNativeAd, so the two slots hold their cached
            // ads separately.
            NativeAdLoader.innerNativeAd = ad;
            // Unlike the hide branch, this path reads innerBinding and its container without a
            // null test, so the inner layout must already be bound when an inner ad arrives.
            InnerLayoutBinding inner2 = this.innerBinding;
            f3.h(inner2);
            NativeAdView nativeAdView2 = (NativeAdView) inner2.nativeAdContainer;
            InnerLayoutBinding inner3 = this.innerBinding;
            f3.h(inner3);
            FrameLayout adFrame2 = ((NativeAdView) inner3.nativeAdContainer).getAdFrame();
            InnerLayoutBinding inner4 = this.innerBinding;
            f3.h(inner4);
            FrameLayout loadingFrame2 = ((NativeAdView) inner4.nativeAdContainer).getLoadingAdFrame();
            // innerNativeStyle 1 selects FIVE_A, and any other value, such as 0 or 2, selects
            // FIVE_B. The inner slot never uses getAdLayoutType.
            AdLayoutType adType2 = AppConstants.innerNativeStyle == 1 ? AdLayoutType.FIVE_A : AdLayoutType.FIVE_B;
            String adId2 = activity.getResources().getString(R.string.inner_native);
            int highlightedBgColor = ContextCompat.getColor(activity, R.color.new_ad_bg_color);
            int primaryTextColor = ContextCompat.getColor(activity, R.color.new_text_clr);
            int secondaryTextColor = ContextCompat.getColor(activity, R.color.new_text_clr);
            // Parsed from innerNativeCtaColor, which must likewise be a colour string that
            // Color.parseColor accepts. Apart from layout, ad unit and this colour, the config
            // matches the home-slot one.
            int highlightedBgColor2 = Color.parseColor(AppConstants.innerNativeCtaColor);
            int whiteColor = ContextCompat.getColor(activity, R.color.white);
            f3.h(nativeAdView2);
            f3.h(adId2);
            NativeAdConfig config2 = new NativeAdConfig(
                    nativeAdView2, adFrame2, loadingFrame2, adType2, adId2,
                    Integer.valueOf(highlightedBgColor), 20.0f, Integer.valueOf(primaryTextColor), 0, 0,
                    Integer.valueOf(secondaryTextColor), 0.8f, Integer.valueOf(highlightedBgColor2), Integer.valueOf(whiteColor),
                    1073372256
            );
            // Shows the ad in the inner container at once, in the same way as the home branch
            // above.
            AdLoaderHelper.populateNativeAd(activity, config2, ad);
        }
    }

    /**
     * Starts a fresh home-slot ad request and hands its outcome to TextAdCallback.INSTANCE.
     * Premium users, or a disabled home slot, get the container hidden instead, and no request is
     * made. onViewCreated calls this when no cached ad exists, or when
     * NativeAdLoader.activeRequest is set.
     */
    public final void loadAdIntoLayout() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        FragmentTextBinding b = this.binding;
        f3.h(b);
        boolean premium = getTranslationPrefs().isPremium();
        NativeAdView nativeAdView = b.nativeAdContainer;
        if (!premium && AppConstants.homeNativeEnabled) {
            FrameLayout adFrame = nativeAdView.getAdFrame();
            FrameLayout loadingFrame = nativeAdView.getLoadingAdFrame();
            String adId = activity.getString(R.string.home_native);
            AdLayoutType adType = getAdLayoutType();
            int color = ContextCompat.getColor(activity, R.color.new_ad_bg_color);
            int color2 = ContextCompat.getColor(activity, R.color.new_text_clr);
            int color3 = ContextCompat.getColor(activity, R.color.new_text_clr);
            // Same colour source as in onNativeAdLoaded, so an invalid homeNativeCtaColor fails
            // here before any request is sent.
            int color4 = Color.parseColor(AppConstants.homeNativeCtaColor);
            int color5 = ContextCompat.getColor(activity, R.color.white);
            f3.h(adId);
            NativeAdConfig config = new NativeAdConfig(
                    nativeAdView, adFrame, loadingFrame, adType, adId,
                    Integer.valueOf(color), 20.0f, Integer.valueOf(color2), 0, 0,
                    Integer.valueOf(color3), 0.8f, Integer.valueOf(color4), Integer.valueOf(color5),
                    1073372256
            );
            // A new NativeAdLoader is made for each call, bound to the activity read at the top of
            // the method.
            new NativeAdLoader(activity).loadAd(config, TextAdCallback.INSTANCE);
        } else {
            // The hidden container stays GONE until other code changes its visibility. Nothing
            // later in this method does so.
            f3.i(nativeAdView, "nativeAdContainer");
            nativeAdView.setVisibility(8);
        }
    }

    /**
     * Looks up the stored source and target indices in AppConstants.languages and shows each
     * entry's name and flag in both the inner layout and the main binding. For example, source
     * index 3 and target index 0 show the fourth and the first entries. An index at or beyond the
     * list size makes ArrayList.get throw IndexOutOfBoundsException, so the stored indices must
     * stay inside the list.
     */
    public final void updateLanguageViews() {
        FragmentTextBinding b = this.binding;
        f3.h(b);
        // Only hides the premium button. A non-premium state leaves its current visibility
        // unchanged.
        if (getTranslationPrefs().isPremium()) {
            ImageView imageView = b.btnPremium;
            f3.i(imageView, "btnPremium");
            imageView.setVisibility(8);
        }
        TextView text = null;
        InnerLayoutBinding inner = this.innerBinding;
        // Each inner view is optional. A name or flag is set only when innerBinding and that
        // particular view are both present.
        TextView languageName = inner != null ? inner.inputLanguageName : null;
        if (languageName != null) {
            ArrayList allLanguages = AppConstants.languages;
            languageName.setText(((LanguageItem) allLanguages.get(getTranslationPrefs().getSourceLangIndex())).name);
        }
        InnerLayoutBinding inner2 = this.innerBinding;
        if (inner2 != null) {
            text = inner2.outputLanguageName;
        }
        if (text != null) {
            ArrayList allLanguages2 = AppConstants.languages;
            text.setText(((LanguageItem) allLanguages2.get(getTranslationPrefs().getTargetLangIndex())).name);
        }
        InnerLayoutBinding inner3 = this.innerBinding;
        if (inner3 != null) {
            CircleImageView inputFlag = (CircleImageView) inner3.inputFlag;
            if (inputFlag != null) {
                ArrayList allLanguages3 = AppConstants.languages;
                inputFlag.setImageResource(((LanguageItem) allLanguages3.get(getTranslationPrefs().getSourceLangIndex())).flagRes);
            }
        }
        // Same guard as for the input flag. Each index is read again from the preferences rather
        // than cached in a local variable.
        InnerLayoutBinding inner4 = this.innerBinding;
        if (inner4 != null) {
            CircleImageView outputFlag = (CircleImageView) inner4.outputFlag;
            if (outputFlag != null) {
                ArrayList allLanguages4 = AppConstants.languages;
                outputFlag.setImageResource(((LanguageItem) allLanguages4.get(getTranslationPrefs().getTargetLangIndex())).flagRes);
            }
        }
        // The main binding's two names and two flags are set in every call, with no null checks on
        // those views.
        ArrayList list = AppConstants.languages;
        String sourceName = ((LanguageItem) list.get(getTranslationPrefs().getSourceLangIndex())).name;
        b.tvInput.setText(sourceName);
        String targetName = ((LanguageItem) list.get(getTranslationPrefs().getTargetLangIndex())).name;
        b.tvOutput.setText(targetName);
        int sourceFlag = ((LanguageItem) list.get(getTranslationPrefs().getSourceLangIndex())).flagRes;
        b.inputFlag.setImageResource(sourceFlag);
        int targetFlag = ((LanguageItem) list.get(getTranslationPrefs().getTargetLangIndex())).flagRes;
        b.outputFlag.setImageResource(targetFlag);
    }

    /**
     * Handles the result of a file pick. The picked document is read as UTF-8 text and passed to
     * inputTextFragment under the argument key file_text. Navigation happens only while the home
     * destination is current.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Everything, including the superclass call, runs inside one try, so any throwable,
        // checked or not, reaches the rethrow at the end.
        try {
            super.onActivityResult(i, i2, intent);
            // Acts only on request code 2000 with RESULT_OK (-1) and a non-null intent. Any other
            // code, a cancelled pick or a missing intent ends the method after the superclass
            // call.
            if (i == 2000 && i2 == -1 && intent != null) {
                Context activity = getActivity();
                if (activity != null) {
                    Uri pickedPath = intent.getData();
                    // A result without a data URI is ignored, and nothing is logged for it.
                    if (pickedPath != null) {
                        // The pick is logged before the file is opened, so the event is recorded
                        // even when reading then fails.
                        ClickTracker.logEvent(activity, "translation_file_picked");
                        // openInputStream can throw, for example FileNotFoundException for a URI
                        // that cannot be opened. That checked exception goes to the outer catch
                        // and is rethrown unchanged.
                        InputStream pfdInputStream = activity.getContentResolver().openInputStream(pickedPath);
                        BufferedReader reader;
                        // A null stream leaves reader null, and fileText then stays null.
                        if (pfdInputStream != null) {
                            Charset charset = Charsets.UTF_8;
                            InputStreamReader reader2 = new InputStreamReader(pfdInputStream, charset);
                            if ((Object) reader2 instanceof BufferedReader) {
                                reader = (BufferedReader) (Object) reader2;
                            } else {
                                reader = new BufferedReader(reader2, 8192);
                            }
                        } else {
                            reader = null;
                        }
                        String fileText;
                        try {
                            // The whole document is read into one string. Because
                            // InputStreamReader is built with a Charset, bytes that are not valid
                            // UTF-8 are replaced instead of failing the read.
                            fileText = reader != null ? ViewExtensions.readText(reader) : null;
                        } catch (Throwable e) {
                            // On a read failure the reader is closed with the original throwable
                            // passed along. An error raised while closing is then added to it as
                            // suppressed and does not replace it, and the original is the one
                            // rethrown.
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(reader, e);
                            }
                        }
                        // Success path: the reader is closed only after the full text has been
                        // read, so the stream is released before navigation.
                        CloseableKt.closeFinally(reader, null);
                        Bundle argsBundle = new Bundle();
                        // come_from tells the target screen where the text came from.
                        // String.valueOf turns a null fileText into the four characters null.
                        argsBundle.putString("come_from", "file_translation");
                        argsBundle.putString("file_text", String.valueOf(fileText));
                        // Navigation happens only when the current back-stack entry is
                        // homeFragment2. If the result arrives while another destination is
                        // showing, the text is read but no screen is opened.
                        NavBackStackEntry entry2 = com.bumptech.glide.c_2.h(this).getCurrentBackStackEntry();
                        if (entry2 != null && entry2.destinationId == R.id.homeFragment2) {
                            com.bumptech.glide.c_2.h(this).navigate(R.id.inputTextFragment, argsBundle, null);
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrowing through sneakyThrow lets checked exceptions from the stream calls leave
            // this override, even though its signature declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Inflates fragment_text without attaching it, then looks up every required child in a fixed
     * order. i always holds the id being looked up, so the first missing view stops the chain and
     * control falls through to the exception that names that id.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        f3.j(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_text, parent, false);
        int i = R.id.back_arrow_btn;
        ImageView backArrowBtn = (ImageView) ViewLookup.findView(R.id.back_arrow_btn, rootView);
        if (backArrowBtn != null) {
            i = R.id.btnOpenSettings;
            AppCompatButton btnOpenSettings = (AppCompatButton) ViewLookup.findView(R.id.btnOpenSettings, rootView);
            if (btnOpenSettings != null) {
                i = R.id.btnPremium;
                ImageView btnPremium = (ImageView) ViewLookup.findView(R.id.btnPremium, rootView);
                if (btnPremium != null) {
                    i = R.id.btnSettings;
                    ImageButton btnSettings = (ImageButton) ViewLookup.findView(R.id.btnSettings, rootView);
                    if (btnSettings != null) {
                        i = R.id.btnTryOffline;
                        AppCompatButton btnTryOffline = (AppCompatButton) ViewLookup.findView(R.id.btnTryOffline, rootView);
                        if (btnTryOffline != null) {
                            i = R.id.btnViewHistory;
                            TextView btnViewHistory = (TextView) ViewLookup.findView(R.id.btnViewHistory, rootView);
                            if (btnViewHistory != null) {
                                i = R.id.dropdownInput;
                                ImageView dropdownInput = (ImageView) ViewLookup.findView(R.id.dropdownInput, rootView);
                                if (dropdownInput != null) {
                                    i = R.id.dropdownOutput;
                                    ImageView dropdownOutput = (ImageView) ViewLookup.findView(R.id.dropdownOutput, rootView);
                                    if (dropdownOutput != null) {
                                        i = R.id.history_btn;
                                        ImageView historyBtn = (ImageView) ViewLookup.findView(R.id.history_btn, rootView);
                                        if (historyBtn != null) {
                                            i = R.id.historyLayout;
                                            View historyLayoutView = ViewLookup.findView(R.id.historyLayout, rootView);
                                            if (historyLayoutView != null) {
                                                // historyLayout is an included layout with its own
                                                // FragmentFullViewBinding. That binding is how
                                                // onViewCreated reaches btnViewDetails inside it.
                                                FragmentFullViewBinding historyLayout = FragmentFullViewBinding.bind(historyLayoutView);
                                                i = R.id.historyPlaceHolder;
                                                ConstraintLayout historyPlaceHolder = (ConstraintLayout) ViewLookup.findView(R.id.historyPlaceHolder, rootView);
                                                if (historyPlaceHolder != null) {
                                                    i = R.id.inputFlag;
                                                    CircleImageView inputFlag = (CircleImageView) ViewLookup.findView(R.id.inputFlag, rootView);
                                                    if (inputFlag != null) {
                                                        i = R.id.inputFlagBottom;
                                                        CircleImageView inputFlagBottom = (CircleImageView) ViewLookup.findView(R.id.inputFlagBottom, rootView);
                                                        if (inputFlagBottom != null) {
                                                            i = R.id.inputLayout;
                                                            CardView inputLayout = (CardView) ViewLookup.findView(R.id.inputLayout, rootView);
                                                            if (inputLayout != null) {
                                                                i = R.id.inputSelectionLang;
                                                                ConstraintLayout inputSelectionLang = (ConstraintLayout) ViewLookup.findView(R.id.inputSelectionLang, rootView);
                                                                if (inputSelectionLang != null) {
                                                                    i = R.id.ivDictionary;
                                                                    ImageView ivDictionary = (ImageView) ViewLookup.findView(R.id.ivDictionary, rootView);
                                                                    if (ivDictionary != null) {
                                                                        i = R.id.ivForward;
                                                                        ImageView ivForward = (ImageView) ViewLookup.findView(R.id.ivForward, rootView);
                                                                        if (ivForward != null) {
                                                                            i = R.id.ivStartTyping;
                                                                            ImageView ivStartTyping = (ImageView) ViewLookup.findView(R.id.ivStartTyping, rootView);
                                                                            if (ivStartTyping != null) {
                                                                                i = R.id.ivWifiIcon;
                                                                                ImageView ivWifiIcon = (ImageView) ViewLookup.findView(R.id.ivWifiIcon, rootView);
                                                                                if (ivWifiIcon != null) {
                                                                                    i = R.id.languageSelectionLayout;
                                                                                    ConstraintLayout languageSelectionLayout = (ConstraintLayout) ViewLookup.findView(R.id.languageSelectionLayout, rootView);
                                                                                    if (languageSelectionLayout != null) {
                                                                                        i = R.id.languageSwap;
                                                                                        ImageView languageSwap = (ImageView) ViewLookup.findView(R.id.languageSwap, rootView);
                                                                                        if (languageSwap != null) {
                                                                                            i = R.id.nativeAdContainer;
                                                                                            // The home-slot container. Its ad frame and loading
                                                                                            // frame are passed into every home ad config built
                                                                                            // in this class.
                                                                                            NativeAdView nativeAdContainer = (NativeAdView) ViewLookup.findView(R.id.nativeAdContainer, rootView);
                                                                                            if (nativeAdContainer != null) {
                                                                                                i = R.id.offlineModeLayout;
                                                                                                ConstraintLayout offlineModeLayout = (ConstraintLayout) ViewLookup.findView(R.id.offlineModeLayout, rootView);
                                                                                                if (offlineModeLayout != null) {
                                                                                                    i = R.id.outputFlag;
                                                                                                    CircleImageView outputFlag = (CircleImageView) ViewLookup.findView(R.id.outputFlag, rootView);
                                                                                                    if (outputFlag != null) {
                                                                                                        i = R.id.outputSelectionLang;
                                                                                                        ConstraintLayout outputSelectionLang = (ConstraintLayout) ViewLookup.findView(R.id.outputSelectionLang, rootView);
                                                                                                        if (outputSelectionLang != null) {
                                                                                                            i = R.id.premiumButton;
                                                                                                            ShimmerFrameLayout premiumButton = (ShimmerFrameLayout) ViewLookup.findView(R.id.premiumButton, rootView);
                                                                                                            if (premiumButton != null) {
                                                                                                                i = R.id.quickTranslationLayout;
                                                                                                                ConstraintLayout quickTranslationLayout = (ConstraintLayout) ViewLookup.findView(R.id.quickTranslationLayout, rootView);
                                                                                                                if (quickTranslationLayout != null) {
                                                                                                                    i = R.id.rvTopItems;
                                                                                                                    // The recent-items list, which onViewCreated fills
                                                                                                                    // through a HistoryAdapter.
                                                                                                                    RecyclerView rvTopItems = (RecyclerView) ViewLookup.findView(R.id.rvTopItems, rootView);
                                                                                                                    if (rvTopItems != null) {
                                                                                                                        i = R.id.theme_btn;
                                                                                                                        ImageView themeBtn = (ImageView) ViewLookup.findView(R.id.theme_btn, rootView);
                                                                                                                        if (themeBtn != null) {
                                                                                                                            i = R.id.toolbar;
                                                                                                                            ConstraintLayout toolbar = (ConstraintLayout) ViewLookup.findView(R.id.toolbar, rootView);
                                                                                                                            if (toolbar != null) {
                                                                                                                                i = R.id.toolbar_title_tv;
                                                                                                                                TextView toolbarTitleTv = (TextView) ViewLookup.findView(R.id.toolbar_title_tv, rootView);
                                                                                                                                if (toolbarTitleTv != null) {
                                                                                                                                    i = R.id.tvDictionary;
                                                                                                                                    TextView tvDictionary = (TextView) ViewLookup.findView(R.id.tvDictionary, rootView);
                                                                                                                                    if (tvDictionary != null) {
                                                                                                                                        i = R.id.tvInput;
                                                                                                                                        TextView tvInput = (TextView) ViewLookup.findView(R.id.tvInput, rootView);
                                                                                                                                        if (tvInput != null) {
                                                                                                                                            i = R.id.tvInputLangBottom;
                                                                                                                                            TextView tvInputLangBottom = (TextView) ViewLookup.findView(R.id.tvInputLangBottom, rootView);
                                                                                                                                            if (tvInputLangBottom != null) {
                                                                                                                                                i = R.id.tvOffline;
                                                                                                                                                TextView tvOffline = (TextView) ViewLookup.findView(R.id.tvOffline, rootView);
                                                                                                                                                if (tvOffline != null) {
                                                                                                                                                    i = R.id.tvOfflineGuide;
                                                                                                                                                    TextView tvOfflineGuide = (TextView) ViewLookup.findView(R.id.tvOfflineGuide, rootView);
                                                                                                                                                    if (tvOfflineGuide != null) {
                                                                                                                                                        i = R.id.tvOne;
                                                                                                                                                        TextView tvOne = (TextView) ViewLookup.findView(R.id.tvOne, rootView);
                                                                                                                                                        if (tvOne != null) {
                                                                                                                                                            i = R.id.tvOutput;
                                                                                                                                                            TextView tvOutput = (TextView) ViewLookup.findView(R.id.tvOutput, rootView);
                                                                                                                                                            if (tvOutput != null) {
                                                                                                                                                                i = R.id.tvRecentTranslation;
                                                                                                                                                                TextView tvRecentTranslation = (TextView) ViewLookup.findView(R.id.tvRecentTranslation, rootView);
                                                                                                                                                                if (tvRecentTranslation != null) {
                                                                                                                                                                    i = R.id.tvTapHere;
                                                                                                                                                                    ShimmerFrameLayout tvTapHere = (ShimmerFrameLayout) ViewLookup.findView(R.id.tvTapHere, rootView);
                                                                                                                                                                    if (tvTapHere != null) {
                                                                                                                                                                        i = R.id.tvTranslate;
                                                                                                                                                                        TextView tvTranslate = (TextView) ViewLookup.findView(R.id.tvTranslate, rootView);
                                                                                                                                                                        if (tvTranslate != null) {
                                                                                                                                                                            i = R.id.tvTwo;
                                                                                                                                                                            TextView tvTwo = (TextView) ViewLookup.findView(R.id.tvTwo, rootView);
                                                                                                                                                                            if (tvTwo != null) {
                                                                                                                                                                                i = R.id.verticalScrollView;
                                                                                                                                                                                ScrollView verticalScrollView = (ScrollView) ViewLookup.findView(R.id.verticalScrollView, rootView);
                                                                                                                                                                                if (verticalScrollView != null) {
                                                                                                                                                                                    // The layout's root element must be a
                                                                                                                                                                                    // ConstraintLayout, or this cast throws
                                                                                                                                                                                    // ClassCastException.
                                                                                                                                                                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                                                                                                                                                                    // The binding keeps the root and twenty of the views
                                                                                                                                                                                    // found above. This assignment is what every later
                                                                                                                                                                                    // reader of binding depends on.
                                                                                                                                                                                    this.binding = new FragmentTextBinding(root, btnPremium, btnSettings, btnViewHistory, dropdownInput, dropdownOutput, historyLayout, historyPlaceHolder, inputFlag, inputSelectionLang, ivForward, languageSwap, nativeAdContainer, outputFlag, outputSelectionLang, quickTranslationLayout, rvTopItems, themeBtn, tvInput, tvOutput, tvTapHere);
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
        // Reached only when a lookup returned null. getResourceName turns i into a name of the
        // form package:id/entry, which makes the message point at the exact view missing from the
        // layout.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stops speech when the view is torn down, so audio from this screen ends with it. isSpeaking
     * keeps stop from being called on an idle engine.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (getTextToSpeech().isSpeaking()) {
            getTextToSpeech().stop();
        }
    }

    /**
     * Leaving the foreground, even with the screen only partly covered, stops any speech in
     * progress. The same stop is done again in onDestroyView for the view teardown.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (getTextToSpeech().isSpeaking()) {
            getTextToSpeech().stop();
        }
    }

    /**
     * Brings TouchTranslatorService in line with the current state each time the screen resumes.
     * With overlay permission in place, the stored toggle either restarts the service with the
     * current language codes or stops it. Without the permission, the toggle is cleared and the
     * service stopped.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Context appContext = getActivity();
        // Only a MainActivity host is handled. For any other host, or none, the service and the
        // toggle are left as they are.
        if (appContext != null && appContext instanceof MainActivity) {
            // BaseFragment.isOverlayAllowed and Settings.canDrawOverlays must both be true to keep
            // the service. If either one is false, control reaches the block below that clears the
            // toggle and stops the service.
            if (BaseFragment.isOverlayAllowed(appContext)) {
                Context act = (MainActivity) appContext;
                if (Settings.canDrawOverlays(act.getApplicationContext())) {
                    if (!BaseFragment.isOverlayAllowed(appContext) && !Settings.canDrawOverlays(act.getApplicationContext())) {
                        return;
                    }
                    // With permission present, the stored toggle decides the outcome: set restarts
                    // the service, and unset stops it.
                    if (getTranslationPrefs().isTouchTranslatorEnabled()) {
                        Intent overlayIntent = new Intent(appContext, TouchTranslatorService.class);
                        // Stopping first ends any running instance, so the following start carries
                        // the current pair. For example, after the user swaps languages and
                        // returns, the service starts again with the swapped source and target
                        // codes.
                        appContext.stopService(overlayIntent);
                        ArrayList language = AppConstants.languages;
                        // Language codes come from AppConstants.languages at the stored indices,
                        // the same lookup updateLanguageViews uses for names and flags.
                        overlayIntent.putExtra("sourceLang", ((LanguageItem) language.get(getTranslationPrefs().getSourceLangIndex())).code);
                        overlayIntent.putExtra("targetLang", ((LanguageItem) language.get(getTranslationPrefs().getTargetLangIndex())).code);
                        appContext.startService(overlayIntent);
                        return;
                    }
                    // The toggle is off, so the service is stopped and its stored setting is left
                    // unchanged.
                    appContext.stopService(new Intent(appContext, TouchTranslatorService.class));
                    return;
                }
            }
            // Without permission the toggle is cleared before stopping the service. In this method
            // the service is started only when the toggle is set, so a later grant of permission
            // does not start it by itself.
            Intent stopService = new Intent(appContext, TouchTranslatorService.class);
            getTranslationPrefs().setTouchTranslatorEnabled(false);
            appContext.stopService(stopService);
        }
    }

    /**
     * Connects the bound view to its data and handlers. In order, it registers as the screen
     * listener, shows or requests the home ad, attaches click handlers, passes a
     * TextStateCollector to the background dispatcher, sets the theme icon, fills the language
     * views, and loads the recent-items list. Each step except the last reads binding, so
     * onCreateView must have succeeded.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        f3.j(view, "view");
        super.onViewCreated(view, bundle);
        MyApplication app = MyApplication.instance;
        // Assigns this fragment to the listener field of the ScreenRegistry instance, replacing
        // any listener already held there.
        ScreenRegistry.getInstance().listener = this;
        FragmentActivity activity = getActivity();
        if (activity != null && (activity instanceof MainActivity)) {
            // With no cached home ad a new request is made. Otherwise the cached ad may be reused,
            // so returning to this screen need not wait for a new load.
            if (NativeAdLoader.homeNativeAd == null) {
                loadAdIntoLayout();
            } else {
                FragmentTextBinding b = this.binding;
                f3.h(b);
                FragmentTextBinding b2 = this.binding;
                f3.h(b2);
                FrameLayout frameLayout = b2.nativeAdContainer.getAdFrame();
                FragmentTextBinding b3 = this.binding;
                f3.h(b3);
                FrameLayout frameLayout2 = b3.nativeAdContainer.getLoadingAdFrame();
                // The config below repeats the one built in loadAdIntoLayout, with the same layout
                // from getAdLayoutType and the same colours.
                String string = activity.getString(R.string.home_native);
                AdLayoutType adStyle = getAdLayoutType();
                int color = ContextCompat.getColor(activity, R.color.new_ad_bg_color);
                int color2 = ContextCompat.getColor(activity, R.color.new_text_clr);
                int color3 = ContextCompat.getColor(activity, R.color.new_text_clr);
                int adBgColor = Color.parseColor(AppConstants.homeNativeCtaColor);
                int mediaFgColor = ContextCompat.getColor(activity, R.color.white);
                NativeAdView nativeAdContainer = b.nativeAdContainer;
                f3.h(nativeAdContainer);
                f3.h(string);
                NativeAdConfig config = new NativeAdConfig(nativeAdContainer, frameLayout, frameLayout2, adStyle, string, Integer.valueOf(color), 20.0f, Integer.valueOf(color2), 0, 0, Integer.valueOf(color3), 0.8f, Integer.valueOf(adBgColor), Integer.valueOf(mediaFgColor), 1073372256);
                // When NativeAdLoader.activeRequest is set, the cached ad is not shown and
                // loadAdIntoLayout requests again. Only when no request is active does showAd
                // display the cached homeNativeAd with the config above.
                if (NativeAdLoader.activeRequest != null) loadAdIntoLayout();
                else {
                    NativeAdLoader nativeAdLoader = new NativeAdLoader(activity);
                    NativeAd ad = NativeAdLoader.homeNativeAd;
                    f3.h(ad);
                    nativeAdLoader.showAd(config, ad);
                }
            }
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 != null && (activity2 instanceof MainActivity)) {
            FragmentTextBinding b = this.binding;
            f3.h(b);
            ConstraintLayout constraintLayout = b.inputSelectionLang;
            f3.i(constraintLayout, "inputSelectionLang");
            // Each tappable view gets a handler through ClickTracker.setOnClick. Calls that pass
            // the activity and an event name such as home_switched_languages_from_clicked use 4 as
            // the last argument. Calls that pass null for both use 7 and log no named event here.
            ClickTracker.setOnClick(constraintLayout, activity2, "home_switched_languages_from_clicked", 0L, new ActivityClickAction(this, activity2, 0), 4);
            ConstraintLayout outputSelectionLang = b.outputSelectionLang;
            f3.i(outputSelectionLang, "outputSelectionLang");
            ClickTracker.setOnClick(outputSelectionLang, activity2, "home_switched_languages_to_clicked", 0L, new ActivityClickAction(this, activity2, 1), 4);
            ImageView languageSwap = b.languageSwap;
            f3.i(languageSwap, "languageSwap");
            // The swap and theme buttons both use BindingClickAction with the same three objects,
            // but the fragment and activity are passed in opposite orders.
            ClickTracker.setOnClick(languageSwap, null, null, 0L, new BindingClickAction(this, activity2, b), 7);
            ImageView themeBtn = b.themeBtn;
            f3.i(themeBtn, "themeBtn");
            ClickTracker.setOnClick(themeBtn, null, null, 0L, new BindingClickAction(activity2, this, b), 7);
            ConstraintLayout quickTranslationLayout = b.quickTranslationLayout;
            f3.i(quickTranslationLayout, "quickTranslationLayout");
            // quickTranslationLayout uses the third ActivityClickAction, after the two language
            // pickers, and logs the event quick_translate.
            ClickTracker.setOnClick(quickTranslationLayout, activity2, "quick_translate", 0L, new ActivityClickAction(this, activity2, 2), 4);
            ImageButton btnSettings = b.btnSettings;
            f3.i(btnSettings, "btnSettings");
            // Settings, history, text-box and premium taps use FragmentClickAction, which gets
            // only this fragment and a number. The activity here is only used for the event
            // logging.
            ClickTracker.setOnClick(btnSettings, activity2, "home_settings_clicked", 0L, new FragmentClickAction(this, 1), 4);
            TextView btnViewHistory = b.btnViewHistory;
            f3.i(btnViewHistory, "btnViewHistory");
            ClickTracker.setOnClick(btnViewHistory, null, null, 0L, new FragmentClickAction(this, 2), 7);
            ShimmerFrameLayout tapHere = b.tvTapHere;
            f3.i(tapHere, "tvTapHere");
            ClickTracker.setOnClick(tapHere, activity2, "home_text_box_clicked", 0L, new FragmentClickAction(this, 3), 4);
            TextView btnViewDetails = b.historyLayout.btnViewDetails;
            f3.i(btnViewDetails, "btnViewDetails");
            // btnViewDetails lives inside the included history layout and logs no named event.
            ClickTracker.setOnClick(btnViewDetails, null, null, 0L, new ActivityClickAction(this, activity2, 3), 7);
            ImageView btnPremium = b.btnPremium;
            f3.i(btnPremium, "btnPremium");
            ClickTracker.setOnClick(btnPremium, activity2, "home_premium_clicked", 0L, new FragmentClickAction(this, 0), 4);
        }
        // Passes a new TextStateCollector for this fragment, together with this fragment's
        // lifecycle scope and AppDispatchers.background, to c4_2.X.
        c4_2.X(LifecycleOwners.getLifecycleScope(this), AppDispatchers.background, 0, new TextStateCollector(this, null), 2);
        FragmentActivity activity3 = getActivity();
        // Theme icon: explicit "day"/"night"/"system" choices, otherwise falls back to the current UI mode.
        themeIcon:
        {
            if (activity3 != null && (activity3 instanceof MainActivity)) {
                String f = getTranslationPrefs().getThemeMode();
                int hashCode = f.hashCode();
                // The stored mode is matched by String.hashCode first and then confirmed with
                // equals, so a different string with the same hash still reaches the UI-mode rule
                // below. A stored night shows day_mode_icon, and day shows home_dark_mode_icon.
                if (hashCode != -887328209) {
                    if (hashCode != 99228) {
                        if (hashCode == 104817688 && f.equals("night")) {
                            FragmentTextBinding b = this.binding;
                            f3.h(b);
                            b.themeBtn.setImageDrawable(ContextCompat.getDrawable(activity3, R.drawable.day_mode_icon));
                            break themeIcon;
                        }
                    } else if (f.equals("day")) {
                        FragmentTextBinding b = this.binding;
                        f3.h(b);
                        b.themeBtn.setImageDrawable(ContextCompat.getDrawable(activity3, R.drawable.home_dark_mode_icon));
                        break themeIcon;
                    }
                } else if (f.equals("system")) {
                    // uiMode & 0x30 keeps only the night bits. 16 means not night and shows
                    // home_dark_mode_icon, and 32 means night and shows day_mode_icon. For
                    // example, uiMode 0x21 masks to 0x20, which is 32, so the day icon is set. A
                    // masked value of 0 leaves the icon as inflated.
                    int nightMode = ((MainActivity) activity3).getResources().getConfiguration().uiMode & 0x30;
                    if (nightMode != 16) {
                        if (nightMode != 32) {
                            break themeIcon;
                        }
                        FragmentTextBinding b2 = this.binding;
                        f3.h(b2);
                        b2.themeBtn.setImageDrawable(ContextCompat.getDrawable(activity3, R.drawable.day_mode_icon));
                        break themeIcon;
                    }
                    FragmentTextBinding b = this.binding;
                    f3.h(b);
                    b.themeBtn.setImageDrawable(ContextCompat.getDrawable(activity3, R.drawable.home_dark_mode_icon));
                    break themeIcon;
                }
                // Any other stored mode, including a hash match whose equals check failed, follows
                // the same uiMode rule as system.
                int nightMode = ((MainActivity) activity3).getResources().getConfiguration().uiMode & 0x30;
                if (nightMode != 16) {
                    if (nightMode == 32) {
                        FragmentTextBinding b2 = this.binding;
                        f3.h(b2);
                        b2.themeBtn.setImageDrawable(ContextCompat.getDrawable(activity3, R.drawable.day_mode_icon));
                    }
                } else {
                    FragmentTextBinding b = this.binding;
                    f3.h(b);
                    b.themeBtn.setImageDrawable(ContextCompat.getDrawable(activity3, R.drawable.home_dark_mode_icon));
                }
            }
        }
        // Runs once the binding is ready, so the language names and flags are filled in when the
        // view is first shown.
        updateLanguageViews();
        Context context = requireContext();
        f3.i(context, "requireContext(...)");
        // The fragment is passed as both of the adapter's listener arguments.
        HistoryAdapter adapter = new HistoryAdapter(context, this, this);
        FragmentTextBinding b4 = this.binding;
        f3.h(b4);
        b4.rvTopItems.setAdapter(adapter);
        // The adapter's list is cleared and refilled with the entries of AppConstants.topItems,
        // then fully redrawn. An empty topItems leaves an empty list, and later changes to
        // topItems do not reach the adapter until this runs again.
        ArrayList newList = AppConstants.topItems;
        f3.j(newList, "newList");
        ((ArrayList) adapter.items).clear();
        ((ArrayList) adapter.items).addAll(newList);
        adapter.notifyDataSetChanged();
        FragmentTextBinding b5 = this.binding;
        f3.h(b5);
        ImageView dropdownInput = b5.dropdownInput;
        f3.i(dropdownInput, "dropdownInput");
        // The dropdown arrows and the forward arrow are passed to ViewExtensions helpers. The
        // premium button is given a pulse animation, whether or not updateLanguageViews hid it for
        // a premium user.
        ViewExtensions.rotateForLocale(dropdownInput);
        FragmentTextBinding b6 = this.binding;
        f3.h(b6);
        ImageView dropdownOutput = b6.dropdownOutput;
        f3.i(dropdownOutput, "dropdownOutput");
        ViewExtensions.rotateForLocale(dropdownOutput);
        FragmentTextBinding b7 = this.binding;
        f3.h(b7);
        ImageView btnPremium2 = b7.btnPremium;
        f3.i(btnPremium2, "btnPremium");
        ViewExtensions.startPulseAnimation(btnPremium2);
        FragmentTextBinding b8 = this.binding;
        f3.h(b8);
        ImageView ivForward = b8.ivForward;
        f3.i(ivForward, "ivForward");
        ViewExtensions.mirrorForLocale(ivForward);
        // Logs the screen under the name text once per view creation, after all setup above has
        // completed.
        logScreen("text");
    }

    /**
     * Called when the language pair changes. It rereads both stored indices and refreshes every
     * name and flag in the main and inner layouts.
     */
    @Override
    public final void onLanguageChanged() {
        updateLanguageViews();
    }

    /**
     * Hides only the home container held in binding. It leaves innerBinding's container alone and
     * does not clear the cached homeNativeAd.
     */
    @Override
    public final void hideNativeAd() {
        FragmentTextBinding b = this.binding;
        f3.h(b);
        View nativeAdContainer = b.nativeAdContainer;
        f3.i(nativeAdContainer, "nativeAdContainer");
        nativeAdContainer.setVisibility(8);
    }

    /**
     * The body is empty, so this event has no effect on this screen.
     */
    @Override
    public final void onEmptyEvent() {
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable passes
        // through unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(x), a statement that never completes normally.
        throw (T) thrown;
    }
}
