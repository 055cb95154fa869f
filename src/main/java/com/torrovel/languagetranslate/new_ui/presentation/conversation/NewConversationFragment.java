/*
 * Shows the screen for starting a new conversation, which holds the chosen input and output
 * languages, a native ad slot, a history preview and entry points to bookmarks, settings and
 * history. onCreateView builds the view binding, and every other method that touches views depends
 * on it. onViewCreated loads or hides the ad, fills the language labels from the stored preference
 * indices, wires click handlers and starts a state collector. The fragment registers itself with
 * AdManager and with the language dialog so ad events and language changes come back to it.
 * Text-to-speech is stopped whenever the screen pauses or loses its view.
 */
package com.torrovel.languagetranslate.new_ui.presentation.conversation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.q1_2;
import androidx.lifecycle.j1_2;

import viewmodellazy.ViewModelLazies;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;
import com.torrovel.languagetranslate.common.app.MyApplication;
import com.torrovel.languagetranslate.new_ui.presentation.history.viewmodels.ConversationHistoryViewModel;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.libraries.vision.visionkit.pipeline.c4_2;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import de.hdodenhof.circleimageview.CircleImageView;

import admanager.AdManager;

import offlinelangs.NativeAdListener;

import adrender.NativeAdRenderer;

import animations.ViewAnimations;

import colors.ContextColors;

import conversationscreen.ActivityClickAction;
import conversationscreen.BaseNewConversationFragment;
import conversationscreen.ClickAction;
import C5.NativeAdLoadCallback;
import conversationscreen.StateCollector;

import databinding.FragmentNewConversationBinding;
import databinding.TapToTranslateBinding;

import nativeads.AdStyle;
import ads4.NativeAdConfig;
import ads4.NativeAdLoader;

import dispatchers.CoroutineDispatchers;

import models.LanguageItem;

import java.util.ArrayList;

import translation.MultiTranslationViewModel;

import languageselection.NewLanguageSelectionDialogFragment;

import languagelisteners.OnLanguageSelectedListener;

import lazyfactory.LazyBuilder;

import Bc.LazyMode;
import delegates.LazyValue;

import k5.OwnerProducer;

import views.ViewFinder;

import app.ui.helpers2.ClickTracker;

import oc.LifecycleScopes;

import common.AppConstants;

import viewmodelproducers.ActivityExtrasProducer;
import factories.ExtrasProducer;
import viewmodelproducers.FactoryProducer;
import viewmodelproducers.StoreProducer;

import reflection.ClassRefs;

public final class NewConversationFragment extends BaseNewConversationFragment implements OnLanguageSelectedListener, NativeAdListener {
    /**
     * Set only in onCreateView. updateLanguageLabels, onViewCreated, showNativeAd and hideNativeAd
     * all read it, so they must run after the view is created.
     */
    public FragmentNewConversationBinding binding;

    public final j1_2 conversationHistoryViewModel;
    public final j1_2 translationViewModel;
    public String currentText;

    /**
     * The history view model's store, extras and factory producers all wrap the same LazyValue,
     * which is built with LazyMode.NONE around an OwnerProducer. This makes all three resolve
     * against one owner. The translation view model gets its own separate set of producers.
     */
    public NewConversationFragment() {
        q1_2 ownerProducer = new q1_2(this, 10);
        LazyValue lazy = LazyBuilder.create(LazyMode.NONE, new OwnerProducer(ownerProducer, 3));

        this.conversationHistoryViewModel = ViewModelLazies.create(this, ClassRefs.of(ConversationHistoryViewModel.class),
                new StoreProducer(lazy, 2),
                new ExtrasProducer(lazy, 2),
                new FactoryProducer(this, lazy, 2));

        this.translationViewModel = ViewModelLazies.create(this, ClassRefs.of(MultiTranslationViewModel.class),
                new q1_2(this, 8),
                new ActivityExtrasProducer(this, 2),
                new q1_2(this, 9));

        // The current text starts empty rather than null.
        this.currentText = "";
    }

