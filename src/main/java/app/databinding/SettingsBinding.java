/*
 * Wraps the settings layout in a holder of typed views and nested bindings. inflate builds the
 * tree without attaching it, attaches it if asked, and then calls bind. bind resolves thirty-two
 * required children in a labeled block and turns twelve of them into nested bindings by passing
 * the found child to that type's bind. It throws on the first absent child. After construction,
 * bind fills eighteen public non-final fields through lookups it does not check, so only the
 * constructor-set fields are guaranteed after a successful bind.
 */
package app.databinding;

import com.torrovel.languagetranslate.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;
import com.google.android.material.progressindicator.CircularProgressIndicator;


public final class SettingsBinding {
    public final ConstraintLayout rootLayout;
    /**
     * toolbar, adView, the eight cards, historyList and languageSelector hold nested binding
     * objects built from an included child, not the child views themselves.
     */
    public final CheckBoxDialogBinding toolbar;
    public final ImageView micIcon;
    public final ImageView speakerIcon;
    public final TextView statusText;
    public final EditText queryField;
    public final Group placeholderGroup;
    public final LanguageBarBinding adView;
    public final CircularProgressIndicator progressIndicator;
    public final ImageView closeIcon;
    public final NativeAdView adBanner;
    public final ExampleRowBinding firstCard;
    public final ExampleRowBinding secondCard;
    public final ExampleRowBinding thirdCard;
    public final ExampleRowBinding fourthCard;
    public final ExampleRowBinding fifthCard;
    public final ExampleRowBinding sixthCard;
    public final ExampleRowBinding seventhCard;
    public final ExampleRowBinding eighthCard;
    public final ImageView swapIcon;
    public final ImageView shareIcon;
    public final TextView wordCountText;
    public final TextView charCountText;
    public final ConstraintLayout footerLayout;
    public final Group resultGroup;
    public final SectionBinding historyList;
    public final ImageView backIcon;
    public final Group emptyGroup;
    public final View separator;
    public final TextView errorText;
    public final ScrollView scrollView;
    public final View bottomDivider;
    public final YandexAdBinding languageSelector;

    /**
     * rootView becomes rootLayout, which getRoot returns. Every other argument is stored as given,
     * so the parameter order must match the argument order of the call in bind.
     */
    public SettingsBinding(ConstraintLayout rootView, CheckBoxDialogBinding toolbar, ImageView micIcon, ImageView speakerIcon, TextView statusText, EditText queryField, Group placeholderGroup, LanguageBarBinding adView, CircularProgressIndicator progressIndicator, ImageView closeIcon, NativeAdView adBanner, ExampleRowBinding firstCard, ExampleRowBinding secondCard, ExampleRowBinding thirdCard, ExampleRowBinding fourthCard, ExampleRowBinding fifthCard, ExampleRowBinding sixthCard, ExampleRowBinding seventhCard, ExampleRowBinding eighthCard, ImageView swapIcon, ImageView shareIcon, TextView wordCountText, TextView charCountText, ConstraintLayout footerLayout, Group resultGroup, SectionBinding historyList, ImageView backIcon, Group emptyGroup, View separator, TextView errorText, ScrollView scrollView, View bottomDivider, YandexAdBinding languageSelector) {

        this.rootLayout = rootView;
        this.toolbar = toolbar;
        this.micIcon = micIcon;
        this.speakerIcon = speakerIcon;
        this.statusText = statusText;
        this.queryField = queryField;
        this.placeholderGroup = placeholderGroup;
        this.adView = adView;
        this.progressIndicator = progressIndicator;
        this.closeIcon = closeIcon;
        this.adBanner = adBanner;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.sixthCard = sixthCard;
        this.seventhCard = seventhCard;
        this.eighthCard = eighthCard;
        this.swapIcon = swapIcon;
        this.shareIcon = shareIcon;
        this.wordCountText = wordCountText;
        this.charCountText = charCountText;
        this.footerLayout = footerLayout;
        this.resultGroup = resultGroup;
        this.historyList = historyList;
        this.backIcon = backIcon;
        this.emptyGroup = emptyGroup;
        this.separator = separator;
        this.errorText = errorText;
        this.scrollView = scrollView;
        this.bottomDivider = bottomDivider;
        this.languageSelector = languageSelector;
    }

