/*
 * Runs a text-input translation screen. onCreateView inflates the layout, looks up each child it
 * needs and stores them in binding, throwing if any is absent. onViewCreated then prefills text
 * passed in the arguments, wires click, text and focus listeners when the host is MainActivity,
 * fills the language labels and flags, and starts in the placeholder state. Language names and
 * flags come from AppConstants.LANGUAGES at the indices held by the language selection, and
 * setPlaceholderState switches between the empty placeholder and the translated card. Speech
 * results arrive through onActivityResult and are inserted at the cursor, while the lifecycle
 * methods stop text-to-speech and switch the window's soft-input mode.
 */
package com.torrovel.languagetranslate.new_ui.presentation.input_text;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import viewmodelfactory.FragmentViewModels;

import com.airbnb.lottie.LottieAnimationView;
import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.new_ui.presentation.bookmarks.viewmodels.BookmarkTextViewModel;
import com.torrovel.languagetranslate.new_ui.presentation.history.viewmodels.TextHistoryViewModel;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.torrovel.languagetranslate.ui.home.viewmodels.TranslateOfflineViewModel;
import com.torrovel.languagetranslate.ui.home.viewmodels.TranslateOnlineViewModel;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.content.ContextCompat;

import databinding.FragmentInputTextBinding;

import text.TextContainsKt;

import java.util.ArrayList;

import kotlin.LazyKt;

import models.LanguageItem;

import owners.FragmentProvider;

import feedback.FocusChangeListener;
import screens.TextWatcherAdapter;
import screens.TranslateBaseFragment;
import dispatch.ViewClickAction;

import elvania.callbacks.LazyInitializer;

import refresh.InputTextRefresher;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import views.ViewFinder;

import tracking.ActivityWatcher;
import app.ui.helpers2.ClickTracker;

import common.AppConstants;

import base.BaseFragment;

import ui.ViewUtils;

import actions.ActionRunnable;

import factories.ExtrasProducer;
import viewmodelproducers.FactoryProducer;
import viewmodelproducers.StoreProducer;

import kotlin.jvm.internal.Reflection;

import callbacks.ServiceClickCallback;

import a2.ButtonClickAction;

/**
 * Implementing InputTextRefresher lets other code call refreshInputText to reload the language row
 * and push the current text through the input's listeners again.
 */
public final class InputTextFragment extends TranslateBaseFragment implements InputTextRefresher {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set only at the end of onCreateView, after every required view has been found; every other
     * method here reads it, so none of them may run before onCreateView has returned.
     */
    public FragmentInputTextBinding binding;
    public boolean placeholderShown;
    /**
     * A ViewModelLazy creates its view model on the first getValue call, not in the constructor,
     * so building the fragment does not touch any view model.
     */
    public final ViewModelLazy translateOnlineViewModel;
    public final ViewModelLazy translateOfflineViewModel;
    public final ViewModelLazy textHistoryViewModel;
    public final ViewModelLazy bookmarkTextViewModel;

