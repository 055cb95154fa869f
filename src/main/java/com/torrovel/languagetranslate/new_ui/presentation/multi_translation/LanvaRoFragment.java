/*
 * Drives a screen where the user sets one input language, enters text by typing or speech, and
 * builds a list of target languages before translating. The view binding is created in
 * onCreateView, wired with click handlers and an optional native ad in onViewCreated, and dropped
 * in onDestroy, so every method that dereferences binding assumes it runs between those two
 * points. The chosen target languages live in MultiTranslationViewModel.selectedLanguages, and
 * updateLanguageList renders that list through a lazily created adapter while switching the
 * placeholder and the translate button to match. The fragment also sets itself as the
 * AdEventRegistry listener while its view exists, and clears that slot in onDestroy only if it
 * still holds this fragment.
 */
package com.torrovel.languagetranslate.new_ui.presentation.multi_translation;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;
import com.torrovel.languagetranslate.common.app.MyApplication;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.google.android.gms.ads.nativead.NativeAd;

import de.hdodenhof.circleimageview.CircleImageView;

import colors.ColorResolver;

import databinding.HistoryLayoutBinding;
import databinding.MultiTranslationBinding;

import app.util.StringUtils;

import lazyinit.Lazies;

import java.util.ArrayList;
import java.util.Objects;

import providers.FragmentViewModelProvider;

import delegates.LazyValue;

import nativeads.AdStyle;
import ads4.NativeAdConfig;
import ads4.NativeAdLoader;

import adevents.AdEventRegistry;

import offlinelangs.NativeAdListener;

import adapters.SelectedLanguageAdapter;

import adrender.NativeAdRenderer;

import app.ui.helpers2.ClickTracker;

import common.AppConstants;

import extras.FragmentExtrasProvider;

import factories.ViewModelLazyFactory;

import fragments.ActivityClickHandler;
import conversation.AdLoadCallback;
import base.BaseFragment;
import fragments.BindingClickHandler;
import fragments.FragmentActionHandler;

import app.ui.actions2.ClickHandler;

import languages.InputLanguageListener;

import listeners.FocusChangeHandler;

import models.LanguageItem;

import reflect.KotlinClasses;

import screen.ResetListener;

import selection.SelectedLanguageListener;

import translation.MultiTranslationViewModel;

import ui.ViewUtils;

/**
 * Acts as input-language, selected-language, native-ad and reset listener; onLanguageChanged and
 * onReset have empty bodies, so only refreshInputLanguage, onLanguageRemoved, loadNativeAd and
 * hideNativeAd react to their callbacks.
 */
public final class LanvaRoFragment extends BaseFragment implements InputLanguageListener, SelectedLanguageListener, NativeAdListener, ResetListener {
    /**
     * Read only through getViewModel, with the first read in onViewCreated; the selectedLanguages
     * list it holds is not tied to the view and is emptied only by onDestroy.
     */
    public final ViewModelLazy viewModel = ViewModelLazyFactory.create(this, KotlinClasses.get(MultiTranslationViewModel.class), new FragmentViewModelProvider(this, 16), new FragmentExtrasProvider(this, 9), new FragmentViewModelProvider(this, 17));
    /**
     * Read through getValue and cast to SelectedLanguageAdapter at each use, both in
     * updateLanguageList and in onLanguageRemoved, so both methods must see the same adapter for
     * removals to show up in the list.
     */
    public final LazyValue languageAdapter = Lazies.lazy(new FragmentActionHandler(this, 0));
    /**
     * Compared against the selected-language count, where a size of 0 means no target language has
     * been chosen yet.
     */
    public static final int INITIAL_VALUE = 0;
    /**
     * Assigned in onCreateView and set to null in onDestroy; every access goes through
     * Objects.requireNonNull, so touching the views outside that window throws
     * NullPointerException at the point of use.
     */
    public MultiTranslationBinding binding;

    /**
     * Casts the lazy's value; the first call creates or fetches the view model through the
     * providers given to ViewModelLazyFactory, later calls return that same value.
     */
    public final MultiTranslationViewModel getViewModel() {
        return (MultiTranslationViewModel) viewModel.getValue();
    }