    // ---- view binding entry points (added) ----
    public ConstraintLayout wordDetailsContainer;
    /**
     * These fields are not final and are not set by the constructor. Only bind fills them, after
     * construction, so a binding built directly leaves them null.
     */
    public ConstraintLayout viewGroupPlaceholder;
    public ImageView btnRefresh;
    public EditText etInputText;
    /**
     * yandexBannerLayout and languageSelection are nested bindings, built by passing the looked-up
     * child to YandexAdBinding.bind and LanguageBarBinding.bind.
     */
    public YandexAdBinding yandexBannerLayout;
    public NativeAdView nativeAdContainer;
    public ImageView verticalView;
    public LanguageBarBinding languageSelection;
    public ImageView phoneticsPlayFirst;
    public ImageView phoneticsPlaySecond;
    public ImageView micInputText;
    public ImageView btnSearch;
    public ImageView btnBack;
    public ConstraintLayout placeHolder;
    public TextView tvWord;
    public TextView tvPhoneticsFirst;
    public TextView tvPhoneticsSecond;
    public TextView tvWordTranslation;

    public ConstraintLayout getRoot() {
        // This is the same object bind received as rootView, cast to ConstraintLayout.
        return rootLayout;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no parent LayoutParams apply to the root.
        return inflate(inflater, null, false);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root itself for bind. If
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout because it is cast to that type when the binding is
     * built. Lookups search only its descendants.
     */
    public static SettingsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            // The included child is fetched as a plain View and only then passed to
            // CheckBoxDialogBinding.bind. The null check here covers only whether the include's
            // root exists.
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) {
                break missingId;
            }
            // Nested binds run as soon as their child is found, so they happen before later
            // required children are checked. A child missing further down still ends in the throw,
            // and the nested bindings made so far are dropped.
            CheckBoxDialogBinding toolbar = CheckBoxDialogBinding.bind(toolbarRoot);
            id = R.id.micIcon;
            ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
            if (micIcon == null) {
                break missingId;
            }
            id = R.id.speakerIcon;
            ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
            if (speakerIcon == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.queryField;
            EditText queryField = ViewBindings.findChildViewById(rootView, id);
            if (queryField == null) {
                break missingId;
            }
            id = R.id.placeholderGroup;
            Group placeholderGroup = ViewBindings.findChildViewById(rootView, id);
            if (placeholderGroup == null) {
                break missingId;
            }
            id = R.id.adView;
            View adViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (adViewRoot == null) {
                break missingId;
            }
            LanguageBarBinding adView = LanguageBarBinding.bind(adViewRoot);
            id = R.id.progressIndicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.adBanner;
            NativeAdView adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }
            id = R.id.firstCard;
            // The eight cards follow the same pattern with ExampleRowBinding, one id each. Adding
            // a ninth needs a field, a constructor parameter, an assignment and a lookup, all in
            // matching positions.
            View firstCardRoot = ViewBindings.findChildViewById(rootView, id);
            if (firstCardRoot == null) {
                break missingId;
            }
            ExampleRowBinding firstCard = ExampleRowBinding.bind(firstCardRoot);
            id = R.id.secondCard;
            View secondCardRoot = ViewBindings.findChildViewById(rootView, id);
            if (secondCardRoot == null) {
                break missingId;
            }
            ExampleRowBinding secondCard = ExampleRowBinding.bind(secondCardRoot);
            id = R.id.thirdCard;
            View thirdCardRoot = ViewBindings.findChildViewById(rootView, id);
            if (thirdCardRoot == null) {
                break missingId;
            }
            ExampleRowBinding thirdCard = ExampleRowBinding.bind(thirdCardRoot);
            id = R.id.fourthCard;
            View fourthCardRoot = ViewBindings.findChildViewById(rootView, id);
            if (fourthCardRoot == null) {
                break missingId;
            }
            ExampleRowBinding fourthCard = ExampleRowBinding.bind(fourthCardRoot);
            id = R.id.fifthCard;
            View fifthCardRoot = ViewBindings.findChildViewById(rootView, id);
            if (fifthCardRoot == null) {
                break missingId;
            }
            ExampleRowBinding fifthCard = ExampleRowBinding.bind(fifthCardRoot);
            id = R.id.sixthCard;
            View sixthCardRoot = ViewBindings.findChildViewById(rootView, id);
            if (sixthCardRoot == null) {
                break missingId;
            }
            ExampleRowBinding sixthCard = ExampleRowBinding.bind(sixthCardRoot);
            id = R.id.seventhCard;
            View seventhCardRoot = ViewBindings.findChildViewById(rootView, id);
            if (seventhCardRoot == null) {
                break missingId;
            }
            ExampleRowBinding seventhCard = ExampleRowBinding.bind(seventhCardRoot);
            id = R.id.eighthCard;
            View eighthCardRoot = ViewBindings.findChildViewById(rootView, id);
            if (eighthCardRoot == null) {
                break missingId;
            }
            ExampleRowBinding eighthCard = ExampleRowBinding.bind(eighthCardRoot);
            id = R.id.swapIcon;
            ImageView swapIcon = ViewBindings.findChildViewById(rootView, id);
            if (swapIcon == null) {
                break missingId;
            }
            id = R.id.shareIcon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }
            id = R.id.wordCountText;
            TextView wordCountText = ViewBindings.findChildViewById(rootView, id);
            if (wordCountText == null) {
                break missingId;
            }
            id = R.id.charCountText;
            TextView charCountText = ViewBindings.findChildViewById(rootView, id);
            if (charCountText == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.resultGroup;
            Group resultGroup = ViewBindings.findChildViewById(rootView, id);
            if (resultGroup == null) {
                break missingId;
            }
            id = R.id.historyList;
            View historyListRoot = ViewBindings.findChildViewById(rootView, id);
            if (historyListRoot == null) {
                break missingId;
            }
            SectionBinding historyList = SectionBinding.bind(historyListRoot);
            id = R.id.backIcon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }
            id = R.id.emptyGroup;
            Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
            if (emptyGroup == null) {
                break missingId;
            }
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }
            id = R.id.languageSelector;
            View languageSelectorRoot = ViewBindings.findChildViewById(rootView, id);
            if (languageSelectorRoot == null) {
                break missingId;
            }
            YandexAdBinding languageSelector = YandexAdBinding.bind(languageSelectorRoot);
            // Arguments follow the lookup order above, which is also the constructor's parameter
            // order. The binding is built only after all thirty-two required lookups succeed.
            SettingsBinding binding = new SettingsBinding((ConstraintLayout) rootView, toolbar, micIcon, speakerIcon, statusText, queryField, placeholderGroup, adView, progressIndicator, closeIcon, adBanner, firstCard, secondCard, thirdCard, fourthCard, fifthCard, sixthCard, seventhCard, eighthCard, swapIcon, shareIcon, wordCountText, charCountText, footerLayout, resultGroup, historyList, backIcon, emptyGroup, separator, errorText, scrollView, bottomDivider, languageSelector);
            // These are optional lookups, with no null check and no break. A layout without
            // wordDetailsContainer leaves the field null instead of throwing, and callers must
            // null-check these fields.
            binding.wordDetailsContainer = ViewBindings.findChildViewById(rootView, R.id.wordDetailsContainer);
            binding.viewGroupPlaceholder = ViewBindings.findChildViewById(rootView, R.id.viewGroupPlaceholder);
            binding.btnRefresh = ViewBindings.findChildViewById(rootView, R.id.btnRefresh);
            binding.etInputText = ViewBindings.findChildViewById(rootView, R.id.etInputText);
            // The lookup result goes straight into YandexAdBinding.bind without a check of its
            // own. What happens when yandexBannerLayout is absent therefore depends on that
            // method, unlike the plain view lookups around it.
            binding.yandexBannerLayout = YandexAdBinding.bind(ViewBindings.findChildViewById(rootView, R.id.yandexBannerLayout));
            binding.nativeAdContainer = ViewBindings.findChildViewById(rootView, R.id.nativeAdContainer);
            binding.verticalView = ViewBindings.findChildViewById(rootView, R.id.verticalView);
            // Like yandexBannerLayout, the result of this lookup is handed directly to a nested
            // bind.
            binding.languageSelection = LanguageBarBinding.bind(ViewBindings.findChildViewById(rootView, R.id.languageSelection));
            binding.phoneticsPlayFirst = ViewBindings.findChildViewById(rootView, R.id.phoneticsPlayFirst);
            binding.phoneticsPlaySecond = ViewBindings.findChildViewById(rootView, R.id.phoneticsPlaySecond);
            binding.micInputText = ViewBindings.findChildViewById(rootView, R.id.micInputText);
            binding.btnSearch = ViewBindings.findChildViewById(rootView, R.id.btnSearch);
            binding.btnBack = ViewBindings.findChildViewById(rootView, R.id.btnBack);
            binding.placeHolder = ViewBindings.findChildViewById(rootView, R.id.placeHolder);
            binding.tvWord = ViewBindings.findChildViewById(rootView, R.id.tvWord);
            binding.tvPhoneticsFirst = ViewBindings.findChildViewById(rootView, R.id.tvPhoneticsFirst);
            binding.tvPhoneticsSecond = ViewBindings.findChildViewById(rootView, R.id.tvPhoneticsSecond);
            binding.tvWordTranslation = ViewBindings.findChildViewById(rootView, R.id.tvWordTranslation);
            return binding;
        }
        // For example, if every child up to footerLayout is present but resultGroup is absent, id
        // is R.id.resultGroup and the exception names that resource. No binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