    public InputTextFragment() {
        // Each view model is resolved lazily from its owner
        FragmentProvider onlineOwner = new FragmentProvider(this, 5);
        // NONE means the owner lazies below are not synchronized, so they should be read only from
        // one thread, which is normally the main thread where fragment view models are used.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // The store, extras and factory producers all read the same owner lazy, so the owner is
        // computed once and all three use that same instance.
        Lazy onlineOwnerLazy = LazyKt.lazy(mode, new LazyInitializer(onlineOwner, 20));
        // getOrCreateKotlinClass supplies the Kotlin class that tells the lazy which view model
        // type to build from the store and factory.
        translateOnlineViewModel = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TranslateOnlineViewModel.class),
                new StoreProducer(onlineOwnerLazy, 19), new ExtrasProducer(onlineOwnerLazy, 19),
                new FactoryProducer(this, onlineOwnerLazy, 20));
        // The offline, history and bookmark view models repeat the same pattern, each with its own
        // owner lazy, so each owner is resolved independently of the others.
        FragmentProvider offlineOwner = new FragmentProvider(this, 6);
        Lazy offlineOwnerLazy = LazyKt.lazy(mode, new LazyInitializer(offlineOwner, 21));
        translateOfflineViewModel = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TranslateOfflineViewModel.class),
                new StoreProducer(offlineOwnerLazy, 20), new ExtrasProducer(offlineOwnerLazy, 20),
                new FactoryProducer(this, offlineOwnerLazy, 17));
        FragmentProvider historyOwner = new FragmentProvider(this, 3);
        Lazy historyOwnerLazy = LazyKt.lazy(mode, new LazyInitializer(historyOwner, 18));
        textHistoryViewModel = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TextHistoryViewModel.class),
                new StoreProducer(historyOwnerLazy, 17), new ExtrasProducer(historyOwnerLazy, 17),
                new FactoryProducer(this, historyOwnerLazy, 18));
        FragmentProvider bookmarkOwner = new FragmentProvider(this, 4);
        Lazy bookmarkOwnerLazy = LazyKt.lazy(mode, new LazyInitializer(bookmarkOwner, 19));
        bookmarkTextViewModel = FragmentViewModels.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BookmarkTextViewModel.class),
                new StoreProducer(bookmarkOwnerLazy, 18), new ExtrasProducer(bookmarkOwnerLazy, 18),
                new FactoryProducer(this, bookmarkOwnerLazy, 19));
    }

    /**
     * The first call creates the history view model through its lazy, and later calls return that
     * same instance. The cast is needed because the ViewModelLazy field is declared without a type
     * argument.
     */
    public final TextHistoryViewModel getTextHistoryViewModel() {
        return (TextHistoryViewModel) this.textHistoryViewModel.getValue();
    }

    /**
     * Focuses the input and shows the keyboard, then copies the current language pair into both
     * language rows. The input index fills tvInput, tvInputLangBottom, inputFlag and
     * inputFlagBottom, and the output index fills tvOutput, tvOutputLangBottom, outputFlag and
     * outputFlagBottom. An index outside LANGUAGES makes ArrayList.get throw
     * IndexOutOfBoundsException.
     */
    public final void updateLanguageViews() {
        FragmentInputTextBinding $this$with = this.binding;
        f3.h($this$with);
        FragmentInputTextBinding $this$updateLanguageViews_u24lambda_u240 = this.binding;
        f3.h($this$updateLanguageViews_u24lambda_u240);
        // The keyboard is shown for etInputText, so that field is given focus before
        // prepareKeyboard and showKeyboard run.
        $this$updateLanguageViews_u24lambda_u240.etInputText.requestFocus();
        FragmentActivity requireActivity = requireActivity();
        f3.i(requireActivity, "requireActivity(...)");
        prepareKeyboard(requireActivity);
        FragmentActivity requireActivity2 = requireActivity();
        f3.i(requireActivity2, "requireActivity(...)");
        EditText etInputText = $this$with.etInputText;
        f3.i(etInputText, "etInputText");
        BaseFragment.showKeyboard(etInputText, requireActivity2);
        // For example, with input index 0 and output index 3, LANGUAGES.get(0) supplies the name
        // and flag for all four input views and LANGUAGES.get(3) supplies them for all four output
        // views.
        ArrayList arrayList = AppConstants.LANGUAGES;
        $this$with.tvInput.setText(((LanguageItem) arrayList.get(getLanguageSelection().getInputIndex())).name);
        $this$with.tvInputLangBottom.setText(((LanguageItem) arrayList.get(getLanguageSelection().getInputIndex())).name);
        $this$with.tvOutputLangBottom.setText(((LanguageItem) arrayList.get(getLanguageSelection().getOutputIndex())).name);
        $this$with.outputFlagBottom.setImageResource(((LanguageItem) arrayList.get(getLanguageSelection().getOutputIndex())).flagRes);
        $this$with.tvOutput.setText(((LanguageItem) arrayList.get(getLanguageSelection().getOutputIndex())).name);
        $this$with.inputFlag.setImageResource(((LanguageItem) arrayList.get(getLanguageSelection().getInputIndex())).flagRes);
        $this$with.inputFlagBottom.setImageResource(((LanguageItem) arrayList.get(getLanguageSelection().getInputIndex())).flagRes);
        $this$with.outputFlag.setImageResource(((LanguageItem) arrayList.get(getLanguageSelection().getOutputIndex())).flagRes);
    }

    /**
     * Does nothing when the fragment is detached (getActivity returns null) or when the host is
     * not a MainActivity. With show true it shows the placeholder, hides the cross and the
     * translated card, disables the speaker, copy, full-mode and bookmark buttons and tints them
     * grey. With show false it reverses each of these and tints the buttons with the text colour.
     */
    public final void setPlaceholderState(boolean show) {
        FragmentInputTextBinding $this$with;
        FragmentActivity context = getActivity();
        if (context == null) {
            return;
        }
        if (context instanceof MainActivity) {
            if (show) {
                $this$with = this.binding;
                f3.h($this$with);
                ImageView btnCross = $this$with.btnCross;
                f3.i(btnCross, "btnCross");
                // Visibility 8 is View.GONE, which also removes the view from layout, and 0 is
                // View.VISIBLE.
                btnCross.setVisibility(8);
                ConstraintLayout placeHolderLayout = $this$with.placeHolderLayout;
                f3.i(placeHolderLayout, "placeHolderLayout");
                placeHolderLayout.setVisibility(0);
                CardView translatedLayout = $this$with.translatedLayout;
                f3.i(translatedLayout, "translatedLayout");
                translatedLayout.setVisibility(8);
                ImageView btnSpeaker = $this$with.btnSpeaker;
                btnSpeaker.setEnabled(false);
                ImageView btnCopy = $this$with.btnCopy;
                btnCopy.setEnabled(false);
                ImageView btnFullMode = $this$with.btnFullMode;
                btnFullMode.setEnabled(false);
                ImageView btnBookmark = $this$with.btnBookmark;
                btnBookmark.setEnabled(false);
                // Only the placeholder branch resets the bookmark icon; the branch for show false
                // leaves whatever icon the bookmark action last set.
                btnBookmark.setImageResource(R.drawable.initial_state_save_icon);
                btnSpeaker.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.new_home_bottom_grey_clr)));
                btnCopy.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.new_home_bottom_grey_clr)));
                btnBookmark.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.new_home_bottom_grey_clr)));
                btnFullMode.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.new_home_bottom_grey_clr)));
                return;
            }
            // Reached only when show is false, so the translated card and an enabled set of action
            // buttons are shown.
            $this$with = this.binding;
            f3.h($this$with);
            ImageView btnCross2 = $this$with.btnCross;
            f3.i(btnCross2, "btnCross");
            btnCross2.setVisibility(0);
            ConstraintLayout placeHolderLayout2 = $this$with.placeHolderLayout;
            f3.i(placeHolderLayout2, "placeHolderLayout");
            placeHolderLayout2.setVisibility(8);
            CardView translatedLayout2 = $this$with.translatedLayout;
            f3.i(translatedLayout2, "translatedLayout");
            translatedLayout2.setVisibility(0);
            ImageView btnSpeaker2 = $this$with.btnSpeaker;
            btnSpeaker2.setEnabled(true);
            ImageView btnCopy2 = $this$with.btnCopy;
            btnCopy2.setEnabled(true);
            ImageView btnFullMode2 = $this$with.btnFullMode;
            btnFullMode2.setEnabled(true);
            ImageView btnBookmark2 = $this$with.btnBookmark;
            btnBookmark2.setEnabled(true);
            btnSpeaker2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.new_text_clr)));
            btnCopy2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.new_text_clr)));
            btnBookmark2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.new_text_clr)));
            btnFullMode2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.new_text_clr)));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f3.j(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_input_text, container, false);
        // Holds the ID of the view being looked up. When a lookup returns null, the labelled break
        // skips the return with missingId still naming that view, so the exception below can
        // report it.
        int missingId;
        // Binds every child view; stops at the first one that is missing
        missing:
        {
            missingId = R.id.btnBack;
            ImageView btnBack = (ImageView) ViewFinder.findChildView(R.id.btnBack, rootView);
            if (btnBack == null) {
                break missing;
            }
            missingId = R.id.btnBookmark;
            ImageView btnBookmark = (ImageView) ViewFinder.findChildView(R.id.btnBookmark, rootView);
            if (btnBookmark == null) {
                break missing;
            }
            missingId = R.id.btnCopy;
            ImageView btnCopy = (ImageView) ViewFinder.findChildView(R.id.btnCopy, rootView);
            if (btnCopy == null) {
                break missing;
            }
            missingId = R.id.btnCross;
            ImageView btnCross = (ImageView) ViewFinder.findChildView(R.id.btnCross, rootView);
            if (btnCross == null) {
                break missing;
            }
            missingId = R.id.btnFullMode;
            ImageView btnFullMode = (ImageView) ViewFinder.findChildView(R.id.btnFullMode, rootView);
            if (btnFullMode == null) {
                break missing;
            }
            missingId = R.id.btnHistory;
            ImageView btnHistory = (ImageView) ViewFinder.findChildView(R.id.btnHistory, rootView);
            if (btnHistory == null) {
                break missing;
            }
            missingId = R.id.btnRefresh;
            ImageView btnRefresh = (ImageView) ViewFinder.findChildView(R.id.btnRefresh, rootView);
            if (btnRefresh == null) {
                break missing;
            }
            missingId = R.id.btnSpeaker;
            ImageView btnSpeaker = (ImageView) ViewFinder.findChildView(R.id.btnSpeaker, rootView);
            if (btnSpeaker == null) {
                break missing;
            }
            missingId = R.id.chatLottie;
            LottieAnimationView chatLottie = (LottieAnimationView) ViewFinder.findChildView(R.id.chatLottie, rootView);
            if (chatLottie == null) {
                break missing;
            }
            missingId = R.id.dropdownInput;
            ImageView dropdownInput = (ImageView) ViewFinder.findChildView(R.id.dropdownInput, rootView);
            if (dropdownInput == null) {
                break missing;
            }
            missingId = R.id.dropdownOutput;
            ImageView dropdownOutput = (ImageView) ViewFinder.findChildView(R.id.dropdownOutput, rootView);
            if (dropdownOutput == null) {
                break missing;
            }
            missingId = R.id.editTextView;
            ConstraintLayout editTextView = (ConstraintLayout) ViewFinder.findChildView(R.id.editTextView, rootView);
            if (editTextView == null) {
                break missing;
            }
            missingId = R.id.etInputText;
            EditText etInputText = (EditText) ViewFinder.findChildView(R.id.etInputText, rootView);
            if (etInputText == null) {
                break missing;
            }
            missingId = R.id.inputFlag;
            CircleImageView inputFlag = (CircleImageView) ViewFinder.findChildView(R.id.inputFlag, rootView);
            if (inputFlag == null) {
                break missing;
            }
            missingId = R.id.inputFlagBottom;
            CircleImageView inputFlagBottom = (CircleImageView) ViewFinder.findChildView(R.id.inputFlagBottom, rootView);
            if (inputFlagBottom == null) {
                break missing;
            }
            missingId = R.id.inputSelectionLang;
            ConstraintLayout inputSelectionLang = (ConstraintLayout) ViewFinder.findChildView(R.id.inputSelectionLang, rootView);
            if (inputSelectionLang == null) {
                break missing;
            }
            missingId = R.id.ivStartTyping;
            // ivStartTyping, languageSelectionLayout, toolbar, toolbar_title_tv, tvOne, tvTwo,
            // verticalView and verticalViewTranslated must exist, but they are not passed to the
            // binding.
            if ((ImageView) ViewFinder.findChildView(R.id.ivStartTyping, rootView) == null) {
                break missing;
            }
            missingId = R.id.languageSelectionLayout;
            if ((ConstraintLayout) ViewFinder.findChildView(R.id.languageSelectionLayout, rootView) == null) {
                break missing;
            }
            missingId = R.id.languageSwap;
            ImageView languageSwap = (ImageView) ViewFinder.findChildView(R.id.languageSwap, rootView);
            if (languageSwap == null) {
                break missing;
            }
            missingId = R.id.micInputText;
            ImageView micInputText = (ImageView) ViewFinder.findChildView(R.id.micInputText, rootView);
            if (micInputText == null) {
                break missing;
            }
            missingId = R.id.outputFlag;
            CircleImageView outputFlag = (CircleImageView) ViewFinder.findChildView(R.id.outputFlag, rootView);
            if (outputFlag == null) {
                break missing;
            }
            missingId = R.id.outputFlagBottom;
            CircleImageView outputFlagBottom = (CircleImageView) ViewFinder.findChildView(R.id.outputFlagBottom, rootView);
            if (outputFlagBottom == null) {
                break missing;
            }
            missingId = R.id.outputSelectionLang;
            ConstraintLayout outputSelectionLang = (ConstraintLayout) ViewFinder.findChildView(R.id.outputSelectionLang, rootView);
            if (outputSelectionLang == null) {
                break missing;
            }
            missingId = R.id.placeHolderLayout;
            ConstraintLayout placeHolderLayout = (ConstraintLayout) ViewFinder.findChildView(R.id.placeHolderLayout, rootView);
            if (placeHolderLayout == null) {
                break missing;
            }
            missingId = R.id.toolbar;
            if ((ConstraintLayout) ViewFinder.findChildView(R.id.toolbar, rootView) == null) {
                break missing;
            }
            missingId = R.id.toolbar_title_tv;
            if ((TextView) ViewFinder.findChildView(R.id.toolbar_title_tv, rootView) == null) {
                break missing;
            }
            missingId = R.id.translatedLayout;
            CardView translatedLayout = (CardView) ViewFinder.findChildView(R.id.translatedLayout, rootView);
            if (translatedLayout == null) {
                break missing;
            }
            missingId = R.id.tvInput;
            TextView tvInput = (TextView) ViewFinder.findChildView(R.id.tvInput, rootView);
            if (tvInput == null) {
                break missing;
            }
            missingId = R.id.tvInputLangBottom;
            TextView tvInputLangBottom = (TextView) ViewFinder.findChildView(R.id.tvInputLangBottom, rootView);
            if (tvInputLangBottom == null) {
                break missing;
            }
            missingId = R.id.tvOne;
            if ((TextView) ViewFinder.findChildView(R.id.tvOne, rootView) == null) {
                break missing;
            }
            missingId = R.id.tvOutput;
            TextView tvOutput = (TextView) ViewFinder.findChildView(R.id.tvOutput, rootView);
            if (tvOutput == null) {
                break missing;
            }
            missingId = R.id.tvOutputLangBottom;
            TextView tvOutputLangBottom = (TextView) ViewFinder.findChildView(R.id.tvOutputLangBottom, rootView);
            if (tvOutputLangBottom == null) {
                break missing;
            }
            missingId = R.id.tvTranslatedText;
            TextView tvTranslatedText = (TextView) ViewFinder.findChildView(R.id.tvTranslatedText, rootView);
            if (tvTranslatedText == null) {
                break missing;
            }
            missingId = R.id.tvTwo;
            if ((TextView) ViewFinder.findChildView(R.id.tvTwo, rootView) == null) {
                break missing;
            }
            missingId = R.id.verticalView;
            if ((ImageView) ViewFinder.findChildView(R.id.verticalView, rootView) == null) {
                break missing;
            }
            missingId = R.id.verticalViewTranslated;
            if ((ImageView) ViewFinder.findChildView(R.id.verticalViewTranslated, rootView) == null) {
                break missing;
            }
            missingId = R.id.view;
            View view = ViewFinder.findChildView(R.id.view, rootView);
            if (view == null) {
                break missing;
            }
            missingId = R.id.viewTranslated;
            View viewTranslated = ViewFinder.findChildView(R.id.viewTranslated, rootView);
            if (viewTranslated == null) {
                break missing;
            }
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;
            // binding is assigned only here, after all lookups have passed, so a failed lookup
            // throws without storing a partly filled binding.
            this.binding = new FragmentInputTextBinding(root, btnBack, btnBookmark, btnCopy, btnCross, btnFullMode,
                    btnHistory, btnRefresh, btnSpeaker, chatLottie, dropdownInput, dropdownOutput, editTextView,
                    etInputText, inputFlag, inputFlagBottom, inputSelectionLang, languageSwap, micInputText,
                    outputFlag, outputFlagBottom, outputSelectionLang, placeHolderLayout, translatedLayout, tvInput,
                    tvInputLangBottom, tvOutput, tvOutputLangBottom, tvTranslatedText, view, viewTranslated);
            f3.i(root, "getRoot(...)");
            return root;
        }
        // For example, if btnCopy is absent, the message is "Missing required view with ID: "
        // followed by the resource name that getResourceName returns, in the form
        // package:type/entry.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        f3.j(view, "view");
        // Calls the parent first, then prefills text, binds the dropdowns, wires listeners, and
        // finally fills the language row and shows the placeholder.
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity it = getActivity();
        if (it != null && (it instanceof MainActivity)) {
            ActivityWatcher.attach(it, new ActionRunnable(22, this, it));
        }
        Bundle bBundle = getArguments();
        // getArguments may be null, so each read falls back to null rather than calling getString
        // on a missing bundle.
        boolean equals = f3.e(bBundle != null ? bBundle.getString("come_from") : null, "file_translation");
        if (equals) {
            FragmentInputTextBinding $this$onViewCreated_u24lambda_u244 = this.binding;
            f3.h($this$onViewCreated_u24lambda_u244);
            Bundle bundle = getArguments();
            String string = bundle != null ? bundle.getString("file_text") : null;
            // This text is set before the text watcher is added further down, so the prefill does
            // not pass through that watcher.
            $this$onViewCreated_u24lambda_u244.etInputText.setText(string);
        }
        FragmentInputTextBinding $this$onViewCreated_u24lambda_u245 = this.binding;
        f3.h($this$onViewCreated_u24lambda_u245);
        ViewUtils.bindDropdown($this$onViewCreated_u24lambda_u245.dropdownInput);
        FragmentInputTextBinding $this$onViewCreated_u24lambda_u246 = this.binding;
        f3.h($this$onViewCreated_u24lambda_u246);
        ViewUtils.bindDropdown($this$onViewCreated_u24lambda_u246.dropdownOutput);
        FragmentActivity fragmentActivity = getActivity();
        // Listeners are attached only inside a MainActivity host. For any other host this method
        // attaches no click, text or focus listeners, although the language row and placeholder
        // are still set below.
        if (fragmentActivity != null && (fragmentActivity instanceof MainActivity)) {
            FragmentInputTextBinding $this$with = this.binding;
            f3.h($this$with);
            registerBackHandler(new ServiceClickCallback(this, 12));
            ImageView btnBack = $this$with.btnBack;
            f3.i(btnBack, "btnBack");
            ViewClickAction $this$onViewCreated_u24lambda_u248_u24lambda_u242_u24lambda_u241 = new ViewClickAction(this, fragmentActivity, $this$with, 5);
            // btnBack, btnCross, languageSwap, the two language selectors, btnRefresh and
            // btnBookmark pass null for the activity and event name, while btnHistory,
            // micInputText, btnCopy, btnSpeaker and btnFullMode pass the activity and a named
            // event.
            ClickTracker.setOnClick(btnBack, null, null, 0L, $this$onViewCreated_u24lambda_u248_u24lambda_u242_u24lambda_u241, 7);
            ImageView btnCross = $this$with.btnCross;
            f3.i(btnCross, "btnCross");
            ClickTracker.setOnClick(btnCross, null, null, 0L, new ServiceClickCallback($this$with, 13), 7);
            ImageView languageSwap = $this$with.languageSwap;
            f3.i(languageSwap, "languageSwap");
            ClickTracker.setOnClick(languageSwap, null, null, 0L, new ViewClickAction(this, fragmentActivity, $this$with, 6), 7);
            ConstraintLayout inputSelectionLang = $this$with.inputSelectionLang;
            f3.i(inputSelectionLang, "inputSelectionLang");
            ClickTracker.setOnClick(inputSelectionLang, null, null, 0L, new ViewClickAction(this, fragmentActivity, $this$with, 7), 7);
            ConstraintLayout outputSelectionLang = $this$with.outputSelectionLang;
            f3.i(outputSelectionLang, "outputSelectionLang");
            ClickTracker.setOnClick(outputSelectionLang, null, null, 0L, new ViewClickAction(this, fragmentActivity, $this$with, 8), 7);
            ImageView btnRefresh = $this$with.btnRefresh;
            f3.i(btnRefresh, "btnRefresh");
            ClickTracker.setOnClick(btnRefresh, null, null, 0L, new ButtonClickAction(17, this, fragmentActivity), 7);
            ImageView btnHistory = $this$with.btnHistory;
            f3.i(btnHistory, "btnHistory");
            ClickTracker.setOnClick(btnHistory, fragmentActivity, "input_history_clicked", 0L, new ViewClickAction(this, fragmentActivity, $this$with, 9), 4);
            FragmentInputTextBinding $this$onViewCreated_u24lambda_u248_u24lambda_u242_u24lambda_u247 = this.binding;
            f3.h($this$onViewCreated_u24lambda_u248_u24lambda_u242_u24lambda_u247);
            TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter($this$onViewCreated_u24lambda_u248_u24lambda_u242_u24lambda_u247, this, fragmentActivity, 0);
            // Each edit of etInputText from this point on goes to the TextWatcherAdapter, which is
            // built with the binding, this fragment and the activity.
            $this$onViewCreated_u24lambda_u248_u24lambda_u242_u24lambda_u247.etInputText.addTextChangedListener(textWatcherAdapter);
            FocusChangeListener focusChangeListener = new FocusChangeListener($this$with, fragmentActivity);
            $this$with.etInputText.setOnFocusChangeListener(focusChangeListener);
            ImageView micInputText = $this$with.micInputText;
            f3.i(micInputText, "micInputText");
            ClickTracker.setOnClick(micInputText, fragmentActivity, "home_mic_clicked", 0L, new ViewClickAction(this, fragmentActivity, $this$with, 0), 4);
            ImageView btnCopy = $this$with.btnCopy;
            f3.i(btnCopy, "btnCopy");
            ClickTracker.setOnClick(btnCopy, fragmentActivity, "home_copy_clicked", 0L, new ViewClickAction(this, fragmentActivity, $this$with, 1), 4);
            ImageView btnSpeaker = $this$with.btnSpeaker;
            f3.i(btnSpeaker, "btnSpeaker");
            ClickTracker.setOnClick(btnSpeaker, fragmentActivity, "home_speaker_clicked", 0L, new ViewClickAction(this, fragmentActivity, $this$with, 2), 4);
            ImageView btnFullMode = $this$with.btnFullMode;
            f3.i(btnFullMode, "btnFullMode");
            ClickTracker.setOnClick(btnFullMode, fragmentActivity, "home_full_mode_clicked", 0L, new ViewClickAction(this, fragmentActivity, $this$with, 3), 4);
            ImageView btnBookmark = $this$with.btnBookmark;
            f3.i(btnBookmark, "btnBookmark");
            ClickTracker.setOnClick(btnBookmark, null, null, 0L, new ViewClickAction(this, fragmentActivity, $this$with, 4), 7);
        }
        // Runs for any host, after the listeners are wired, so the language row is filled and the
        // screen starts in the placeholder state whether or not text was prefilled.
        updateLanguageViews();
        setPlaceholderState(true);
        trackScreen("input_text");
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Speech is stopped when the screen leaves the foreground, so audio does not continue over
        // another screen.
        if (getTtsEngine().isSpeaking()) {
            getTtsEngine().stop();
        }
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // 48 is SOFT_INPUT_ADJUST_NOTHING, so while paused the window is not resized for
                // the keyboard. onResume switches it back to 16.
                window.setSoftInputMode(48);
            }
        }
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            FragmentActivity it = fragmentActivity;
            // onPause runs before onDestroyView, so binding still holds the views when the
            // keyboard is released and hidden here.
            releaseKeyboard(it);
            FragmentInputTextBinding fragmentInputTextBinding = this.binding;
            f3.h(fragmentInputTextBinding);
            EditText editText = fragmentInputTextBinding.etInputText;
            f3.i(editText, "etInputText");
            hideKeyboard(editText, it);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // 16 is SOFT_INPUT_ADJUST_RESIZE, so while this screen is active the window
                // shrinks to keep its content above the keyboard.
                window.setSoftInputMode(16);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Speech is stopped again when the view is torn down, covering the case where it restarted
        // after the last onPause.
        if (getTtsEngine().isSpeaking()) {
            getTtsEngine().stop();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        String replace$default;
        super.onActivityResult(requestCode, resultCode, data);
        // Speech recognition result: insert the recognised text at the cursor
        if (requestCode == 1000 && resultCode == -1 && data != null) {
            FragmentInputTextBinding fragmentInputTextBinding = this.binding;
            f3.h(fragmentInputTextBinding);
            ArrayList<String> speechResult = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            // A null or empty results list leads to the no_results toast instead of an insertion.
            if (speechResult != null && !speechResult.isEmpty()) {
                String str = speechResult.get(0);
                // Each '#' in the phrase becomes a space; for example "a#b" is inserted as "a b".
                if (TextContainsKt.contains((CharSequence) str, '#')) {
                    replace$default = TextContainsKt.replace(speechResult.get(0), "#", " ");
                } else {
                    replace$default = speechResult.get(0);
                }
                f3.h(replace$default);
                String inputText = replace$default;
                FragmentInputTextBinding fragmentInputTextBinding2 = this.binding;
                f3.h(fragmentInputTextBinding2);
                int lastcursorPos = fragmentInputTextBinding2.etInputText.getSelectionStart();
                // Example: with "hi |" and the cursor at 3, the character before it is a space, so
                // "there" is inserted unchanged and the cursor moves to 3 + 5 = 8.
                if (lastcursorPos != 0) {
                    FragmentInputTextBinding fragmentInputTextBinding3 = this.binding;
                    f3.h(fragmentInputTextBinding3);
                    if (fragmentInputTextBinding3.etInputText.getText().charAt(lastcursorPos - 1) == ' ') {
                        FragmentInputTextBinding fragmentInputTextBinding4 = this.binding;
                        f3.h(fragmentInputTextBinding4);
                        fragmentInputTextBinding4.etInputText.getText().insert(lastcursorPos, inputText);
                        FragmentInputTextBinding fragmentInputTextBinding5 = this.binding;
                        f3.h(fragmentInputTextBinding5);
                        fragmentInputTextBinding5.etInputText.requestFocus();
                        FragmentInputTextBinding fragmentInputTextBinding6 = this.binding;
                        f3.h(fragmentInputTextBinding6);
                        fragmentInputTextBinding6.etInputText.setSelection(lastcursorPos + inputText.length());
                        return;
                    }
                }
                // Example: with "hello" and the cursor at 5, the character before it is 'o', so "
                // world" is inserted and the cursor moves to 5 + 5 + 1 = 11.
                if (lastcursorPos != 0) {
                    FragmentInputTextBinding fragmentInputTextBinding7 = this.binding;
                    f3.h(fragmentInputTextBinding7);
                    if (fragmentInputTextBinding7.etInputText.getText().charAt(lastcursorPos - 1) != ' ') {
                        FragmentInputTextBinding fragmentInputTextBinding8 = this.binding;
                        f3.h(fragmentInputTextBinding8);
                        fragmentInputTextBinding8.etInputText.getText().insert(lastcursorPos, " ".concat(inputText));
                        FragmentInputTextBinding fragmentInputTextBinding9 = this.binding;
                        f3.h(fragmentInputTextBinding9);
                        fragmentInputTextBinding9.etInputText.requestFocus();
                        FragmentInputTextBinding fragmentInputTextBinding10 = this.binding;
                        f3.h(fragmentInputTextBinding10);
                        // The leading space is part of the inserted text
                        fragmentInputTextBinding10.etInputText.setSelection(lastcursorPos + inputText.length() + 1);
                        return;
                    }
                }
                // Reached when the cursor is at 0, so there is no preceding character to check and
                // the phrase goes in without a space.
                FragmentInputTextBinding fragmentInputTextBinding11 = this.binding;
                f3.h(fragmentInputTextBinding11);
                fragmentInputTextBinding11.etInputText.getText().insert(lastcursorPos, inputText);
                FragmentInputTextBinding fragmentInputTextBinding12 = this.binding;
                f3.h(fragmentInputTextBinding12);
                fragmentInputTextBinding12.etInputText.requestFocus();
                FragmentInputTextBinding fragmentInputTextBinding13 = this.binding;
                f3.h(fragmentInputTextBinding13);
                fragmentInputTextBinding13.etInputText.setSelection(lastcursorPos + inputText.length());
            } else {
                String string = getString(R.string.no_results);
                f3.i(string, "getString(...)");
                showToast(string);
            }
        }
    }

    @Override
    public final void refreshInputText() {
        updateLanguageViews();
        FragmentInputTextBinding fragmentInputTextBinding = this.binding;
        f3.h(fragmentInputTextBinding);
        FragmentInputTextBinding fragmentInputTextBinding2 = this.binding;
        f3.h(fragmentInputTextBinding2);
        Editable text = fragmentInputTextBinding2.etInputText.getText();
        fragmentInputTextBinding.etInputText.setText(text);
    }
}