    /**
     * Looks up both languages by position in AppConstants.languages, using the indices stored in
     * preferences. For example, an input index of 3 and an output index of 7 put languages[3].name
     * in tvInput and languages[7].name in tvOutput, and set languages[3].flagResId and
     * languages[7].flagResId as the two flags. An index outside the list makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    public final void updateLanguageLabels() {
        FragmentNewConversationBinding binding;

        binding = this.binding;
        f3.h(binding);
        ArrayList arrayList = AppConstants.languages;
        String fromLang = ((LanguageItem) arrayList.get(getPreferences().getInputLanguageIndex())).name;
        binding.tvInput.setText(fromLang);
        String toLang = ((LanguageItem) arrayList.get(getPreferences().getOutputLanguageIndex())).name;
        binding.tvOutput.setText(toLang);
        ((CircleImageView) binding.ivInputFlag).setImageResource(((LanguageItem) arrayList.get(getPreferences().getInputLanguageIndex())).flagResId);
        ((CircleImageView) binding.ivOutputFlag).setImageResource(((LanguageItem) arrayList.get(getPreferences().getOutputLanguageIndex())).flagResId);
    }

    /**
     * The language type goes into the dialog's arguments under "lang_type", so the dialog can tell
     * which side is being chosen. The dialog's listener is set to this fragment, so the dialog can
     * call back its OnLanguageSelectedListener methods. The method is static and receives the
     * fragment explicitly as a parameter.
     */
    public static final void showLanguageSelectionDialog(NewConversationFragment newConversationFragment, FragmentActivity activity, String langType) {
        newConversationFragment.getClass();
        NewLanguageSelectionDialogFragment dialog = new NewLanguageSelectionDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("lang_type", langType);
        dialog.setArguments(bundle);
        dialog.show(activity.t.a(), "newLanguageSelectionDialogFragment");
        dialog.listener = newConversationFragment;
    }

    /**
     * Left empty, so a dismissed ad changes nothing on this screen.
     */
    @Override
    public final void onAdDismissed() {

    }

