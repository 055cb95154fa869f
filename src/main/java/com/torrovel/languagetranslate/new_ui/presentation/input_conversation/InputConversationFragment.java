/*
 * Drives a spoken conversation screen. The system speech recognizer is started for one language
 * side, and the recognized phrase becomes a placeholder row. An offline or online translate view
 * model then produces the finished row, which may be spoken aloud and is handed to the history or
 * conversation view models for saving. Two lists move in step through this flow, pendingItems and
 * the list inside conversationList, and every change reaches the adapter through explicit setItems
 * or patch calls rather than through observers. The inputIsSource flag fixes the direction for the
 * whole round trip: recognizer language, placeholder codes, translate call and spoken reply.
 * Native ad display, a multi-select toolbar backed by a static list, and the detail, delete and
 * save-title dialogs all work through the binding built in onCreateView.
 */
package com.torrovel.languagetranslate.new_ui.presentation.input_conversation;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.q1_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.x_2;

import actions.BottomSheetDismissAction;
import actions.CreationExtrasLookup;
import common.DialogCloseAction;
import actions.SpeakClickAction;
import actions.StoreOwnerLookup;
import actions.ViewModelFactoryProvider;

import ads.NativeAdCallback;

import adregistry.AdCallbackRegistry;

import adshow.AdDisplayer;

import a2.ButtonClickAction;

import callbacks.ServiceClickCallback;

import app.ui.helpers2.ClickTracker;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.mediation.debugger.ui.a.g_2;
import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;
import com.torrovel.languagetranslate.common.app.MyApplication;
import com.torrovel.languagetranslate.new_ui.presentation.bookmarks.viewmodels.BookmarkConversationViewModel;
import com.torrovel.languagetranslate.new_ui.presentation.history.viewmodels.ConversationHistoryViewModel;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.torrovel.languagetranslate.ui.conversation.ConversationViewModel;
import com.torrovel.languagetranslate.ui.home.viewmodels.TranslateOfflineViewModel;
import com.torrovel.languagetranslate.ui.home.viewmodels.TranslateOnlineViewModel;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.libraries.vision.visionkit.pipeline.c4_2;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import colors.ContextColors;

import common.AppConstants;

import conversation.AdLoadCallback;
import app.conversation3.BaseConversationFragment;
import conversation.ClickHandlers;
import app.conversation.ui.ConversationAdapter;
import conversation.ConversationClickAction;
import app.listeners.ConversationListener;
import conversation.DeleteClickAction;
import conversation.HistoryCallback;
import conversation.OwnerProvider;
import conversation.SaveCompletionCallback;
import conversation.SaveDialogClickAction;
import conversation.SelectionClickAction;
import conversation.ShareClickAction;
import bookmarksupport.ToolbarClickAction;
import conversation.TranslationCallback;
import conversation.UtteranceListener;

import databinding.ConversationDialogBinding;
import databinding.InputConversationBinding;
import databinding.SheetDeleteBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import dialogs.CancelClickAction;

import dispatchers.CoroutineDispatchers;

import history.SaveConversationBlock;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import Bc.LazyMode;
import delegates.LazyValue;

import lazyinit.Lazies;

import models.ConversationItem;
import models.LanguageItem;

import nativeads.AdStyle;
import ads4.NativeAdConfig;
import ads4.NativeAdLoader;

import offline.OfflineTranslationState;

import elvania.callbacks.LazyInitializer;

import reflect.KotlinClasses;

import dj.ViewModelScopes;

import sheets.SheetDialog;

import speech.SpeechCallback;

import styling.ViewStyles;

import text.StringExtensionsKt;

import app.tasks.ViewModelDelegates;

import views.ViewFinder;

import watchers.TextWatcherAction;

import display.WindowHelper;

/**
 * The two ad callbacks, onNativeAdLoaded and onNativeAdFailed, only act on the binding's ad
 * container, so they expect onCreateView to have run already. The fragment becomes the registry's
 * callback in onViewCreated, and it stays that way until another object is assigned there.
 */
public final class InputConversationFragment extends BaseConversationFragment implements ConversationListener, SpeechCallback, NativeAdCallback {
    /**
     * Static, so the selection is shared by every instance of this fragment and outlives any one
     * view. addToSelection appends to it, and updateSelectionToolbar reads only its size. Nothing
     * in this class removes entries, and an item appended twice is counted twice in the "N
     * Selected" text.
     */
    public static final ArrayList<ConversationItem> selectedMessages = new ArrayList<>();
    /**
     * Read once in onViewCreated. When it is true it is cleared before the save starts, so a later
     * view recreation does not save the same conversation again.
     */
    public boolean historyPending;
    /**
     * Set to true just before a placeholder row is added in onActivityResult. It is set back to
     * false by addTranslatedItem on success, or by either error path in onTranslationResult.
     */
    public boolean translationPending;
    /**
     * Written only by the offline-language scan for the output language in onActivityResult.
     * translateText takes the offline route only when this flag and inputOfflineReady are both
     * true.
     */
    public boolean outputOfflineReady;
    /**
     * Written only by the offline-language scan for the input language in onActivityResult, and
     * read together with outputOfflineReady in translateText.
     */
    public boolean inputOfflineReady;
    /**
     * Assigned in onCreateView; every method that touches views reads it, so those methods must
     * not run before the view exists.
     */
    public InputConversationBinding binding;
    /**
     * Created in onViewCreated. Every use checks for null, so list changes made while no adapter
     * exists only change the data, and onViewCreated pushes that data to the new adapter.
     */
    public ConversationAdapter adapter;
    /**
     * Starts as an empty ArrayList that the code mutates in place. setValue is never called here,
     * so LiveData observers are not notified, and the adapter learns of changes only through
     * setItems or the in-place patch in addTranslatedItem. The last element is always the newest
     * row: a placeholder while a translation is running, the finished item afterwards.
     */
    public final MutableLiveData<List<ConversationItem>> conversationList = new MutableLiveData<>(new ArrayList<>());
    /**
     * Kept parallel to the list in conversationList: each placeholder and each finished item is
     * appended to both. Removals use the live list's last index for both lists, so they must stay
     * the same length for that index to name the same row in each.
     */
    public final ArrayList<ConversationItem> pendingItems = new ArrayList<>();
    public final String[] audioPermissions = {"android.permission.RECORD_AUDIO"};
    /**
     * Each of the five view model fields is an androidx ViewModelLazy. Its instance is obtained on
     * the first getValue call and cached after that, so no view model is created until a
     * translation, save or insert actually needs it.
     */
    public final ViewModelLazy translateOnlineViewModel;
    public final ViewModelLazy translateOfflineViewModel;
    public final ViewModelLazy conversationHistoryViewModel;
    public final ViewModelLazy bookmarkViewModel;
    public final ViewModelLazy conversationViewModel;
    /**
     * The direction switch read by recognition, placeholder building, translation, speaking and
     * the final row. true means speech is in the input language and is translated into the output
     * language; false swaps both codes everywhere.
     */
    public boolean inputIsSource;
    /**
     * One listener instance is reused for every utterance; speak reattaches it before each phrase.
     */
    public final UtteranceListener utteranceListener;