    /**
     * Renders the language area from getViewModel().selectedLanguages: with zero entries it shows
     * the placeholder, hides the list, greys the translate button and clears isLanguageSelected;
     * otherwise it binds the adapter, submits the list, hides the placeholder and restores the
     * active button look. The flag only controls animation: false (first render from
     * onViewCreated) installs the right-to-left layout animation, true (after a removal) leaves
     * the RecyclerView's current animation untouched.
     */
    public final void updateLanguageList(boolean z10) {
        if (getViewModel().selectedLanguages.size() == INITIAL_VALUE) {
            MultiTranslationBinding binding = this.binding;
            Objects.requireNonNull(binding);
            View placeHolder = binding.placeHolder;
            // 0 is View.VISIBLE and 8 is View.GONE, so in the empty state the list gives up its
            // space and the placeholder takes it.
            placeHolder.setVisibility(0);
            MultiTranslationBinding binding2 = this.binding;
            Objects.requireNonNull(binding2);
            View selectedLanguageList = binding2.rvSelectedLanguage;
            selectedLanguageList.setVisibility(8);
            MultiTranslationBinding binding3 = this.binding;
            Objects.requireNonNull(binding3);
            // Colours are read from resources on each call rather than cached, so the empty look
            // is rebuilt every time the list drops to zero entries.
            ColorStateList disabledTint = ColorStateList.valueOf(requireActivity().getResources().getColor(R.color.new_disabled_color));
            AppCompatButton materialButton = binding3.btnTranslate;
            materialButton.setBackgroundTintList(disabledTint);
            MultiTranslationBinding binding4 = this.binding;
            Objects.requireNonNull(binding4);
            int color = requireActivity().getResources().getColor(R.color.grey_color_99);
            AppCompatButton materialButton2 = binding4.btnTranslate;
            materialButton2.setTextColor(color);
            MultiTranslationBinding binding5 = this.binding;
            Objects.requireNonNull(binding5);
            String string = requireActivity().getResources().getString(R.string.add_language);
            TextView textView = binding5.tvAddLanguage;
            textView.setText(string);
            // Resetting the flag keeps the view model in step with an emptied list, for example
            // when the last language is removed through onLanguageRemoved.
            getViewModel().isLanguageSelected = false;
        } else {
            MultiTranslationBinding binding6 = this.binding;
            Objects.requireNonNull(binding6);
            RecyclerView recyclerView = binding6.rvSelectedLanguage;
            LazyValue lazy = this.languageAdapter;
            SelectedLanguageAdapter value = (SelectedLanguageAdapter) lazy.getValue();
            // The same adapter object is attached on every non-empty render, so repeated calls do
            // not create new adapters or lose its items.
            recyclerView.setAdapter(value);
            if (!z10) {
                MultiTranslationBinding binding7 = this.binding;
                Objects.requireNonNull(binding7);
                // Skipped when the flag is true, so a refresh after a removal does not install the
                // slide-in animation again.
                LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_right_to_left_rv);
                binding7.rvSelectedLanguage.setLayoutAnimation(loadLayoutAnimation);
            }
            ((SelectedLanguageAdapter) lazy.getValue()).submitList(getViewModel().selectedLanguages);
            MultiTranslationBinding binding8 = this.binding;
            Objects.requireNonNull(binding8);
            View selectedLanguageList = binding8.rvSelectedLanguage;
            selectedLanguageList.setVisibility(0);
            MultiTranslationBinding binding9 = this.binding;
            Objects.requireNonNull(binding9);
            View placeHolder = binding9.placeHolder;
            // 4 is View.INVISIBLE: unlike the empty branch, the placeholder keeps its place in the
            // layout but is not drawn.
            placeHolder.setVisibility(4);
            MultiTranslationBinding binding10 = this.binding;
            Objects.requireNonNull(binding10);
            ColorStateList enabledTint = ColorStateList.valueOf(requireActivity().getResources().getColor(R.color.light_blue));
            AppCompatButton materialButton3 = binding10.btnTranslate;
            materialButton3.setBackgroundTintList(enabledTint);
            MultiTranslationBinding binding11 = this.binding;
            Objects.requireNonNull(binding11);
            int color2 = requireActivity().getResources().getColor(R.color.white);
            AppCompatButton materialButton4 = binding11.btnTranslate;
            materialButton4.setTextColor(color2);
            MultiTranslationBinding binding12 = this.binding;
            Objects.requireNonNull(binding12);
            // Enabling the button here lets the translate action be clicked once at least one
            // target language exists.
            materialButton4.setEnabled(true);
            MultiTranslationBinding binding13 = this.binding;
            Objects.requireNonNull(binding13);
            // The add-language label switches to the add_more text while the list is non-empty and
            // back to add_language when it empties.
            String string2 = requireActivity().getResources().getString(R.string.add_more);
            TextView textView2 = binding13.tvAddLanguage;
            textView2.setText(string2);
        }
    }

    /**
     * Reads the stored input-language position from preferences and uses it as an index into
     * AppConstants.languageList for both the label and the flag image, so the position must be a
     * valid index or get throws IndexOutOfBoundsException. Runs from onViewCreated and from
     * refreshInputLanguage, so the header follows the preference whenever either is called.
     */
    public final void showInputLanguage() {
        MultiTranslationBinding binding = this.binding;
        Objects.requireNonNull(binding);
        binding.tvInput.setText(((LanguageItem) AppConstants.languageList.get(getPreferences().getInputLanguagePosition())).name);
        MultiTranslationBinding binding2 = this.binding;
        Objects.requireNonNull(binding2);
        binding2.inputFlag.setImageResource(((LanguageItem) AppConstants.languageList.get(getPreferences().getInputLanguagePosition())).flagRes);
    }

    @Override
    public final void onActivityResult(int i2, int i10, Intent intent) {
        super.onActivityResult(i2, i10, intent);
        if (i2 == 1000 && i10 == -1 && intent != null) {
            Objects.requireNonNull(this.binding);
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            if (stringArrayListExtra != null && !stringArrayListExtra.isEmpty()) {
                String str;
                // Any '#' in the chosen phrase is replaced by a space before it reaches the text
                // field.
                if (StringUtils.contains(stringArrayListExtra.get(0), '#')) {
                    str = StringUtils.replace(stringArrayListExtra.get(0), "#", " ");
                } else {
                    str = stringArrayListExtra.get(0);
                }
                Objects.requireNonNull(str);
                MultiTranslationBinding binding = this.binding;
                Objects.requireNonNull(binding);
                EditText editText = binding.inputTextEt;
                // Text goes in at the cursor rather than at the end, so speech can be dictated
                // into the middle of existing input.
                int selectionStart = editText.getSelectionStart();
                // Spacing rule: after a space the phrase is inserted as is, after any other
                // character it gets one leading space. For example, with "hello" and the cursor at
                // 5 the phrase "world" gives "hello world"; with "hello " and the cursor at 6 it
                // also gives "hello world".
                if (selectionStart != 0) {
                    MultiTranslationBinding binding2 = this.binding;
                    Objects.requireNonNull(binding2);
                    if (Character.valueOf(editText.getText().charAt(selectionStart - 1)).equals(' ')) {
                        MultiTranslationBinding binding3 = this.binding;
                        Objects.requireNonNull(binding3);
                        binding3.inputTextEt.getText().insert(selectionStart, str);
                        return;
                    }
                }
                // Reached only when the character before the cursor is not a space, because the
                // space case has already returned above.
                if (selectionStart != 0) {
                    MultiTranslationBinding binding4 = this.binding;
                    Objects.requireNonNull(binding4);
                    if (!Character.valueOf(editText.getText().charAt(selectionStart - 1)).equals(' ')) {
                        MultiTranslationBinding binding5 = this.binding;
                        Objects.requireNonNull(binding5);
                        binding5.inputTextEt.getText().insert(selectionStart, " ".concat(str));
                        return;
                    }
                }
                // Covers the cursor at position 0, where there is no previous character to check
                // and no leading space is added.
                MultiTranslationBinding binding6 = this.binding;
                Objects.requireNonNull(binding6);
                binding6.inputTextEt.getText().insert(selectionStart, str);
                return;
            }
            // A missing or empty result list shows the no_results toast and leaves the text
            // unchanged.
            String string = getString(R.string.no_results);
            showToast(string);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_multi_translation, viewGroup, false);
        int i2 = R.id.btnAddLanguage;
        LinearLayout linearLayout = (LinearLayout) ViewUtils.findChildViewById(R.id.btnAddLanguage, inflate);
        if (linearLayout != null) {
            i2 = R.id.btnBack;
            ImageView imageView = (ImageView) ViewUtils.findChildViewById(R.id.btnBack, inflate);
            if (imageView != null) {
                i2 = R.id.btnRefresh;
                ImageView imageView2 = (ImageView) ViewUtils.findChildViewById(R.id.btnRefresh, inflate);
                if (imageView2 != null) {
                    i2 = R.id.btnTranslate;
                    AppCompatButton materialButton = (AppCompatButton) ViewUtils.findChildViewById(R.id.btnTranslate, inflate);
                    if (materialButton != null) {
                        i2 = R.id.dropdownInput;
                        ImageView imageView3 = (ImageView) ViewUtils.findChildViewById(R.id.dropdownInput, inflate);
                        if (imageView3 != null) {
                            i2 = R.id.historyLayout;
                            View historyLayout = ViewUtils.findChildViewById(R.id.historyLayout, inflate);
                            if (historyLayout != null) {
                                // The returned history binding is discarded, so this call only
                                // matters for whatever checks bind itself performs on that view.
                                HistoryLayoutBinding.bind(historyLayout);
                                i2 = R.id.inputFlag;
                                CircleImageView circleImageView = (CircleImageView) ViewUtils.findChildViewById(R.id.inputFlag, inflate);
                                if (circleImageView != null) {
                                    i2 = R.id.inputFlagBottom;
                                    CircleImageView circleImageView2 = (CircleImageView) ViewUtils.findChildViewById(R.id.inputFlagBottom, inflate);
                                    if (circleImageView2 != null) {
                                        i2 = R.id.inputLayout;
                                        CardView cardView = (CardView) ViewUtils.findChildViewById(R.id.inputLayout, inflate);
                                        if (cardView != null) {
                                            i2 = R.id.inputSelectionLang;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewUtils.findChildViewById(R.id.inputSelectionLang, inflate);
                                            if (constraintLayout != null) {
                                                i2 = R.id.inputTextEt;
                                                EditText editText = (EditText) ViewUtils.findChildViewById(R.id.inputTextEt, inflate);
                                                if (editText != null) {
                                                    i2 = R.id.ivStartTyping;
                                                    ImageView imageView4 = (ImageView) ViewUtils.findChildViewById(R.id.ivStartTyping, inflate);
                                                    if (imageView4 != null) {
                                                        i2 = R.id.languageSelectionLayout;
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewUtils.findChildViewById(R.id.languageSelectionLayout, inflate);
                                                        if (constraintLayout2 != null) {
                                                            i2 = R.id.micInputTextIv;
                                                            ImageView imageView5 = (ImageView) ViewUtils.findChildViewById(R.id.micInputTextIv, inflate);
                                                            if (imageView5 != null) {
                                                                i2 = R.id.nativeAdContainer;
                                                                NativeAdView nativeAdView = (NativeAdView) ViewUtils.findChildViewById(R.id.nativeAdContainer, inflate);
                                                                if (nativeAdView != null) {
                                                                    i2 = R.id.placeHolder;
                                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewUtils.findChildViewById(R.id.placeHolder, inflate);
                                                                    if (constraintLayout3 != null) {
                                                                        i2 = R.id.rvSelectedLanguage;
                                                                        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(R.id.rvSelectedLanguage, inflate);
                                                                        if (recyclerView != null) {
                                                                            i2 = R.id.toolbar;
                                                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewUtils.findChildViewById(R.id.toolbar, inflate);
                                                                            if (constraintLayout4 != null) {
                                                                                i2 = R.id.toolbar_title_tv;
                                                                                TextView textView = (TextView) ViewUtils.findChildViewById(R.id.toolbar_title_tv, inflate);
                                                                                if (textView != null) {
                                                                                    i2 = R.id.tvAddLanguage;
                                                                                    TextView textView2 = (TextView) ViewUtils.findChildViewById(R.id.tvAddLanguage, inflate);
                                                                                    if (textView2 != null) {
                                                                                        i2 = R.id.tvInput;
                                                                                        TextView textView3 = (TextView) ViewUtils.findChildViewById(R.id.tvInput, inflate);
                                                                                        if (textView3 != null) {
                                                                                            i2 = R.id.tvInputLangBottom;
                                                                                            TextView textView4 = (TextView) ViewUtils.findChildViewById(R.id.tvInputLangBottom, inflate);
                                                                                            if (textView4 != null) {
                                                                                                i2 = R.id.tvOne;
                                                                                                TextView textView5 = (TextView) ViewUtils.findChildViewById(R.id.tvOne, inflate);
                                                                                                if (textView5 != null) {
                                                                                                    i2 = R.id.tvTranslate;
                                                                                                    TextView textView6 = (TextView) ViewUtils.findChildViewById(R.id.tvTranslate, inflate);
                                                                                                    if (textView6 != null) {
                                                                                                        i2 = R.id.tvTranslateTo;
                                                                                                        TextView textView7 = (TextView) ViewUtils.findChildViewById(R.id.tvTranslateTo, inflate);
                                                                                                        if (textView7 != null) {
                                                                                                            i2 = R.id.tvTwo;
                                                                                                            TextView textView8 = (TextView) ViewUtils.findChildViewById(R.id.tvTwo, inflate);
                                                                                                            if (textView8 != null) {
                                                                                                                i2 = R.id.view;
                                                                                                                View viewLine = ViewUtils.findChildViewById(R.id.view, inflate);
                                                                                                                if (viewLine != null) {
                                                                                                                    // Arguments must follow the constructor's parameter
                                                                                                                    // order; the root is cast to ConstraintLayout, so
                                                                                                                    // the layout's root element has to be one.
                                                                                                                    this.binding = new MultiTranslationBinding((ConstraintLayout) inflate, linearLayout, imageView, imageView2, materialButton, circleImageView, constraintLayout, editText, imageView5, nativeAdView, constraintLayout3, recyclerView, textView2, textView3, viewLine);
                                                                                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) inflate;
                                                                                                                    return constraintLayout5;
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
        // Reached only after a failed lookup; i2 still holds the id that was being looked up when
        // it failed, giving a message with its resource name.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The registry slot is cleared only while it still points at this fragment, so a listener
        // set later by another screen stays in place.
        if (AdEventRegistry.getInstance().listener == this) {
            AdEventRegistry.getInstance().listener = null;
        }
        this.binding = null;
        // Emptying the view model's list here means the next time this screen's view is built it
        // starts with no target languages, unlike a plain view recreation, where onDestroy does
        // not run.
        getViewModel().selectedLanguages.clear();
    }

    @Override
    public final void onDestroyView() {
        // Stops any text-to-speech still talking when the view is torn down, so speech does not
        // continue after the screen's views are gone.
        super.onDestroyView();
        if (getTextToSpeech().isSpeaking()) {
            getTextToSpeech().stop();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        MyApplication myApplication = MyApplication.instance;
        // Set on every view creation, so a recreated view sets the same fragment again; onDestroy
        // is the only place that clears it.
        AdEventRegistry.getInstance().listener = this;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            MultiTranslationBinding binding = this.binding;
            Objects.requireNonNull(binding);
            // An ad is requested only for non-premium users with network access while
            // showInnerNative is on; otherwise the container is set to GONE and takes no space.
            if (!getPreferences().isPremium() && ViewUtils.isNetworkAvailable(activity) && AppConstants.showInnerNative) {
                NativeAdView nativeAdView = binding.nativeAdContainer;
                FrameLayout adFrame = nativeAdView.getAdFrame();
                FrameLayout loadingAdFrame = nativeAdView.getLoadingAdFrame();
                String string = activity.getString(R.string.inner_native);
                AdStyle adStyle = AdStyle.SEVEN_A;
                // innerNativeLayout equal to 1 selects SEVEN_B; any other value falls back to
                // SEVEN_A.
                AdStyle adStyle2 = AppConstants.innerNativeLayout == 1 ? AdStyle.SEVEN_B : adStyle;
                int color = ColorResolver.getColor(activity, R.color.new_ad_bg_color);
                int color2 = ColorResolver.getColor(activity, R.color.new_text_clr);
                int color3 = ColorResolver.getColor(activity, R.color.new_text_clr);
                int color4 = ColorResolver.getColor(activity, R.color.green_color);
                int color5 = ColorResolver.getColor(activity, R.color.white);
                Objects.requireNonNull(string);
                // The same configuration is built again in loadNativeAd, so a change to the style,
                // colours or sizes here has to be made there too to keep both paths rendering
                // alike.
                NativeAdConfig nativeAdConfig = new NativeAdConfig(nativeAdView, adFrame, loadingAdFrame, adStyle2, string, Integer.valueOf(color), 20.0f, Integer.valueOf(color2), 0, 0, Integer.valueOf(color3), 0.8f, Integer.valueOf(color4), Integer.valueOf(color5), 1073372256);
                new NativeAdLoader(activity).load(nativeAdConfig, AdLoadCallback.INSTANCE);
            } else {
                binding.nativeAdContainer.setVisibility(8);
            }
        }
        showInputLanguage();
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            MultiTranslationBinding binding2 = this.binding;
            Objects.requireNonNull(binding2);
            setBackPressedHandler(new FragmentActionHandler(this, 1));
            ImageView imageView = binding2.btnBack;
            // Each tracked click passes the activity and an analytics event name such as
            // btn_back_clicked; the refresh button below is the one that passes null for both.
            ClickTracker.setOnTrackedClick(imageView, activity2, "btn_back_clicked", 0L, new FragmentActionHandler(this, 2), 4);
            // The focus listener receives the binding itself rather than the fragment, so it works
            // on the views directly.
            binding2.inputTextEt.setOnFocusChangeListener(new FocusChangeHandler(binding2, 2));
            ImageView imageView2 = binding2.btnRefresh;
            ClickTracker.setOnTrackedClick(imageView2, null, null, 0L, new ClickHandler(20, this, binding2), 7);
            LinearLayout linearLayout = binding2.btnAddLanguage;
            ClickTracker.setOnTrackedClick(linearLayout, activity2, "add_language_clicked", 0L, new ActivityClickHandler(this, activity2, 0), 4);
            AppCompatButton materialButton = binding2.btnTranslate;
            // Translate and mic both use BindingClickHandler but call different constructors,
            // chosen by whether the binding or the activity comes first, so keep that argument
            // order when editing either line.
            ClickTracker.setOnTrackedClick(materialButton, activity2, "multi_translation_translate_clicked", 0L, new BindingClickHandler(this, binding2, activity2), 4);
            int i3 = 1;
            ConstraintLayout constraintLayout = binding2.inputSelectionLang;
            // ActivityClickHandler is created with 0 for add-language and with 1 here for the
            // input-language selector; the two uses differ only in that integer.
            ClickTracker.setOnTrackedClick(constraintLayout, activity2, "multi_translation_switched_languages_from", 0L, new ActivityClickHandler(this, activity2, i3), 4);
            ImageView imageView3 = binding2.micInputTextIv;
            ClickTracker.setOnTrackedClick(imageView3, activity2, "mic_clicked", 0L, new BindingClickHandler(this, activity2, binding2), 4);
        }
        // Passing false lets the first render of the language list install the slide-in animation.
        updateLanguageList(false);
        logScreenView("multi_translation_screen");
    }

    @Override
    public final void refreshInputLanguage() {
        showInputLanguage();
    }

    @Override
    public final void onLanguageChanged(int i2, LanguageItem languageItem) {
    }

    @Override
    public final void onLanguageRemoved(LanguageItem languageItem) {
        LazyValue lazy = languageAdapter;
        ((SelectedLanguageAdapter) lazy.getValue()).items.remove(languageItem);
        ((SelectedLanguageAdapter) lazy.getValue()).notifyDataSetChanged();
        updateLanguageList(true);
    }

    @Override
    public final void loadNativeAd(NativeAd nativeAd) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            MultiTranslationBinding binding = this.binding;
            Objects.requireNonNull(binding);
            if (!getPreferences().isPremium() && ViewUtils.isNetworkAvailable(activity) && AppConstants.showInnerNative) {
                NativeAdView nativeAdView = binding.nativeAdContainer;
                FrameLayout adFrame = nativeAdView.getAdFrame();
                FrameLayout loadingAdFrame = nativeAdView.getLoadingAdFrame();
                String string = activity.getString(R.string.inner_native);
                AdStyle adStyle = AdStyle.SEVEN_A;
                AdStyle adStyle2 = AppConstants.innerNativeLayout == 1 ? AdStyle.SEVEN_B : adStyle;
                int color = ColorResolver.getColor(activity, R.color.new_ad_bg_color);
                int color2 = ColorResolver.getColor(activity, R.color.new_text_clr);
                int color3 = ColorResolver.getColor(activity, R.color.new_text_clr);
                int color4 = ColorResolver.getColor(activity, R.color.green_color);
                int color5 = ColorResolver.getColor(activity, R.color.white);
                Objects.requireNonNull(string);
                NativeAdConfig nativeAdConfig = new NativeAdConfig(nativeAdView, adFrame, loadingAdFrame, adStyle2, string, Integer.valueOf(color), 20.0f, Integer.valueOf(color2), 0, 0, Integer.valueOf(color3), 0.8f, Integer.valueOf(color4), Integer.valueOf(color5), 1073372256);
                NativeAdRenderer.populate(activity, nativeAdConfig, nativeAd);
            } else {
                binding.nativeAdContainer.setVisibility(8);
            }
        }
    }

    @Override
    public final void hideNativeAd() {
        MultiTranslationBinding binding = this.binding;
        Objects.requireNonNull(binding);
        binding.nativeAdContainer.setVisibility(8);
    }

    @Override
    public final void onReset() {
    }
}