    /**
     * Inflates the layout without attaching it, then looks up each required child in a fixed
     * order. Before every lookup, missingId is set to the ID about to be searched. If a lookup
     * returns null, control falls out of the nested checks to the final throw, which then names
     * that child. Several views, such as toolbar, tvOne and tvPersonA, are only checked for
     * presence and are not stored in the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f3.j(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_new_conversation, container, false);

        // Starts at the first ID checked, so a missing bookmarkedSentencesLayout is reported under
        // its own name.
        int missingId = R.id.bookmarkedSentencesLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.bookmarkedSentencesLayout, inflate);

        if (constraintLayout != null) {
            missingId = R.id.btnSettings;
            ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.btnSettings, inflate);

            if (imageView != null) {
                missingId = R.id.btnStartNewConversation;
                AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildViewById(R.id.btnStartNewConversation, inflate);

                if (appCompatButton != null) {
                    missingId = R.id.btnViewHistory;
                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.btnViewHistory, inflate);

                    if (textView != null) {
                        missingId = R.id.dropdownInput;
                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(R.id.dropdownInput, inflate);

                        if (imageView2 != null) {
                            missingId = R.id.dropdownOutput;
                            ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(R.id.dropdownOutput, inflate);

                            if (imageView3 != null) {
                                missingId = R.id.historyLayout;
                                View historyLayoutView = ViewFinder.findChildViewById(R.id.historyLayout, inflate);

                                if (historyLayoutView != null) {
                                    // The history preview is an included layout. It is wrapped in
                                    // its own TapToTranslateBinding before the lookups continue,
                                    // and its btnViewDetails is later reached through this
                                    // binding.
                                    TapToTranslateBinding tapToTranslateBinding = TapToTranslateBinding.bind(historyLayoutView);
                                    missingId = R.id.historyPlaceHolder;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.historyPlaceHolder, inflate);

                                    if (constraintLayout2 != null) {
                                        missingId = R.id.inputCupLayout;
                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.inputCupLayout, inflate);

                                        if (constraintLayout3 != null) {
                                            missingId = R.id.inputLayout;
                                            // Checked for presence only. The CardView is not
                                            // passed to the binding.
                                            if (((CardView) ViewFinder.findChildViewById(R.id.inputLayout, inflate)) != null) {
                                                missingId = R.id.inputSelectionLang;
                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.inputSelectionLang, inflate);

                                                if (constraintLayout4 != null) {
                                                    missingId = R.id.ivCupIcon;
                                                    ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(R.id.ivCupIcon, inflate);

                                                    if (imageView4 != null) {
                                                        missingId = R.id.ivCupIconOutput;
                                                        ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(R.id.ivCupIconOutput, inflate);

                                                        if (imageView5 != null) {
                                                            missingId = R.id.ivDictionary;
                                                            if (((ImageView) ViewFinder.findChildViewById(R.id.ivDictionary, inflate)) != null) {
                                                                missingId = R.id.ivForward;
                                                                ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(R.id.ivForward, inflate);

                                                                if (imageView6 != null) {
                                                                    missingId = R.id.ivInputFlag;
                                                                    CircleImageView circleImageView = (CircleImageView) ViewFinder.findChildViewById(R.id.ivInputFlag, inflate);

                                                                    if (circleImageView != null) {
                                                                        missingId = R.id.ivOutputFlag;
                                                                        CircleImageView circleImageView2 = (CircleImageView) ViewFinder.findChildViewById(R.id.ivOutputFlag, inflate);

                                                                        if (circleImageView2 != null) {
                                                                            missingId = R.id.ivStartTyping;
                                                                            ImageView imageView7 = (ImageView) ViewFinder.findChildViewById(R.id.ivStartTyping, inflate);

                                                                            if (imageView7 != null) {
                                                                                missingId = R.id.languageSelectionLayout;
                                                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.languageSelectionLayout, inflate);

                                                                                if (constraintLayout5 != null) {
                                                                                    missingId = R.id.nativeAdContainer;
                                                                                    NativeAdView nativeAdView = (NativeAdView) ViewFinder.findChildViewById(R.id.nativeAdContainer, inflate);

                                                                                    if (nativeAdView != null) {
                                                                                        missingId = R.id.outputCupLayout;
                                                                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.outputCupLayout, inflate);

                                                                                        if (constraintLayout6 != null) {
                                                                                            missingId = R.id.outputSelectionLang;
                                                                                            ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewFinder.findChildViewById(R.id.outputSelectionLang, inflate);

                                                                                            if (constraintLayout7 != null) {
                                                                                                missingId = R.id.toolbar;
                                                                                                if (((ConstraintLayout) ViewFinder.findChildViewById(R.id.toolbar, inflate)) != null) {
                                                                                                    missingId = R.id.toolbar_title_tv;
                                                                                                    if (((TextView) ViewFinder.findChildViewById(R.id.toolbar_title_tv, inflate)) != null) {
                                                                                                        missingId = R.id.tvDictionary;
                                                                                                        if (((TextView) ViewFinder.findChildViewById(R.id.tvDictionary, inflate)) != null) {
                                                                                                            missingId = R.id.tvInput;
                                                                                                            TextView textView2 = (TextView) ViewFinder.findChildViewById(R.id.tvInput, inflate);

                                                                                                            if (textView2 != null) {
                                                                                                                missingId = R.id.tvOne;
                                                                                                                if (((TextView) ViewFinder.findChildViewById(R.id.tvOne, inflate)) != null) {
                                                                                                                    missingId = R.id.tvOutput;
                                                                                                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tvOutput, inflate);


                                                                                                                    if (textView3 != null) {
                                                                                                                        missingId = R.id.tvPersonA;
                                                                                                                        if (((TextView) ViewFinder.findChildViewById(R.id.tvPersonA, inflate)) != null) {
                                                                                                                            missingId = R.id.tvPersonB;
                                                                                                                            if (((TextView) ViewFinder.findChildViewById(R.id.tvPersonB, inflate)) != null) {
                                                                                                                                missingId = R.id.tvRecentTranslation;
                                                                                                                                if (((TextView) ViewFinder.findChildViewById(R.id.tvRecentTranslation, inflate)) != null) {
                                                                                                                                    missingId = R.id.tvTranslate;
                                                                                                                                    if (((TextView) ViewFinder.findChildViewById(R.id.tvTranslate, inflate)) != null) {
                                                                                                                                        missingId = R.id.tvTwo;
                                                                                                                                        if (((TextView) ViewFinder.findChildViewById(R.id.tvTwo, inflate)) != null) {
                                                                                                                                            missingId = R.id.verticalScrollView;
                                                                                                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(R.id.verticalScrollView, inflate);

                                                                                                                                            if (nestedScrollView != null) {
                                                                                                                                                // The layout's root view must be a ConstraintLayout,
                                                                                                                                                // or this cast throws ClassCastException.
                                                                                                                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                                                                                // The constructor arguments are positional and must
                                                                                                                                                // follow the same order as
                                                                                                                                                // FragmentNewConversationBinding's parameters, or
                                                                                                                                                // views would land in the wrong fields.
                                                                                                                                                this.binding = new FragmentNewConversationBinding(root, constraintLayout, imageView, appCompatButton, textView, imageView2, imageView3, tapToTranslateBinding, constraintLayout2, constraintLayout3, constraintLayout4, imageView4, imageView5, imageView6, circleImageView, circleImageView2, imageView7, constraintLayout5, nativeAdView, constraintLayout6, constraintLayout7, textView2, textView3, nestedScrollView);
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

        // Reached only when a lookup failed. For example, if ivForward is absent, missingId still
        // holds R.id.ivForward and the message ends with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Speech is stopped here so it does not keep playing after the screen's views are gone.
        super.onDestroyView();
        if (getTextToSpeech().isSpeaking())
            getTextToSpeech().stop();
    }

    @Override
    public final void onPause() {
        // Speech is also stopped on pause, so leaving the screen silences it even if the view
        // survives.
        super.onPause();
        if (getTextToSpeech().isSpeaking())
            getTextToSpeech().stop();
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        f3.j(view, "view");
        super.onViewCreated(view, savedInstanceState);

        MyApplication application = MyApplication.instance;
        // Registers this fragment as the AdManager listener, so later ad events reach
        // showNativeAd, hideNativeAd and onAdDismissed here.
        AdManager.getInstance().listener = this;
        FragmentActivity activity = getActivity();
        // Ad setup is skipped entirely when the fragment has no activity. The language labels
        // below are still filled in.
        if (activity != null) {
            FragmentNewConversationBinding fragmentNewConversationBinding = this.binding;
            f3.h(fragmentNewConversationBinding);
            boolean adFree = getPreferences().isAdFree();
            View nativeAdContainer = fragmentNewConversationBinding.nativeAdContainer;
            // An ad is requested only when the user is not ad-free and native ads are enabled.
            // Otherwise the container is set to View.GONE (8), so it takes up no space.
            if (!adFree && AppConstants.nativeAdsEnabled) {
                NativeAdView nativeAdView = (NativeAdView) nativeAdContainer;
                FrameLayout adFrame = nativeAdView.getAdFrame();
                FrameLayout loadingAdFrame = nativeAdView.getLoadingAdFrame();
                String string = activity.getString(R.string.inner_native);
                int layoutType = AppConstants.nativeAdLayoutType;
                // A layoutType of 1 picks SEVEN_B, and any other value, such as 0 or 2, picks
                // SEVEN_A.
                AdStyle adStyle = layoutType != 0 && layoutType == 1 ? AdStyle.SEVEN_B : AdStyle.SEVEN_A;
                int backgroundColor = ContextColors.getColor(activity, R.color.new_ad_bg_color);
                int headlineColor = ContextColors.getColor(activity, R.color.new_text_clr);
                int bodyColor = ContextColors.getColor(activity, R.color.new_text_clr);
                // The accent color comes from a configurable string. Color.parseColor throws
                // IllegalArgumentException if the string is not a color it can parse, for example
                // "#FF5722" parses.
                int accentColor = Color.parseColor(AppConstants.nativeAdAccentColor);
                int whiteColor = ContextColors.getColor(activity, R.color.white);
                f3.h(string);
                // the last argument marks which settings fall back to their defaults
                NativeAdConfig nativeAdConfig = new NativeAdConfig(nativeAdView, adFrame, loadingAdFrame, adStyle, string, Integer.valueOf(backgroundColor), 20.0F, Integer.valueOf(headlineColor), 0, 0, Integer.valueOf(bodyColor), 0.8F, Integer.valueOf(accentColor), Integer.valueOf(whiteColor), 1073372256);
                // Loading starts here with the shared NativeAdLoadCallback instance. Rendering a
                // delivered ad goes through showNativeAd.
                new NativeAdLoader(activity).load(nativeAdConfig, NativeAdLoadCallback.INSTANCE);
            } else {
                View hiddenContainer = (NativeAdView) nativeAdContainer;
                f3.i(hiddenContainer, "nativeAdContainer");
                hiddenContainer.setVisibility(8);
            }
        }


        // Fills the labels from the current preference indices every time the view is created.
        updateLanguageLabels();

        FragmentActivity hostActivity = getActivity();
        int clickIndex = 0;
        // Click handlers are wired only when the host is MainActivity. Under any other host these
        // views respond to nothing. In ActivityClickAction (0 to 5) and ClickAction (0 to 2), the
        // number selects which action each view triggers.
        if (hostActivity != null && (hostActivity instanceof MainActivity)) {


            ClickTracker.setOnClick(this.binding.inputSelectionLang, null, null, 0L, new ActivityClickAction(this, hostActivity, 0), 7);
            ClickTracker.setOnClick(this.binding.outputSelectionLang, null, null, 0L, new ActivityClickAction(this, hostActivity, 1), 7);
            ClickTracker.setOnClick(this.binding.inputCupLayout, null, null, 0L, new ActivityClickAction(this, hostActivity, 2), 7);
            ClickTracker.setOnClick(this.binding.outputCupLayout, null, null, 0L, new ActivityClickAction(this, hostActivity, 3), 7);
            ClickTracker.setOnClick(this.binding.bookmarkedSentencesLayout, null, null, 0L, new ClickAction(this, clickIndex), 7);
            ClickTracker.setOnClick(this.binding.btnSettings, null, null, 0L, new ActivityClickAction(this, hostActivity, 4), 7);
            // This is the only click that passes the activity and an event name,
            // "start_new_conversation_clicked", to ClickTracker.
            ClickTracker.setOnClick(this.binding.btnStartNewConversation, hostActivity, "start_new_conversation_clicked", 0L, new ActivityClickAction(this, hostActivity, 5), 4);
            ClickTracker.setOnClick(this.binding.btnViewHistory, null, null, 0L, new ClickAction(this, 1), 7);
            // The details button lives inside the included history preview, so it is reached
            // through that nested binding.
            ClickTracker.setOnClick(((TapToTranslateBinding) this.binding.historyLayout).btnViewDetails, null, null, 0L, new ClickAction(this, 2), 7);
        }


        // Passes a StateCollector for this fragment to c4_2.X along with the fragment's lifecycle
        // scope and the background dispatcher.
        c4_2.X(LifecycleScopes.scopeOf(this), CoroutineDispatchers.background, 0, new StateCollector(this, null), 2);

        // The visual effects are attached after the binding exists, so each target view is already
        // found.
        ViewAnimations.applyDropdownEffect(this.binding.dropdownInput);
        ViewAnimations.applyDropdownEffect(this.binding.dropdownOutput);
        ViewAnimations.applyPressEffect(this.binding.btnStartNewConversation);
        ViewAnimations.applyPressEffect(this.binding.ivInputFlag);
        ViewAnimations.applyPressEffect(this.binding.ivOutputFlag);
        ViewAnimations.applyArrowEffect(this.binding.ivForward);

        // Records this screen as "new_conversation" through the base class.
        logScreenView("new_conversation");
    }

    @Override
    public final void onLanguagesChanged() {
        updateLanguageLabels();
    }

    @Override
    public final void showNativeAd(NativeAd nativeAd) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentNewConversationBinding fragmentNewConversationBinding = this.binding;
            f3.h(fragmentNewConversationBinding);
            boolean adFree = getPreferences().isAdFree();
            View nativeAdContainer = fragmentNewConversationBinding.nativeAdContainer;
            if (!adFree && AppConstants.nativeAdsEnabled) {
                NativeAdView nativeAdContainer2 = (NativeAdView) nativeAdContainer;
                FrameLayout adFrame = nativeAdContainer2.getAdFrame();
                FrameLayout loadingAdFrame = nativeAdContainer2.getLoadingAdFrame();
                String string = activity.getString(R.string.inner_native);
                int layoutType = AppConstants.nativeAdLayoutType;
                AdStyle adStyle = layoutType != 0 && layoutType == 1 ? AdStyle.SEVEN_B : AdStyle.SEVEN_A;
                int backgroundColor = ContextColors.getColor(activity, R.color.new_ad_bg_color);
                int headlineColor = ContextColors.getColor(activity, R.color.new_text_clr);
                int bodyColor = ContextColors.getColor(activity, R.color.new_text_clr);
                int accentColor = Color.parseColor(AppConstants.nativeAdAccentColor);
                int whiteColor = ContextColors.getColor(activity, R.color.white);
                f3.h(nativeAdContainer2);
                f3.h(string);
                NativeAdConfig nativeAdConfig = new NativeAdConfig(nativeAdContainer2, adFrame, loadingAdFrame, adStyle, string, Integer.valueOf(backgroundColor), 20.0F, Integer.valueOf(headlineColor), 0, 0, Integer.valueOf(bodyColor), 0.8F, Integer.valueOf(accentColor), Integer.valueOf(whiteColor), 1073372256);
                NativeAdRenderer.render(activity, nativeAdConfig, nativeAd);
                return;
            }
            View nativeAdContainer3 = (NativeAdView) nativeAdContainer;
            f3.i(nativeAdContainer3, "nativeAdContainer");
            nativeAdContainer3.setVisibility(8);
        }
    }

    @Override
    public final void hideNativeAd() {
        // Unlike showNativeAd, this does not check for an activity, but it still needs the binding
        // set by onCreateView.
        View nativeAdContainer = (NativeAdView) this.binding.nativeAdContainer;
        f3.i(nativeAdContainer, "nativeAdContainer");
        nativeAdContainer.setVisibility(8);
    }
}