    /**
     * Builds one LazyValue per view model. The store-owner lookup, the creation-extras lookup and
     * the factory provider of that view model all read that same LazyValue, so all three resolve
     * against one owner.
     */
    public InputConversationFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this, 0);
        LazyMode mode = LazyMode.NONE;
        LazyValue lazyOnline = Lazies.create(mode, new LazyInitializer(ownerProvider, 16));
        translateOnlineViewModel = ViewModelDelegates.lazyViewModel(
                this,
                KotlinClasses.of(TranslateOnlineViewModel.class),
                new StoreOwnerLookup(lazyOnline, 15),
                new CreationExtrasLookup(lazyOnline, 15),
                new ViewModelFactoryProvider(this, lazyOnline, 16)
        );
        OwnerProvider ownerProvider1 = new OwnerProvider(this, 2);
        LazyValue lazyOffline = Lazies.create(mode, new LazyInitializer(ownerProvider1, 17));
        translateOfflineViewModel = ViewModelDelegates.lazyViewModel(
                this,
                KotlinClasses.of(TranslateOfflineViewModel.class),
                new StoreOwnerLookup(lazyOffline, 16),
                new CreationExtrasLookup(lazyOffline, 16),
                new ViewModelFactoryProvider(this, lazyOffline, 12)
        );
        // The history and bookmark view models take their owner through q1_2, while the translate
        // and conversation view models use OwnerProvider. Keep each pairing intact when editing a
        // delegate, because the owner decides which store the instance is kept in.
        q1_2 fragmentOwnerProvider = new q1_2(this, 28);
        LazyValue lazyHistory = Lazies.create(mode, new LazyInitializer(fragmentOwnerProvider, 13));
        conversationHistoryViewModel = ViewModelDelegates.lazyViewModel(
                this,
                KotlinClasses.of(ConversationHistoryViewModel.class),
                new StoreOwnerLookup(lazyHistory, 12),
                new CreationExtrasLookup(lazyHistory, 12),
                new ViewModelFactoryProvider(this, lazyHistory, 13)
        );
        q1_2 fragmentOwnerProvider2 = new q1_2(this, 29);
        LazyValue lazyBookmark = Lazies.create(mode, new LazyInitializer(fragmentOwnerProvider2, 14));
        bookmarkViewModel = ViewModelDelegates.lazyViewModel(
                this,
                KotlinClasses.of(BookmarkConversationViewModel.class),
                new StoreOwnerLookup(lazyBookmark, 13),
                new CreationExtrasLookup(lazyBookmark, 13),
                new ViewModelFactoryProvider(this, lazyBookmark, 14)
        );
        OwnerProvider ownerProvider3 = new OwnerProvider(this, 1);
        LazyValue lazyConversation = Lazies.create(mode, new LazyInitializer(ownerProvider3, 15));
        conversationViewModel = ViewModelDelegates.lazyViewModel(
                this,
                KotlinClasses.of(ConversationViewModel.class),
                new StoreOwnerLookup(lazyConversation, 14),
                new CreationExtrasLookup(lazyConversation, 14),
                new ViewModelFactoryProvider(this, lazyConversation, 15)
        );
        // Speech starts in the input language until something sets this flag to false.
        inputIsSource = true;
        utteranceListener = new UtteranceListener();
    }

    /**
     * Static helper taking the fragment explicitly. Nothing is configured or launched unless the
     * host activity is MainActivity. The recognizer language is the code of the input language
     * when inputIsSource is true, and of the output language otherwise, both looked up by the
     * saved preference indices in AppConstants.languages. For example, with inputIsSource false
     * and output index 5, the code of languages[5] is sent.
     */
    public static final void startSpeechRecognition(InputConversationFragment fragment) {
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        if (fragment.getActivity() instanceof MainActivity) {
            // Free-form recognition plus the app's own package name as the calling package.
            intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
            intent.putExtra("calling_package", fragment.requireActivity().getApplicationContext().getPackageName());
            intent.putExtra("android.speech.extra.LANGUAGE",
                    fragment.inputIsSource
                            ? ((LanguageItem) AppConstants.languages.get(fragment.prefs().getInputLanguageIndex())).code
                            : ((LanguageItem) AppConstants.languages.get(fragment.prefs().getOutputLanguageIndex())).code);
            intent.putExtra("android.speech.extra.PROMPT", "Speech");
            try {
                // The result arrives in onActivityResult with request code 1000.
                fragment.startActivityForResult(intent, 1000);
            } catch (ActivityNotFoundException e) {
                // Without an activity that handles the recognize-speech intent,
                // startActivityForResult throws ActivityNotFoundException. No flag or list has
                // been changed by then, so showing the message is the only effect.
                String message = fragment.getString(R.string.speech_not_supported);
                fragment.showMessage(message);
            }
        }
    }

    /**
     * Static entry point for a finished translation. The two literal texts tested below lead to
     * error handling; any other value is treated as a real translation and goes to
     * addTranslatedItem together with the original source text. Both error paths clear
     * translationPending, show both cup layouts, hide both speaking-state layouts, drop the
     * trailing placeholder through updateListVisibility and show a message. They differ only in
     * which string resource is shown.
     */
    public static final void onTranslationResult(InputConversationFragment fragment, String source, String translated) {
        if (f3.e(translated, "Translation Failed")) {
            fragment.translationPending = false;
            InputConversationBinding binding1 = fragment.binding;
            f3.h(binding1);
            View inputCupLayout = binding1.inputCupLayout;
            inputCupLayout.setVisibility(View.VISIBLE);
            InputConversationBinding binding2 = fragment.binding;
            f3.h(binding2);
            View inputCupLayoutSpeakingState = binding2.inputCupLayoutSpeakingState;
            inputCupLayoutSpeakingState.setVisibility(View.GONE);
            InputConversationBinding binding3 = fragment.binding;
            f3.h(binding3);
            View outputCupLayout = binding3.outputCupLayout;
            outputCupLayout.setVisibility(View.VISIBLE);
            InputConversationBinding binding4 = fragment.binding;
            f3.h(binding4);
            View outputCupLayoutSpeakingState = (ConstraintLayout) binding4.outputCupLayoutSpeakingState;
            outputCupLayoutSpeakingState.setVisibility(View.GONE);
            // Runs after the layouts are reset. It removes the last element of both lists, which
            // at this point is the placeholder added in onActivityResult.
            fragment.updateListVisibility();
            String message = fragment.getString(R.string.translation_failed);
            fragment.showMessage(message);
        } else if (f3.e(translated, "connect to the internet and try again")) {
            fragment.translationPending = false;
            InputConversationBinding binding1 = fragment.binding;
            f3.h(binding1);
            View inputCupLayout = binding1.inputCupLayout;
            inputCupLayout.setVisibility(View.VISIBLE);
            InputConversationBinding binding2 = fragment.binding;
            f3.h(binding2);
            View inputCupLayoutSpeakingState = binding2.inputCupLayoutSpeakingState;
            inputCupLayoutSpeakingState.setVisibility(View.GONE);
            InputConversationBinding binding3 = fragment.binding;
            f3.h(binding3);
            View outputCupLayout = binding3.outputCupLayout;
            outputCupLayout.setVisibility(View.VISIBLE);
            InputConversationBinding binding4 = fragment.binding;
            f3.h(binding4);
            View outputCupLayoutSpeakingState = (ConstraintLayout) binding4.outputCupLayoutSpeakingState;
            outputCupLayoutSpeakingState.setVisibility(View.GONE);
            fragment.updateListVisibility();
            String message = fragment.getString(R.string.connect_internet);
            fragment.showMessage(message);
        } else {
            // Success path: speaking, swapping out the placeholder and saving all happen in
            // addTranslatedItem.
            fragment.addTranslatedItem(source, translated);
        }
    }

    /**
     * Shows an ad delivered to the registered callback, behind the same gate as loadNativeAd: a
     * live activity, ads not removed, inner native ads enabled and more than one conversation row.
     * With no activity nothing is touched. Any other failed check hides the container. The styling
     * values are built exactly as in loadNativeAd, so change both places together.
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            InputConversationBinding binding = this.binding;
            f3.h(binding);
            boolean adsRemoved = prefs().isAdsRemoved();
            View adLayout = binding.nativeAdContainer;
            if (!adsRemoved && AppConstants.innerNativeEnabled) {
                List<ConversationItem> items = conversationList.getValue();
                f3.h(items);
                // A list holding only the first placeholder has size 1, which gives a hidden
                // container. Once a second row exists the size is 2, and the ad is shown.
                if (items.size() > 1) {
                    NativeAdView adView = (NativeAdView) adLayout;
                    FrameLayout adFrame = adView.getAdFrame();
                    FrameLayout adLoadingFrame = adView.getLoadingAdFrame();
                    String adName = activity.getString(R.string.inner_native);
                    int styleIndex = AppConstants.nativeAdStyle;
                    AdStyle defaultStyle = AdStyle.SEVEN_A;
                    // Style index 1 selects SEVEN_B; 0 and every other value fall back to SEVEN_A.
                    AdStyle adStyle = styleIndex != 0 && styleIndex == 1 ? AdStyle.SEVEN_B : defaultStyle;
                    int backgroundColor = ContextColors.getColor(activity, R.color.new_ad_bg_color);
                    int headlineColor = ContextColors.getColor(activity, R.color.new_text_clr);
                    int bodyColor = ContextColors.getColor(activity, R.color.new_text_clr);
                    // Color.parseColor throws IllegalArgumentException for text it cannot read as
                    // a color, so AppConstants.nativeButtonColor must hold a valid color string.
                    int actionColor = Color.parseColor(AppConstants.nativeButtonColor);
                    int actionTextColor = ContextColors.getColor(activity, R.color.white);
                    f3.h(adView);
                    f3.h(adName);
                    AdDisplayer.showNativeAd(activity,
                            new NativeAdConfig(adView, adFrame, adLoadingFrame, adStyle, adName, backgroundColor, 20.0F,
                                    headlineColor, 0, 0, bodyColor, 0.8F, actionColor, actionTextColor, 1073372256),
                            nativeAd);
                    // Returning here keeps the container from being hidden by the fallback step
                    // below.
                    return;
                }
            }
            // Reached when ads are removed, inner native ads are off, or there is at most one row.
            View nativeAdContainer = (NativeAdView) adLayout;
            nativeAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the trailing row from pendingItems and from the live list, hands the shortened list
     * to the adapter, then chooses between placeholder and list and sets the ad container's
     * visibility. Both removals use the live list's size taken before any removal, so an empty
     * live list gives index -1 and ArrayList.remove throws. Example: three rows become two, the
     * placeholder hides, the list shows, and because 2 is not more than 2 the ad container is
     * hidden.
     */
    public final void updateListVisibility() {
        ArrayList<ConversationItem> pendingItems = this.pendingItems;
        LiveData<List<ConversationItem>> liveList = this.conversationList;
        List<ConversationItem> items = liveList.getValue();
        f3.h(items);
        // The index comes from the live list, not from pendingItems, which is why the two lists
        // must have equal length.
        pendingItems.remove(items.size() - 1);
        List<ConversationItem> list = liveList.getValue();
        if (list != null) {
            List<ConversationItem> currentItems = liveList.getValue();
            f3.h(currentItems);
            list.remove(currentItems.size() - 1);
        }
        ConversationAdapter adapter = this.adapter;
        if (adapter != null) {
            List<ConversationItem> updatedItems = liveList.getValue();
            f3.h(updatedItems);
            adapter.setItems(updatedItems);
        }
        List<ConversationItem> remaining = liveList.getValue();
        // When the list becomes empty the placeholder shows and the RecyclerView hides; the ad
        // container keeps whatever visibility it had before.
        if (remaining != null && remaining.size() == 0) {
            InputConversationBinding binding1 = binding;
            f3.h(binding1);
            View placeHolder = (ConstraintLayout) binding1.placeHolder;
            placeHolder.setVisibility(View.VISIBLE);
            InputConversationBinding binding2 = binding;
            f3.h(binding2);
            View rvConversation = binding2.rvConversation;
            rvConversation.setVisibility(View.GONE);
        } else {
            InputConversationBinding binding3 = binding;
            f3.h(binding3);
            View placeHolder2 = (ConstraintLayout) binding3.placeHolder;
            placeHolder2.setVisibility(View.GONE);
            InputConversationBinding binding4 = binding;
            f3.h(binding4);
            View rvConversation2 = binding4.rvConversation;
            rvConversation2.setVisibility(View.VISIBLE);
            List<ConversationItem> shownItems = liveList.getValue();
            Integer count;
            if (shownItems != null) {
                count = shownItems.size();
            } else {
                count = null;
            }
            f3.h(count);
            // The container becomes visible only above two rows, a stricter threshold than the
            // more-than-one check used when an ad is loaded or shown.
            if (count.intValue() > 2) {
                InputConversationBinding binding5 = binding;
                f3.h(binding5);
                View nativeAdContainer = (NativeAdView) binding5.nativeAdContainer;
                nativeAdContainer.setVisibility(View.VISIBLE);
            } else {
                InputConversationBinding binding6 = binding;
                f3.h(binding6);
                View nativeAdContainer2 = (NativeAdView) binding6.nativeAdContainer;
                nativeAdContainer2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The first call creates the view model through the lazy delegate, and later calls return that
     * same instance. That is why the conversationId read in addTranslatedItem keeps its value
     * between translations.
     */
    public final ConversationHistoryViewModel getConversationHistoryViewModel() {
        return (ConversationHistoryViewModel) this.conversationHistoryViewModel.getValue();
    }

    /**
     * Requests an ad only when the gate passes and the ad frame inside the container has no
     * children. If an ad is already inflated there, it just makes the container visible, so
     * calling this after each translation reuses the shown ad instead of replacing it. The loader
     * reports to AdLoadCallback.INSTANCE, not directly to this fragment.
     */
    public final void loadNativeAd() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            InputConversationBinding binding = this.binding;
            f3.h(binding);
            boolean adsRemoved = prefs().isAdsRemoved();
            View adLayout = binding.nativeAdContainer;
            if (!adsRemoved && AppConstants.innerNativeEnabled) {
                List<ConversationItem> items = conversationList.getValue();
                f3.h(items);
                if (items.size() > 1) {
                    NativeAdView adView = (NativeAdView) adLayout;
                    FrameLayout adFrame = adView.getAdFrame();
                    FrameLayout adLoadingFrame = adView.getLoadingAdFrame();
                    String adName = activity.getString(R.string.inner_native);
                    int styleIndex = AppConstants.nativeAdStyle;
                    AdStyle defaultStyle = AdStyle.SEVEN_A;
                    AdStyle adStyle = styleIndex != 0 && styleIndex == 1 ? AdStyle.SEVEN_B : defaultStyle;
                    int backgroundColor = ContextColors.getColor(activity, R.color.new_ad_bg_color);
                    int headlineColor = ContextColors.getColor(activity, R.color.new_text_clr);
                    int bodyColor = ContextColors.getColor(activity, R.color.new_text_clr);
                    int actionColor = Color.parseColor(AppConstants.nativeButtonColor);
                    int actionTextColor = ContextColors.getColor(activity, R.color.white);
                    f3.h(adView);
                    f3.h(adName);
                    NativeAdConfig nativeAdConfig = new NativeAdConfig(adView, adFrame, adLoadingFrame, adStyle, adName,
                            backgroundColor, 20.0F, headlineColor, 0, 0, bodyColor, 0.8F, actionColor, actionTextColor,
                            1073372256);
                    InputConversationBinding binding1 = this.binding;
                    f3.h(binding1);
                    // Only request a new ad when none is shown yet.
                    if (((NativeAdView) binding1.nativeAdContainer).getAdFrame().getChildCount() == 0) {
                        new NativeAdLoader(activity).load(nativeAdConfig, AdLoadCallback.INSTANCE);
                        return;
                    }
                    // The frame already holds an ad view, so the existing ad is kept and only
                    // revealed.
                    adView.setVisibility(View.VISIBLE);
                    return;
                }
            }
            // Reached when ads are removed, inner native ads are off, or there is at most one row;
            // the container is hidden in each case.
            View nativeAdContainer = (NativeAdView) adLayout;
            nativeAdContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a detail dialog for one row, only when the host is MainActivity. The dialog can be
     * cancelled with back or by touching outside, has a transparent window background, and spans
     * the full width with content height. Language names and flags come from the current
     * preference indices, not from the codes stored in the row. A row recorded before a language
     * change therefore shows the new pair's labels above its old texts.
     */
    public final void showConversationDialog(ConversationItem model) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            ConversationDialogBinding dialogBinding = ConversationDialogBinding.inflate(getLayoutInflater());
            Dialog dialog = new Dialog(mainActivity);
            dialog.setContentView(dialogBinding.root);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowHelper.setBackgroundColor(Color.TRANSPARENT, window);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, applied
                // after setContentView so the window takes the full width.
                window2.setLayout(-1, -2);
            }
            dialog.show();
            ArrayList languages = AppConstants.languages;
            String inputLanguage = ((LanguageItem) languages.get(prefs().getInputLanguageIndex())).name;
            dialogBinding.tvInputLanguage.setText(inputLanguage);
            String outputLanguage = ((LanguageItem) languages.get(prefs().getOutputLanguageIndex())).name;
            dialogBinding.tvOutputLanguage.setText(outputLanguage);
            ((CircleImageView) dialogBinding.ivInputFlag)
                    .setImageResource(((LanguageItem) languages.get(prefs().getInputLanguageIndex())).flag);
            ((CircleImageView) dialogBinding.ivOutputFlag)
                    .setImageResource(((LanguageItem) languages.get(prefs().getOutputLanguageIndex())).flag);
            // Both texts come straight from the row passed in, so a placeholder row opened
            // mid-translation shows "..." on both sides.
            dialogBinding.tvInputText.setText(model.inputText);
            dialogBinding.tvOutputText.setText(model.outputText);
            ImageView btnSave = (ImageView) dialogBinding.btnSave;
            // btnSave is prepared here and gets its click action further down, after the speaker
            // and copy buttons.
            ClickTracker.prepare(btnSave);
            ImageView btnSpeaker = (ImageView) dialogBinding.btnSpeaker;
            // The speaker action receives the dialog binding, this fragment, the row and the
            // activity, so speaking from the dialog works on this row rather than on the list's
            // last entry.
            ClickTracker.setClickAction(btnSpeaker, null, null, 0L,
                    new SpeakClickAction(dialogBinding, this, model, mainActivity, 5), 7);
            ImageView btnCopy = dialogBinding.btnCopy;
            ClickTracker.setClickAction(btnCopy, null, null, 0L, new ButtonClickAction(14, dialogBinding, this), 7);
            ClickTracker.setClickAction(btnSave, null, null, 0L, ClickHandlers.SAVE, 7);
            ImageView btnDownload = dialogBinding.btnDownload;
            ClickTracker.setClickAction(btnDownload, null, null, 0L, new ButtonClickAction(15, this, model), 7);
            ClickTracker.setClickAction(btnDownload, null, null, 0L, ClickHandlers.DOWNLOAD, 7);
            AppCompatButton btnClose = (AppCompatButton) dialogBinding.btnClose;
            ClickTracker.setClickAction(btnClose, null, null, 0L, new DialogCloseAction(dialog, 4), 7);
            dialog.setOnDismissListener(new g_2(this, 5));
        }
    }

    /**
     * Refreshes the selection UI from selectedMessages and conversationList alone. With any
     * selection it shows the count, swaps the header for the selection toolbar, and marks
     * select-all exactly when the selection size equals the row count; with none it restores the
     * header. Example: 3 of 3 rows selected shows "3 Selected" with select-all marked, while 2 of
     * 3 leaves it unmarked.
     */
    public final void updateSelectionToolbar(ConversationItem model) {
        ArrayList<ConversationItem> selected = selectedMessages;
        int size = selected.size();
        if (size > 0) {
            InputConversationBinding binding1 = binding;
            f3.h(binding1);
            String selectedText = selected.size() + " Selected";
            binding1.tvSelectedCount.setText(selectedText);
            InputConversationBinding binding2 = binding;
            f3.h(binding2);
            View selectedToolBar = (ConstraintLayout) binding2.selectedToolBar;
            selectedToolBar.setVisibility(View.VISIBLE);
            InputConversationBinding binding3 = binding;
            f3.h(binding3);
            View clHeader = binding3.clHeader;
            clHeader.setVisibility(View.GONE);
            InputConversationBinding binding4 = binding;
            f3.h(binding4);
            List<ConversationItem> currentList = conversationList.getValue();
            // A null live list counts as not all selected.
            boolean areAllSelected = currentList != null && selected.size() == currentList.size();
            binding4.btnSelectAll.setSelected(areAllSelected);
        } else {
            InputConversationBinding binding5 = binding;
            f3.h(binding5);
            View selectedToolBar = (ConstraintLayout) binding5.selectedToolBar;
            selectedToolBar.setVisibility(View.GONE);
            InputConversationBinding binding6 = binding;
            f3.h(binding6);
            View clHeader = binding6.clHeader;
            clHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles only the recognizer result for request code 1000. On RESULT_OK (-1) with a non-null
     * intent, it takes the top alternative, updates offline readiness for both languages, adds a
     * placeholder row and starts translation. A cancelled or failed result, or a null intent, puts
     * both sides back into their cup layouts and leaves the lists alone.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == -1 && data != null) {
                try {
                    String spokenText;
                    ConversationItem item;
                    ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                    // No alternatives at all: the message is shown and the method returns before
                    // any flag or list is touched.
                    if (results == null || results.isEmpty()) {
                        String message = getString(R.string.no_results);
                        showMessage(message);
                        return;
                    }
                    // Only the first alternative is used, and its '#' characters are replaced with
                    // spaces before it goes any further.
                    if (StringExtensionsKt.contains((CharSequence) results.get(0), '#')) {
                        spokenText = StringExtensionsKt.replace(results.get(0), "#", " ");
                    } else {
                        spokenText = results.get(0);
                    }
                    // Every entry that fails the test against the input language writes false to
                    // the shared offline state, the offline-mode preference and inputOfflineReady.
                    // A passing entry writes true and stops the loop, so the values end up true
                    // only if a match exists. An empty offlineLanguages list writes nothing and
                    // leaves all three as they were. Example: offline list [A, B, C] with input B:
                    // A writes false, then B writes true and breaks.
                    for (LanguageItem language : (ArrayList<LanguageItem>) AppConstants.offlineLanguages) {
                        if (f3.e(language, AppConstants.languages.get(prefs().getInputLanguageIndex()))) {
                            OfflineTranslationState.offlineEnabled = true;
                            prefs().setOfflineMode(true);
                            inputOfflineReady = true;
                            break;
                        }
                        OfflineTranslationState.offlineEnabled = false;
                        prefs().setOfflineMode(false);
                        inputOfflineReady = false;
                    }
                    // The same scan for the output language, with its own ready flag. It writes
                    // the same shared offline state and preference, so after both loops those two
                    // hold the output language's result.
                    for (LanguageItem language : (ArrayList<LanguageItem>) AppConstants.offlineLanguages) {
                        if (f3.e(language, AppConstants.languages.get(prefs().getOutputLanguageIndex()))) {
                            OfflineTranslationState.offlineEnabled = true;
                            prefs().setOfflineMode(true);
                            outputOfflineReady = true;
                            break;
                        }
                        OfflineTranslationState.offlineEnabled = false;
                        prefs().setOfflineMode(false);
                        outputOfflineReady = false;
                    }
                    f3.h(spokenText);
                    // Text that trims to nothing, such as a run of spaces, is rejected here. This
                    // happens after the offline flags and preference have already been written.
                    if (StringExtensionsKt.trim(spokenText).toString().length() <= 0) {
                        String message = getResources().getString(R.string.no_text);
                        showMessage(message);
                        return;
                    }
                    // Marked before the placeholder appears; translation has not been requested
                    // yet.
                    translationPending = true;
                    long currentTimeMillis = System.currentTimeMillis();
                    // Placeholder item shown until the translation arrives.
                    if (inputIsSource) {
                        // The placeholder uses "..." for both texts and the codes of the current
                        // direction, source first and target second, with the target language's
                        // ttsSupported flag. The argument layout matches the finished item built
                        // in addTranslatedItem.
                        ArrayList languages = AppConstants.languages;
                        item = new ConversationItem(0L, "...", "...",
                                ((LanguageItem) languages.get(prefs().getInputLanguageIndex())).code,
                                ((LanguageItem) languages.get(prefs().getOutputLanguageIndex())).code,
                                Boolean.valueOf(inputIsSource),
                                Boolean.valueOf(((LanguageItem) languages.get(prefs().getOutputLanguageIndex())).ttsSupported),
                                currentTimeMillis, false, 1792);
                    } else {
                        // Reversed direction: the output language's code comes first, and tts
                        // support is read from the input language.
                        ArrayList languages = AppConstants.languages;
                        item = new ConversationItem(0L, "...", "...",
                                ((LanguageItem) languages.get(prefs().getOutputLanguageIndex())).code,
                                ((LanguageItem) languages.get(prefs().getInputLanguageIndex())).code,
                                Boolean.valueOf(inputIsSource),
                                Boolean.valueOf(((LanguageItem) languages.get(prefs().getInputLanguageIndex())).ttsSupported),
                                currentTimeMillis, false, 1792);
                    }
                    // Appended to both lists, so the later removal of the last element in
                    // addTranslatedItem or updateListVisibility takes this placeholder out of
                    // each.
                    this.pendingItems.add(item);
                    LiveData<List<ConversationItem>> liveList = this.conversationList;
                    List<ConversationItem> list = liveList.getValue();
                    if (list != null) {
                        list.add(item);
                    }
                    ConversationAdapter adapter = this.adapter;
                    if (adapter != null) {
                        List<ConversationItem> items = liveList.getValue();
                        f3.h(items);
                        // The whole list is pushed to the adapter, so the placeholder row appears
                        // before the translation request starts.
                        adapter.setItems(items);
                    }
                    List<ConversationItem> list1 = liveList.getValue();
                    // With the placeholder just added, a non-null list is never empty here, which
                    // always selects the second branch and shows the RecyclerView.
                    if (list1 != null && list1.size() == 0) {
                        InputConversationBinding binding1 = this.binding;
                        f3.h(binding1);
                        View placeHolder = (ConstraintLayout) binding1.placeHolder;
                        placeHolder.setVisibility(View.VISIBLE);
                        InputConversationBinding binding2 = this.binding;
                        f3.h(binding2);
                        View rvConversation = binding2.rvConversation;
                        rvConversation.setVisibility(View.GONE);
                    } else {
                        InputConversationBinding binding1 = this.binding;
                        f3.h(binding1);
                        View placeHolder = (ConstraintLayout) binding1.placeHolder;
                        placeHolder.setVisibility(View.GONE);
                        InputConversationBinding binding2 = this.binding;
                        f3.h(binding2);
                        View rvConversation = binding2.rvConversation;
                        rvConversation.setVisibility(View.VISIBLE);
                    }
                    // The unmodified spoken text is passed on; translateText derives its own
                    // trimmed, lowercased query and keeps this original text for its callback.
                    translateText(spokenText);
                } catch (Exception e) {
                    // Failures while handling the recognition result are ignored.
                }
            } else {
                // Cancelled or failed recognition: both sides return to their cup layouts and both
                // speaking-state layouts hide, and no list entry is added.
                InputConversationBinding binding1 = this.binding;
                f3.h(binding1);
                View outputCupLayout = binding1.outputCupLayout;
                outputCupLayout.setVisibility(View.VISIBLE);
                InputConversationBinding binding2 = this.binding;
                f3.h(binding2);
                View outputCupLayoutSpeakingState = (ConstraintLayout) binding2.outputCupLayoutSpeakingState;
                outputCupLayoutSpeakingState.setVisibility(View.GONE);
                InputConversationBinding binding3 = this.binding;
                f3.h(binding3);
                View inputCupLayout = binding3.inputCupLayout;
                inputCupLayout.setVisibility(View.VISIBLE);
                InputConversationBinding binding4 = this.binding;
                f3.h(binding4);
                View inputCupLayoutSpeakingState = binding4.inputCupLayoutSpeakingState;
                inputCupLayoutSpeakingState.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates the layout and binds each view by hand. Before each lookup, missingId is set to the
     * ID about to be searched, so when a view is absent control falls out of the nesting and the
     * exception names the first missing one. The guidelines other than guideLineToolBar, both cup
     * icons, ivStartTyping, tvOne and tvTwo are only checked for presence and are not kept in the
     * binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_input_conversation, container, false);
        int missingId = R.id.bottomLayout;
        ConstraintLayout bottomLayout = (ConstraintLayout) ViewFinder.findById(R.id.bottomLayout, view);
        if (bottomLayout != null) {
            missingId = R.id.btnBack;
            ImageView btnBack = (ImageView) ViewFinder.findById(R.id.btnBack, view);
            if (btnBack != null) {
                missingId = R.id.btnBookmarked;
                ImageView btnBookmarked = (ImageView) ViewFinder.findById(R.id.btnBookmarked, view);
                if (btnBookmarked != null) {
                    missingId = R.id.btnCross;
                    ImageView btnCross = (ImageView) ViewFinder.findById(R.id.btnCross, view);
                    if (btnCross != null) {
                        missingId = R.id.btnDelete;
                        ImageView btnDelete = (ImageView) ViewFinder.findById(R.id.btnDelete, view);
                        if (btnDelete != null) {
                            missingId = R.id.btnEdit;
                            ImageView btnEdit = (ImageView) ViewFinder.findById(R.id.btnEdit, view);
                            if (btnEdit != null) {
                                missingId = R.id.btnMenu;
                                ImageView btnMenu = (ImageView) ViewFinder.findById(R.id.btnMenu, view);
                                if (btnMenu != null) {
                                    missingId = R.id.btnSelectAll;
                                    ImageView btnSelectAll = (ImageView) ViewFinder.findById(R.id.btnSelectAll, view);
                                    if (btnSelectAll != null) {
                                        missingId = R.id.btnShare;
                                        ImageView btnShare = (ImageView) ViewFinder.findById(R.id.btnShare, view);
                                        if (btnShare != null) {
                                            missingId = R.id.cl_header;
                                            ConstraintLayout clHeader = (ConstraintLayout) ViewFinder.findById(R.id.cl_header, view);
                                            if (clHeader != null) {
                                                missingId = R.id.dropdownInput;
                                                ImageView dropdownInput = (ImageView) ViewFinder.findById(R.id.dropdownInput, view);
                                                if (dropdownInput != null) {
                                                    missingId = R.id.dropdownOutput;
                                                    ImageView dropdownOutput = (ImageView) ViewFinder.findById(R.id.dropdownOutput, view);
                                                    if (dropdownOutput != null) {
                                                        missingId = R.id.guideLineBottom;
                                                        if ((Guideline) ViewFinder.findById(R.id.guideLineBottom, view) != null) {
                                                            missingId = R.id.guideLineToolBar;
                                                            Guideline guideLineToolBar = (Guideline) ViewFinder.findById(R.id.guideLineToolBar, view);
                                                            if (guideLineToolBar != null) {
                                                                missingId = R.id.guidelineFour;
                                                                if ((Guideline) ViewFinder.findById(R.id.guidelineFour, view) != null) {
                                                                    missingId = R.id.guidelineOne;
                                                                    if ((Guideline) ViewFinder.findById(R.id.guidelineOne, view) != null) {
                                                                        missingId = R.id.guidelineThree;
                                                                        if ((Guideline) ViewFinder.findById(R.id.guidelineThree, view) != null) {
                                                                            missingId = R.id.guidelineTwo;
                                                                            if ((Guideline) ViewFinder.findById(R.id.guidelineTwo, view) != null) {
                                                                                missingId = R.id.inputCupLayout;
                                                                                ConstraintLayout inputCupLayout = (ConstraintLayout) ViewFinder.findById(R.id.inputCupLayout, view);
                                                                                if (inputCupLayout != null) {
                                                                                missingId = R.id.inputCupLayoutSpeakingState;
                                                                                ConstraintLayout inputCupLayoutSpeakingState = (ConstraintLayout) ViewFinder.findById(R.id.inputCupLayoutSpeakingState, view);
                                                                                if (inputCupLayoutSpeakingState != null) {
                                                                                missingId = R.id.inputLottie;
                                                                                LottieAnimationView inputLottie = (LottieAnimationView) ViewFinder.findById(R.id.inputLottie, view);
                                                                                if (inputLottie != null) {
                                                                                missingId = R.id.inputSelectionLang;
                                                                                ConstraintLayout inputSelectionLang = (ConstraintLayout) ViewFinder.findById(R.id.inputSelectionLang, view);
                                                                                if (inputSelectionLang != null) {
                                                                                missingId = R.id.ivCupIcon;
                                                                                if ((ImageView) ViewFinder.findById(R.id.ivCupIcon, view) != null) {
                                                                                missingId = R.id.ivCupIconOutput;
                                                                                if ((ImageView) ViewFinder.findById(R.id.ivCupIconOutput, view) != null) {
                                                                                missingId = R.id.ivInputFlag;
                                                                                ImageView ivInputFlag = (ImageView) ViewFinder.findById(R.id.ivInputFlag, view);
                                                                                if (ivInputFlag != null) {
                                                                                missingId = R.id.ivOutputFlag;
                                                                                ImageView ivOutputFlag = (ImageView) ViewFinder.findById(R.id.ivOutputFlag, view);
                                                                                if (ivOutputFlag != null) {
                                                                                missingId = R.id.ivStartTyping;
                                                                                if ((ImageView) ViewFinder.findById(R.id.ivStartTyping, view) != null) {
                                                                                missingId = R.id.nativeAdContainer;
                                                                                NativeAdView nativeAdContainer = (NativeAdView) ViewFinder.findById(R.id.nativeAdContainer, view);
                                                                                if (nativeAdContainer != null) {
                                                                                missingId = R.id.outputCupLayout;
                                                                                ConstraintLayout outputCupLayout = (ConstraintLayout) ViewFinder.findById(R.id.outputCupLayout, view);
                                                                                if (outputCupLayout != null) {
                                                                                missingId = R.id.outputCupLayoutSpeakingState;
                                                                                ConstraintLayout outputCupLayoutSpeakingState = (ConstraintLayout) ViewFinder.findById(R.id.outputCupLayoutSpeakingState, view);
                                                                                if (outputCupLayoutSpeakingState != null) {
                                                                                missingId = R.id.outputLottie;
                                                                                LottieAnimationView outputLottie = (LottieAnimationView) ViewFinder.findById(R.id.outputLottie, view);
                                                                                if (outputLottie != null) {
                                                                                missingId = R.id.outputSelectionLang;
                                                                                ConstraintLayout outputSelectionLang = (ConstraintLayout) ViewFinder.findById(R.id.outputSelectionLang, view);
                                                                                if (outputSelectionLang != null) {
                                                                                missingId = R.id.placeHolder;
                                                                                ConstraintLayout placeHolder = (ConstraintLayout) ViewFinder.findById(R.id.placeHolder, view);
                                                                                if (placeHolder != null) {
                                                                                missingId = R.id.rvConversation;
                                                                                RecyclerView rvConversation = (RecyclerView) ViewFinder.findById(R.id.rvConversation, view);
                                                                                if (rvConversation != null) {
                                                                                missingId = R.id.selectedToolBar;
                                                                                ConstraintLayout selectedToolBar = (ConstraintLayout) ViewFinder.findById(R.id.selectedToolBar, view);
                                                                                if (selectedToolBar != null) {
                                                                                missingId = R.id.tvConversationTitle;
                                                                                TextView tvConversationTitle = (TextView) ViewFinder.findById(R.id.tvConversationTitle, view);
                                                                                if (tvConversationTitle != null) {
                                                                                missingId = R.id.tvInput;
                                                                                TextView tvInput = (TextView) ViewFinder.findById(R.id.tvInput, view);
                                                                                if (tvInput != null) {
                                                                                missingId = R.id.tvOne;
                                                                                if ((TextView) ViewFinder.findById(R.id.tvOne, view) != null) {
                                                                                missingId = R.id.tvOutput;
                                                                                TextView tvOutput = (TextView) ViewFinder.findById(R.id.tvOutput, view);
                                                                                if (tvOutput != null) {
                                                                                missingId = R.id.tvSelectedCount;
                                                                                TextView tvSelectedCount = (TextView) ViewFinder.findById(R.id.tvSelectedCount, view);
                                                                                if (tvSelectedCount != null) {
                                                                                missingId = R.id.tvTwo;
                                                                                if ((TextView) ViewFinder.findById(R.id.tvTwo, view) != null) {
                                                                                missingId = R.id.view;
                                                                                View divider = ViewFinder.findById(R.id.view, view);
                                                                                if (divider != null) {
                                                                                // The inflated root must be a ConstraintLayout, or
                                                                                // this cast throws ClassCastException. The
                                                                                // constructor's argument order must match
                                                                                // InputConversationBinding field for field.
                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                binding = new InputConversationBinding(root,
                                                                                        bottomLayout, btnBack, btnBookmarked, btnCross, btnDelete,
                                                                                        btnEdit, btnMenu, btnSelectAll, btnShare, clHeader,
                                                                                        dropdownInput, dropdownOutput, guideLineToolBar, inputCupLayout,
                                                                                        inputCupLayoutSpeakingState, inputLottie, inputSelectionLang, ivInputFlag,
                                                                                        ivOutputFlag, nativeAdContainer, outputCupLayout, outputCupLayoutSpeakingState,
                                                                                        outputLottie, outputSelectionLang, placeHolder, rvConversation,
                                                                                        selectedToolBar, tvConversationTitle, tvInput, tvOutput, tvSelectedCount,
                                                                                        divider);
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
        // Reached only after a lookup returned null. getResourceName turns missingId into a
        // readable resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Stops any speech still playing when the fragment leaves the foreground, including a
     * translation spoken automatically by addTranslatedItem.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (textToSpeech().isSpeaking()) {
            textToSpeech().stop();
        }
    }

    /**
     * Order matters here. The fragment registers as ad callback, requests an ad and sets the
     * language labels. Next, the adapter is created and attached to the RecyclerView, and any
     * existing rows are pushed to it only after both exist. Click handlers are attached only when
     * the host is MainActivity, while list restoration, title and styling run for any host.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyApplication application = MyApplication.instance;
        // A plain field assignment, so whichever object is assigned to the registry last receives
        // the ad callbacks.
        AdCallbackRegistry.getInstance().callback = this;
        // Runs before the adapter exists; loadNativeAd reads only the binding and
        // conversationList, so it does not need the adapter.
        loadNativeAd();
        updateLanguageViews();
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MainActivity) {
            InputConversationBinding binding = this.binding;
            f3.h(binding);
            // The back press and the back button both use ConversationClickAction built from the
            // same fragment, activity and binding, with different selector values.
            setBackPressedAction(new ConversationClickAction(this, activity, binding, 0));
            ImageView btnBack = binding.btnBack;
            // Only the back button passes the activity and an analytics name,
            // "conversation_back_clicked"; every other handler passes null for both.
            ClickTracker.setClickAction(btnBack, activity, "conversation_back_clicked", 0L,
                    new ConversationClickAction(this, activity, binding, 1), 4);
            ImageView btnBookmarked = binding.btnBookmarked;
            ClickTracker.setClickAction(btnBookmarked, null, null, 0L, new SelectionClickAction(this, binding, 2), 7);
            ConstraintLayout inputSelectionLang = binding.inputSelectionLang;
            ClickTracker.setClickAction(inputSelectionLang, null, null, 0L, new ToolbarClickAction(this, activity, 1), 7);
            ConstraintLayout outputSelectionLang = (ConstraintLayout) binding.outputSelectionLang;
            ClickTracker.setClickAction(outputSelectionLang, null, null, 0L, new ToolbarClickAction(this, activity, 2), 7);
            ConstraintLayout inputCupLayout = binding.inputCupLayout;
            ClickTracker.setClickAction(inputCupLayout, null, null, 0L,
                    new ConversationClickAction(this, activity, binding, 2), 7);
            ConstraintLayout outputCupLayout = binding.outputCupLayout;
            ClickTracker.setClickAction(outputCupLayout, null, null, 0L,
                    new ConversationClickAction(this, activity, binding, 3), 7);
            ImageView btnEdit = binding.btnEdit;
            ClickTracker.setClickAction(btnEdit, null, null, 0L, new ToolbarClickAction(this, activity, 3), 7);
            ImageView btnMenu = binding.btnMenu;
            ClickTracker.setClickAction(btnMenu, null, null, 0L, new ToolbarClickAction(this, activity, 4), 7);
            ImageView btnCross = binding.btnCross;
            ClickTracker.setClickAction(btnCross, null, null, 0L, new SelectionClickAction(this, binding, 0), 7);
            ImageView btnSelectAll = binding.btnSelectAll;
            ClickTracker.setClickAction(btnSelectAll, null, null, 0L, new SelectionClickAction(this, binding, 1), 7);
            ImageView btnDelete = binding.btnDelete;
            ClickTracker.setClickAction(btnDelete, null, null, 0L, new ToolbarClickAction(this, activity, 0), 7);
            ImageView btnShare = binding.btnShare;
            ClickTracker.setClickAction(btnShare, null, null, 0L, new ShareClickAction(this, 0), 7);
        }
        Context context = requireContext();
        // A new adapter is built on every view creation; the rows themselves live in
        // conversationList and are handed over below.
        this.adapter = new ConversationAdapter(context, this, this);
        InputConversationBinding binding1 = this.binding;
        f3.h(binding1);
        x_2 rvCallback = new x_2(this, 1);
        binding1.rvConversation.g(rvCallback);
        InputConversationBinding binding2 = this.binding;
        f3.h(binding2);
        binding2.rvConversation.setAdapter(this.adapter);
        LiveData<List<ConversationItem>> liveList = this.conversationList;
        List<ConversationItem> list = liveList.getValue();
        // Rows kept in conversationList survive view recreation because the list belongs to the
        // fragment. A non-empty list is pushed to the new adapter, and the ad container follows
        // the same more-than-two rule as updateListVisibility.
        if (list != null && list.size() == 0) {
            InputConversationBinding binding3 = this.binding;
            f3.h(binding3);
            View placeHolder = (ConstraintLayout) binding3.placeHolder;
            placeHolder.setVisibility(View.VISIBLE);
            InputConversationBinding binding4 = this.binding;
            f3.h(binding4);
            View rvConversation = binding4.rvConversation;
            rvConversation.setVisibility(View.GONE);
        } else {
            List<ConversationItem> items = liveList.getValue();
            if (items != null) {
                ConversationAdapter adapter = this.adapter;
                if (adapter != null) {
                    adapter.setItems(items);
                }
            }
            InputConversationBinding binding3 = this.binding;
            f3.h(binding3);
            View placeHolder = (ConstraintLayout) binding3.placeHolder;
            placeHolder.setVisibility(View.GONE);
            InputConversationBinding binding4 = this.binding;
            f3.h(binding4);
            View rvConversation = binding4.rvConversation;
            rvConversation.setVisibility(View.VISIBLE);
            List<ConversationItem> shownItems = liveList.getValue();
            Integer count;
            if (shownItems != null) {
                count = shownItems.size();
            } else {
                count = null;
            }
            f3.h(count);
            if (count.intValue() > 2) {
                InputConversationBinding binding5 = this.binding;
                f3.h(binding5);
                View nativeAdContainer = (NativeAdView) binding5.nativeAdContainer;
                nativeAdContainer.setVisibility(View.VISIBLE);
            } else {
                InputConversationBinding binding5 = this.binding;
                f3.h(binding5);
                View nativeAdContainer = (NativeAdView) binding5.nativeAdContainer;
                nativeAdContainer.setVisibility(View.GONE);
            }
        }
        // The title is the new_conversation string alone when the saved count is 0. Otherwise the
        // count follows in parentheses; for example, a count of 4 gives the string followed by "
        // (4)". showSaveDialog builds the same text as its default.
        if (prefs().getConversationCount() == 0) {
            InputConversationBinding binding3 = this.binding;
            f3.h(binding3);
            String title = String.valueOf(getString(R.string.new_conversation));
            binding3.tvConversationTitle.setText(title);
        } else {
            InputConversationBinding binding3 = this.binding;
            f3.h(binding3);
            String title = getString(R.string.new_conversation) + " (" + prefs().getConversationCount() + ")";
            binding3.tvConversationTitle.setText(title);
        }
        // Styling is applied to the dropdown arrows and flag images on every view creation, after
        // the labels were set by updateLanguageViews.
        InputConversationBinding binding3 = this.binding;
        f3.h(binding3);
        ImageView dropdownInput = binding3.dropdownInput;
        ViewStyles.styleDropdown(dropdownInput);
        InputConversationBinding binding4 = this.binding;
        f3.h(binding4);
        ImageView dropdownOutput = binding4.dropdownOutput;
        ViewStyles.styleDropdown(dropdownOutput);
        InputConversationBinding binding5 = this.binding;
        f3.h(binding5);
        ImageView ivInputFlag = binding5.ivInputFlag;
        ViewStyles.styleFlag(ivInputFlag);
        InputConversationBinding binding6 = this.binding;
        f3.h(binding6);
        ImageView ivOutputFlag = binding6.ivOutputFlag;
        ViewStyles.styleFlag(ivOutputFlag);
        // The flag is cleared before saving, so the save runs once. It uses the title just set
        // above, and the result goes to a HistoryCallback bound to this fragment.
        if (historyPending) {
            historyPending = false;
            ConversationHistoryViewModel model = getConversationHistoryViewModel();
            InputConversationBinding binding7 = this.binding;
            f3.h(binding7);
            model.saveConversation(binding7.tvConversationTitle.getText().toString(), new HistoryCallback(this, 2));
        }
        // Logged on every view creation, including recreation after the view was destroyed.
        logScreen("input_conversation");
    }

    /**
     * Appends without checking for an existing entry, then shows the count and the selection
     * toolbar, hides the header and redraws every row with notifyDataSetChanged. Unlike
     * updateSelectionToolbar, it leaves the select-all button's selected state untouched.
     */
    public final void addToSelection(ConversationItem item) {
        ArrayList<ConversationItem> selected = selectedMessages;
        selected.add(item);
        InputConversationBinding binding1 = binding;
        f3.h(binding1);
        String selectedText = selected.size() + " Selected";
        binding1.tvSelectedCount.setText(selectedText);
        InputConversationBinding binding2 = binding;
        f3.h(binding2);
        View selectedToolBar = (ConstraintLayout) binding2.selectedToolBar;
        selectedToolBar.setVisibility(View.VISIBLE);
        InputConversationBinding binding3 = binding;
        f3.h(binding3);
        View clHeader = binding3.clHeader;
        clHeader.setVisibility(View.GONE);
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Labels and flags come from AppConstants.displayLanguages, while translation reads
     * AppConstants.languages using the same preference indices. The two lists must line up entry
     * for entry, and an index beyond displayLanguages throws IndexOutOfBoundsException.
     */
    public final void updateLanguageViews() {
        InputConversationBinding binding = this.binding;
        f3.h(binding);
        ArrayList languages = AppConstants.displayLanguages;
        String inputName = ((LanguageItem) languages.get(prefs().getInputLanguageIndex())).name;
        binding.tvInput.setText(inputName);
        String outputName = ((LanguageItem) languages.get(prefs().getOutputLanguageIndex())).name;
        binding.tvOutput.setText(outputName);
        int inputFlag = ((LanguageItem) languages.get(prefs().getInputLanguageIndex())).flag;
        binding.ivInputFlag.setImageResource(inputFlag);
        int outputFlag = ((LanguageItem) languages.get(prefs().getOutputLanguageIndex())).flag;
        binding.ivOutputFlag.setImageResource(outputFlag);
    }

    /**
     * Shows a cancelable bottom sheet but deletes nothing itself. The delete button's action
     * receives the position, the list, this fragment, the activity and the sheet, so any removal
     * and closing is done there.
     */
    public final void showDeleteSheet(MainActivity activity, List list, int position) {
        SheetDeleteBinding sheetBinding = SheetDeleteBinding.inflate(getLayoutInflater());
        SheetDialog sheetDialog = new SheetDialog(activity, R.style.AppBottomSheetDialogTheme);
        sheetDialog.setContentView(sheetBinding.root);
        sheetDialog.setCancelable(true);
        sheetDialog.show();
        AppCompatButton btnDelete = sheetBinding.btnDelete;
        ClickTracker.setClickAction(btnDelete, null, null, 0L,
                new DeleteClickAction(position, list, this, activity, sheetDialog), 7);
        ImageView btnCross = sheetBinding.btnCross;
        ClickTracker.setClickAction(btnCross, null, null, 0L, new BottomSheetDismissAction(sheetDialog, 6), 7);
    }

    /**
     * Only the labels and flags are refreshed; rows already in the list and a translation already
     * in flight keep the codes they were built with.
     */
    @Override
    public final void onLanguageChanged() {
        updateLanguageViews();
    }

    /**
     * Turns a successful translation into the final row. It may speak the translation, builds the
     * item for the current direction, and swaps it in for the trailing placeholder in both lists
     * and in the adapter. It then refreshes the ad and the scroll position, and saves the row.
     * Everything after the item is built runs inside a try whose failures are dropped, so a failed
     * save still leaves the row on screen.
     */
    public final void addTranslatedItem(String source, String translated) {
        // A missing autoSpeak preference counts as on. The trimmed translation is spoken in the
        // target language of the current direction, and only when that language is marked
        // ttsSupported.
        if (prefs().preferences.getBoolean("autoSpeak", true)) {
            if (inputIsSource) {
                ArrayList languages = AppConstants.languages;
                if (((LanguageItem) languages.get(prefs().getOutputLanguageIndex())).ttsSupported) {
                    speak(StringExtensionsKt.trim(translated).toString(),
                            ((LanguageItem) languages.get(prefs().getOutputLanguageIndex())).code);
                }
            } else {
                ArrayList languages = AppConstants.languages;
                if (((LanguageItem) languages.get(prefs().getInputLanguageIndex())).ttsSupported) {
                    speak(StringExtensionsKt.trim(translated).toString(),
                            ((LanguageItem) languages.get(prefs().getInputLanguageIndex())).code);
                }
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        ConversationItem item;
        // Only the side that was speaking returns to its cup layout, whereas the error paths in
        // onTranslationResult reset both sides.
        if (inputIsSource) {
            InputConversationBinding binding1 = this.binding;
            f3.h(binding1);
            View inputCupLayout = binding1.inputCupLayout;
            inputCupLayout.setVisibility(View.VISIBLE);
            InputConversationBinding binding2 = this.binding;
            f3.h(binding2);
            View inputCupLayoutSpeakingState = binding2.inputCupLayoutSpeakingState;
            inputCupLayoutSpeakingState.setVisibility(View.GONE);
            ArrayList languages = AppConstants.languages;
            item = new ConversationItem(0L, source, translated,
                    ((LanguageItem) languages.get(prefs().getInputLanguageIndex())).code,
                    ((LanguageItem) languages.get(prefs().getOutputLanguageIndex())).code,
                    Boolean.valueOf(inputIsSource),
                    Boolean.valueOf(((LanguageItem) languages.get(prefs().getOutputLanguageIndex())).ttsSupported),
                    currentTimeMillis, false, 1792);
        } else {
            InputConversationBinding binding1 = this.binding;
            f3.h(binding1);
            View outputCupLayout = binding1.outputCupLayout;
            outputCupLayout.setVisibility(View.VISIBLE);
            InputConversationBinding binding2 = this.binding;
            f3.h(binding2);
            View outputCupLayoutSpeakingState = (ConstraintLayout) binding2.outputCupLayoutSpeakingState;
            outputCupLayoutSpeakingState.setVisibility(View.GONE);
            ArrayList languages = AppConstants.languages;
            item = new ConversationItem(0L, source, translated,
                    ((LanguageItem) languages.get(prefs().getOutputLanguageIndex())).code,
                    ((LanguageItem) languages.get(prefs().getInputLanguageIndex())).code,
                    Boolean.valueOf(inputIsSource),
                    Boolean.valueOf(((LanguageItem) languages.get(prefs().getInputLanguageIndex())).ttsSupported),
                    currentTimeMillis, false, 1792);
        }
        // Cleared before the list edits, so it reads false even if an edit below throws and is
        // swallowed.
        translationPending = false;
        ArrayList<ConversationItem> pendingItems = this.pendingItems;
        LiveData<List<ConversationItem>> liveList = this.conversationList;
        try {
            // Replace the trailing placeholder with the translated item.
            List<ConversationItem> list = liveList.getValue();
            Integer count;
            if (list != null) {
                count = list.size();
            } else {
                count = null;
            }
            f3.h(count);
            // Worked example: the live list [A, placeholder] has size 2, so index 1 is removed
            // from pendingItems and then from the live list, leaving [A]. The new item is then
            // appended to both, giving [A, item].
            pendingItems.remove(count.intValue() - 1);
            List<ConversationItem> list1 = liveList.getValue();
            if (list1 != null) {
                List<ConversationItem> list2 = liveList.getValue();
                Integer count1;
                if (list2 != null) {
                    count1 = list2.size();
                } else {
                    count1 = null;
                }
                f3.h(count1);
                list1.remove(count1.intValue() - 1);
            }
            List<ConversationItem> list2 = liveList.getValue();
            if (list2 != null) {
                list2.add(item);
            }
            pendingItems.add(item);
            ConversationAdapter adapter = this.adapter;
            if (adapter != null) {
                List<ConversationItem> list3 = liveList.getValue();
                Integer count1;
                if (list3 != null) {
                    count1 = list3.size();
                } else {
                    count1 = null;
                }
                f3.h(count1);
                // The adapter's own items list is patched at the same last index, and only that
                // row is rebound. The bounds checks skip the patch when the adapter holds fewer
                // rows than the live list, for example an empty list giving index -1.
                int lastIndex = count1.intValue() - 1;
                if (lastIndex >= 0) {
                    ArrayList adapterItems = adapter.items;
                    if (lastIndex < adapterItems.size()) {
                        adapterItems.set(lastIndex, item);
                        adapter.notifyItemChanged(lastIndex);
                    }
                }
            }
            // Called again because a finished row can lift the count above one, the threshold for
            // requesting an ad.
            loadNativeAd();
            InputConversationBinding binding1 = this.binding;
            f3.h(binding1);
            RecyclerView rvConversation = binding1.rvConversation;
            List<ConversationItem> list3 = liveList.getValue();
            Integer count1;
            if (list3 != null) {
                count1 = list3.size();
            } else {
                count1 = null;
            }
            f3.h(count1);
            rvConversation.a0(count1.intValue() - 1);
            // A conversationId of -1 means no history record exists yet. In that case a
            // SaveConversationBlock is scheduled on the history model's scope with
            // CoroutineDispatchers.background, carrying the current title and a
            // SaveCompletionCallback that holds this item. Otherwise the item is copied field for
            // field with the existing conversationId appended and inserted through the
            // conversation view model.
            if (getConversationHistoryViewModel().conversationId == -1L) {
                ConversationHistoryViewModel model = getConversationHistoryViewModel();
                InputConversationBinding binding2 = this.binding;
                f3.h(binding2);
                String title = binding2.tvConversationTitle.getText().toString();
                SaveCompletionCallback callback = new SaveCompletionCallback(this, item, 2);
                c4_2.X(ViewModelScopes.get(model), CoroutineDispatchers.background, 0,
                        new SaveConversationBlock(callback, model, title, null), 2);
            } else {
                ((ConversationViewModel) conversationViewModel.getValue())
                        .insert(new ConversationItem(item.id, item.inputText, item.outputText, item.inputLanguage,
                                item.outputLanguage, item.isInput, item.ttsAvailable, item.timestamp, item.bookmarked,
                                item.pinned, getConversationHistoryViewModel().conversationId));
            }
        } catch (Exception e) {
            // Failures while updating the list or saving are ignored.
        }
    }

    /**
     * Builds the save-title dialog with the same missing-view guard as onCreateView. It prefills
     * the default title, puts the cursor at its end and attaches a text watcher plus the update,
     * cross and cancel actions. exitAfterSave is not used here; it is only forwarded to the update
     * and cancel actions.
     */
    public final void showSaveDialog(MainActivity activity, boolean exitAfterSave) {
        View view = getLayoutInflater().inflate(R.layout.conversation_save_dialog, null, false);
        int missingId = R.id.btnCancel;
        AppCompatButton btnCancel = (AppCompatButton) ViewFinder.findById(R.id.btnCancel, view);
        if (btnCancel != null) {
            missingId = R.id.btnCross;
            ImageView btnCross = (ImageView) ViewFinder.findById(R.id.btnCross, view);
            if (btnCross != null) {
                missingId = R.id.btnUpdate;
                AppCompatButton btnUpdate = (AppCompatButton) ViewFinder.findById(R.id.btnUpdate, view);
                if (btnUpdate != null) {
                    missingId = R.id.etInputText;
                    EditText etInputText = (EditText) ViewFinder.findById(R.id.etInputText, view);
                    if (etInputText != null) {
                        missingId = R.id.etLayout;
                        ConstraintLayout etLayout = (ConstraintLayout) ViewFinder.findById(R.id.etLayout, view);
                        if (etLayout != null) {
                            missingId = R.id.simple_dialog_title;
                            TextView dialogTitle = (TextView) ViewFinder.findById(R.id.simple_dialog_title, view);
                            if (dialogTitle != null) {
                                missingId = R.id.verticalView;
                                ImageView verticalView = (ImageView) ViewFinder.findById(R.id.verticalView, view);
                                if (verticalView != null) {
                                    android.support.v4.media.b_2 dialogBinding = new android.support.v4.media.b_2(
                                            (ConstraintLayout) view, btnCancel, btnCross, btnUpdate, etInputText, etLayout,
                                            dialogTitle, verticalView, 1);
                                    // Same window setup as the detail dialog: cancelable,
                                    // transparent background, full width and content height.
                                    Dialog dialog = new Dialog(activity);
                                    dialog.setContentView(dialogBinding.a());
                                    dialog.setCancelable(true);
                                    dialog.setCanceledOnTouchOutside(true);
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        WindowHelper.setBackgroundColor(Color.TRANSPARENT, window);
                                    }
                                    Window window2 = dialog.getWindow();
                                    if (window2 != null) {
                                        window2.setLayout(-1, -2);
                                    }
                                    dialog.show();
                                    ((EditText) dialogBinding.f).requestFocus();
                                    // The default title mirrors the header title from
                                    // onViewCreated: the bare string for a count of 0, otherwise
                                    // the string followed by the count in parentheses.
                                    if (prefs().getConversationCount() == 0) {
                                        ((EditText) dialogBinding.f).setText(String.valueOf(getString(R.string.new_conversation)));
                                    } else {
                                        ((EditText) dialogBinding.f).setText(
                                                getString(R.string.new_conversation) + " (" + prefs().getConversationCount() + ")");
                                    }
                                    EditText titleInput = (EditText) dialogBinding.f;
                                    // Moving the selection to the text length places the cursor
                                    // after the prefilled title, so typing appends rather than
                                    // overwrites.
                                    titleInput.setSelection(titleInput.getText().toString().length());
                                    ImageView crossButton = (ImageView) dialogBinding.d;
                                    ClickTracker.prepareCross(crossButton);
                                    ((EditText) dialogBinding.f).addTextChangedListener(new TextWatcherAction(dialogBinding, 2));
                                    AppCompatButton updateButton = (AppCompatButton) dialogBinding.e;
                                    ClickTracker.setClickAction(updateButton, null, null, 0L,
                                            new SaveDialogClickAction(this, dialogBinding, activity, dialog, exitAfterSave), 7);
                                    ImageView crossButton2 = (ImageView) dialogBinding.d;
                                    ClickTracker.setClickAction(crossButton2, null, null, 0L,
                                            new ServiceClickCallback(dialogBinding, 11), 7);
                                    AppCompatButton cancelButton = (AppCompatButton) dialogBinding.c;
                                    ClickTracker.setClickAction(cancelButton, null, null, 0L,
                                            new CancelClickAction(this, exitAfterSave, dialog), 7);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides the container on a failed load. No retry is made here; the next loadNativeAd call,
     * such as the one after a translation, tries again.
     */
    @Override
    public final void onNativeAdFailed() {
        InputConversationBinding binding = this.binding;
        f3.h(binding);
        View nativeAdContainer = (NativeAdView) binding.nativeAdContainer;
        nativeAdContainer.setVisibility(View.GONE);
    }

    /**
     * Reattaches the shared utteranceListener and sets a Locale built from the given code before
     * each phrase. Every phrase is sent with the same id, "utteranceId", so the listener cannot
     * tell phrases apart by id.
     */
    public final void speak(String text, String languageCode) {
        textToSpeech().setOnUtteranceProgressListener(utteranceListener);
        textToSpeech().setLanguage(new Locale(languageCode));
        textToSpeech().speak(text, 0, null, "utteranceId");
    }

    public final void translateText(String text) {
        // Offline translation is used only when both languages are downloaded.
        if (inputOfflineReady && outputOfflineReady) {
            // A null downloadedLanguages, or a missing code for either side, drops to the online
            // path below even when both ready flags are true.
            ArrayList downloaded = OfflineTranslationState.downloadedLanguages;
            if (downloaded != null) {
                ArrayList languages = AppConstants.languages;
                if (downloaded.contains(((LanguageItem) languages.get(prefs().getInputLanguageIndex())).code)) {
                    ArrayList downloadedAgain = OfflineTranslationState.downloadedLanguages;
                    if (downloadedAgain != null
                            && downloadedAgain.contains(((LanguageItem) languages.get(prefs().getOutputLanguageIndex())).code)) {
                        boolean sourceIsInput = inputIsSource;
                        ViewModelLazy offlineViewModel = translateOfflineViewModel;
                        if (sourceIsInput) {
                            TranslateOfflineViewModel viewModel = (TranslateOfflineViewModel) offlineViewModel.getValue();
                            // The query is trimmed and lowercased with Locale.ROOT, so "  Good
                            // Morning " is sent as "good morning". The TranslationCallback still
                            // receives the untouched text, which becomes the row's source.
                            String query = StringExtensionsKt.trim(text).toString().toLowerCase(Locale.ROOT);
                            viewModel.translate(query, ((LanguageItem) languages.get(prefs().getInputLanguageIndex())).code,
                                    ((LanguageItem) languages.get(prefs().getOutputLanguageIndex())).code,
                                    new TranslationCallback(this, text, 0));
                            return;
                        }
                        // Reverse offline direction: the output language is the source and the
                        // input language is the target.
                        TranslateOfflineViewModel viewModel = (TranslateOfflineViewModel) offlineViewModel.getValue();
                        String query = StringExtensionsKt.trim(text).toString().toLowerCase(Locale.ROOT);
                        viewModel.translate(query, ((LanguageItem) languages.get(prefs().getOutputLanguageIndex())).code,
                                ((LanguageItem) languages.get(prefs().getInputLanguageIndex())).code,
                                new TranslationCallback(this, text, 1));
                        return;
                    }
                }
            }
        }
        // Online path, used whenever the offline conditions above fail. The direction follows
        // inputIsSource exactly as on the offline path.
        boolean sourceIsInput = inputIsSource;
        ViewModelLazy onlineViewModel = this.translateOnlineViewModel;
        if (sourceIsInput) {
            TranslateOnlineViewModel viewModel = (TranslateOnlineViewModel) onlineViewModel.getValue();
            String query = StringExtensionsKt.trim(text).toString().toLowerCase(Locale.ROOT);
            ArrayList languages = AppConstants.languages;
            viewModel.translate(query, ((LanguageItem) languages.get(prefs().getInputLanguageIndex())).code,
                    ((LanguageItem) languages.get(prefs().getOutputLanguageIndex())).code,
                    new TranslationCallback(this, text, 2));
        } else {
            // Reverse online direction: speech was in the output language, so the input language
            // is the target.
            TranslateOnlineViewModel viewModel = (TranslateOnlineViewModel) onlineViewModel.getValue();
            String query = StringExtensionsKt.trim(text).toString().toLowerCase(Locale.ROOT);
            ArrayList languages = AppConstants.languages;
            viewModel.translate(query, ((LanguageItem) languages.get(prefs().getOutputLanguageIndex())).code,
                    ((LanguageItem) languages.get(prefs().getInputLanguageIndex())).code,
                    new TranslationCallback(this, text, 3));
        }
    }

    @Override
    public final void onLanguagesSwapped() {}
}
