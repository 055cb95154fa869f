/*
 * Wraps the translator layout in a holder of typed child views. inflate builds the tree without
 * attaching it, attaches it if asked, and calls bind. bind resolves fifty-four required children
 * by id in a labeled block and throws a NullPointerException naming the first missing one.
 * Otherwise it builds the binding, records the root for getRoot, and fills sixty-four further
 * public fields through lookups it does not check. Several of those later fields repeat a required
 * id, so more than one field can point at the same view object.
 */
package app.databinding;

import com.torrovel.languagetranslate.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

public final class TranslatorBinding {
    /**
     * Each final field is one required child. Because bind throws if any is absent, code may use
     * these fields from a bound instance without null checks.
     */
    public final FrameLayout contentFrame;
    public final TextView headerText;
    public final ImageView backIcon;
    public final ConstraintLayout toolbarLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView label;
    public final LinearLayout buttonRow;
    public final ImageView menuIcon;
    public final LinearLayout tabRow;
    public final ImageView starIcon;
    public final ImageView shareIcon;
    public final ImageView deleteIcon;
    public final ConstraintLayout emptyLayout;
    public final TextView emptyText;
    public final ImageView sendIcon;
    public final ImageView cameraIcon;
    public final ConstraintLayout inputLayout;
    public final ImageView clearIcon;
    public final TextView counterText;
    public final LottieAnimationView loadingAnimation;
    public final ImageView swapIcon;
    public final TextView hintText;
    public final EditText inputField;
    public final ConstraintLayout resultLayout;
    public final TextView resultText;
    public final ConstraintLayout historyLayout;
    public final ImageView historyIcon;
    public final Group expandGroup;
    public final LinearLayout footerRow;
    public final NativeAdView nativeAdView;
    public final LinearLayout toolRow;
    public final TextView titleLabel;
    public final LottieAnimationView successAnimation;
    public final ImageView doneIcon;
    public final TextView sourceText;
    public final TextView targetText;
    public final ConstraintLayout languageLayout;
    public final ConstraintLayout voiceLayout;
    public final ProgressBar spinner;
    public final ProgressBar uploadProgress;
    public final ProgressBar downloadProgress;
    public final ConstraintLayout promptLayout;
    public final ImageView refreshIcon;
    public final ImageView playIcon;
    public final ImageView pauseIcon;
    public final SwitchCompat autoSwitch;
    public final ImageView copyIcon;
    public final ConstraintLayout settingsLayout;
    public final LinearLayout bottomRow;
    public final ImageView moreIcon;
    public final ConstraintLayout bannerLayout;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;

    /**
     * rootView is not stored; getRoot reads boundRoot, which only bind sets. The parameter order
     * matches both the field order and the lookup order in bind, so a new required view needs the
     * same position in all three.
     */
    public TranslatorBinding(ConstraintLayout rootView, FrameLayout contentFrame, TextView headerText, ImageView backIcon, ConstraintLayout toolbarLayout, ImageView leftIcon, ImageView rightIcon, TextView label, LinearLayout buttonRow, ImageView menuIcon, LinearLayout tabRow, ImageView starIcon, ImageView shareIcon, ImageView deleteIcon, ConstraintLayout emptyLayout, TextView emptyText, ImageView sendIcon, ImageView cameraIcon, ConstraintLayout inputLayout, ImageView clearIcon, TextView counterText, LottieAnimationView loadingAnimation, ImageView swapIcon, TextView hintText, EditText inputField, ConstraintLayout resultLayout, TextView resultText, ConstraintLayout historyLayout, ImageView historyIcon, Group expandGroup, LinearLayout footerRow, NativeAdView nativeAdView, LinearLayout toolRow, TextView titleLabel, LottieAnimationView successAnimation, ImageView doneIcon, TextView sourceText, TextView targetText, ConstraintLayout languageLayout, ConstraintLayout voiceLayout, ProgressBar spinner, ProgressBar uploadProgress, ProgressBar downloadProgress, ConstraintLayout promptLayout, ImageView refreshIcon, ImageView playIcon, ImageView pauseIcon, SwitchCompat autoSwitch, ImageView copyIcon, ConstraintLayout settingsLayout, LinearLayout bottomRow, ImageView moreIcon, ConstraintLayout bannerLayout, ConstraintLayout topLayout, ConstraintLayout bottomLayout) {
        this.contentFrame = contentFrame;
        this.headerText = headerText;
        this.backIcon = backIcon;
        this.toolbarLayout = toolbarLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.label = label;
        this.buttonRow = buttonRow;
        this.menuIcon = menuIcon;
        this.tabRow = tabRow;
        this.starIcon = starIcon;
        this.shareIcon = shareIcon;
        this.deleteIcon = deleteIcon;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.sendIcon = sendIcon;
        this.cameraIcon = cameraIcon;
        this.inputLayout = inputLayout;
        this.clearIcon = clearIcon;
        this.counterText = counterText;
        this.loadingAnimation = loadingAnimation;
        this.swapIcon = swapIcon;
        this.hintText = hintText;
        this.inputField = inputField;
        this.resultLayout = resultLayout;
        this.resultText = resultText;
        this.historyLayout = historyLayout;
        this.historyIcon = historyIcon;
        this.expandGroup = expandGroup;
        this.footerRow = footerRow;
        this.nativeAdView = nativeAdView;
        this.toolRow = toolRow;
        this.titleLabel = titleLabel;
        this.successAnimation = successAnimation;
        this.doneIcon = doneIcon;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.languageLayout = languageLayout;
        this.voiceLayout = voiceLayout;
        this.spinner = spinner;
        this.uploadProgress = uploadProgress;
        this.downloadProgress = downloadProgress;
        this.promptLayout = promptLayout;
        this.refreshIcon = refreshIcon;
        this.playIcon = playIcon;
        this.pauseIcon = pauseIcon;
        this.autoSwitch = autoSwitch;
        this.copyIcon = copyIcon;
        this.settingsLayout = settingsLayout;
        this.bottomRow = bottomRow;
        this.moreIcon = moreIcon;
        this.bannerLayout = bannerLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }

    // ---- view binding entry points (added) ----
    public ConstraintLayout mainLayout;
    /**
     * mainLayout, this field and the rest down to outputTextTv are not final and are set only by
     * bind, without null checks. Each is null when its id is absent from the layout or when the
     * binding was built through the constructor.
     */
    public TextView loadingBannerTv;
    public FrameLayout adContainerView;
    public NativeAdView nativeAdContainer;
    public ImageView backArrowBtn;
    public ImageView settingsIcon;
    public ImageView themeBtn;
    public ImageView btnPremium;
    public ImageView historyBtn;
    public TextView inputLangTv;
    public TextView inputLangName;
    public ImageView swapIv;
    public TextView outputLangTv;
    public TextView outputLangName;
    public TextView autoDetectLangTv;
    public ConstraintLayout inputTextLayout;
    /**
     * inputText, inputTextEt and inputEditText all come from R.id.inputField, so they hold the
     * same EditText as inputField.
     */
    public EditText inputText;
    public EditText inputTextEt;
    public EditText inputEditText;
    public ImageView micInputTextIv;
    public ImageView crossInputTextIv;
    public ImageView copyInputTextIv;
    public LottieAnimationView inputLangSpeakerIv;
    public ImageView inputLangSpeakerIvIcon;
    public ProgressBar progressLottie1;
    public ConstraintLayout outputTextLayout;
    /**
     * outputText, outputTextView and outputTextTv all come from R.id.targetText, so they hold the
     * same view as targetText.
     */
    public TextView outputText;
    public TextView outputTextView;
    public LottieAnimationView outputLangSpeakerIv;
    public ImageView outputLangSpeakerIvIcon;
    public ProgressBar progressLottie2;
    public ProgressBar progress;
    public ImageView favIv;
    public ImageView copyOutputTextIv;
    public ImageView shareToIv;
    /**
     * actionIcon, and actionBtn further down, come from R.id.sendIcon and hold the same view as
     * sendIcon.
     */
    public ImageView actionIcon;
    public TextView outputLanguageTv;
    public TextView outputLanguageTitleTv;
    public TextView inputLanguageTv;
    public ConstraintLayout homeBottomLayout;
    public TextView tapToTranslateHeader;
    public ImageView tapSwitchIv;
    public SwitchCompat tapSwitchBtn;
    public Group moreCardsGroup;
    public LinearLayout cameraLayoutLl;
    public LinearLayout cameraHomeSecondLl;
    public LinearLayout objectDetectHomeLl;
    public LinearLayout conversationLayoutLl;
    public LinearLayout moreLayoutLl;
    public LinearLayout translateFromOptionLl;
    public LinearLayout translateToOptionLl;
    public ImageView btnUploadFile;
    public ImageView book;
    public ConstraintLayout dictionary;
    public TextView dictionaryText;
    public ImageView homeImage;
    public ConstraintLayout phrasesBookCard;
    public ConstraintLayout elvaNiaCard;
    public ConstraintLayout tapToTranslateCard;
    public ImageView actionBtn;
    /**
     * sourceLanguageBtn, targetLanguageBtn and swapLanguagesBtn repeat the lookups behind
     * translateFromOptionLl, translateToOptionLl and swapIv. Each pair refers to one view and is
     * null under the same conditions.
     */
    public LinearLayout sourceLanguageBtn;
    public LinearLayout targetLanguageBtn;
    public ImageView swapLanguagesBtn;
    public TextView outputTextTv;
    /**
     * Set by bind right after construction and null otherwise.
     */
    private View boundRoot;

    public View getRoot() {
        // Returns the root recorded by bind. It is null for an instance created only through the
        // constructor.
        return boundRoot;
    }

    public static TranslatorBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no parent LayoutParams apply to the root.
        return inflate(inflater, null, false);
    }

    public static TranslatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root itself, which bind needs.
        // When attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.translator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is cast to ConstraintLayout when the binding is built, so the layout's root must be
     * one. ViewBindings.findChildViewById searches only below rootView and returns null when no
     * descendant carries the id.
     */
    public static TranslatorBinding bind(View rootView) {
        int id;
        // break missingId leaves the block before the return and lands on the throw, with id still
        // set to the resource id of the lookup that failed.
        missingId: {
            id = R.id.contentFrame;
            // Assigning the generic result to a typed local applies a cast. A child with this id
            // but of another class throws ClassCastException here rather than the missing-view
            // exception.
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }
            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.backIcon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }
            id = R.id.toolbarLayout;
            ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            id = R.id.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }
            id = R.id.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.buttonRow;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }
            id = R.id.menuIcon;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }
            id = R.id.tabRow;
            LinearLayout tabRow = ViewBindings.findChildViewById(rootView, id);
            if (tabRow == null) {
                break missingId;
            }
            id = R.id.starIcon;
            ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
            if (starIcon == null) {
                break missingId;
            }
            id = R.id.shareIcon;
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }
            id = R.id.deleteIcon;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }
            id = R.id.emptyLayout;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.sendIcon;
            ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
            if (sendIcon == null) {
                break missingId;
            }
            id = R.id.cameraIcon;
            ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
            if (cameraIcon == null) {
                break missingId;
            }
            id = R.id.inputLayout;
            ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            id = R.id.clearIcon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }
            id = R.id.counterText;
            TextView counterText = ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }
            id = R.id.loadingAnimation;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }
            id = R.id.swapIcon;
            ImageView swapIcon = ViewBindings.findChildViewById(rootView, id);
            if (swapIcon == null) {
                break missingId;
            }
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.inputField;
            // inputField is required, so the three optional aliases that later read the same id
            // are non-null whenever bind returns.
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }
            id = R.id.resultLayout;
            ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }
            id = R.id.resultText;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }
            id = R.id.historyLayout;
            ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }
            id = R.id.historyIcon;
            ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
            if (historyIcon == null) {
                break missingId;
            }
            id = R.id.expandGroup;
            Group expandGroup = ViewBindings.findChildViewById(rootView, id);
            if (expandGroup == null) {
                break missingId;
            }
            id = R.id.footerRow;
            LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }
            id = R.id.nativeAdView;
            // nativeAdView is required, while the later nativeAdContainer is optional and read
            // from a different id. The two fields can refer to different views.
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }
            id = R.id.toolRow;
            LinearLayout toolRow = ViewBindings.findChildViewById(rootView, id);
            if (toolRow == null) {
                break missingId;
            }
            id = R.id.titleLabel;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }
            id = R.id.successAnimation;
            LottieAnimationView successAnimation = ViewBindings.findChildViewById(rootView, id);
            if (successAnimation == null) {
                break missingId;
            }
            id = R.id.doneIcon;
            ImageView doneIcon = ViewBindings.findChildViewById(rootView, id);
            if (doneIcon == null) {
                break missingId;
            }
            id = R.id.sourceText;
            TextView sourceText = ViewBindings.findChildViewById(rootView, id);
            if (sourceText == null) {
                break missingId;
            }
            id = R.id.targetText;
            // targetText is required, so its three later aliases are non-null whenever bind
            // returns.
            TextView targetText = ViewBindings.findChildViewById(rootView, id);
            if (targetText == null) {
                break missingId;
            }
            id = R.id.languageLayout;
            ConstraintLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
            if (languageLayout == null) {
                break missingId;
            }
            id = R.id.voiceLayout;
            ConstraintLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceLayout == null) {
                break missingId;
            }
            id = R.id.spinner;
            ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }
            id = R.id.uploadProgress;
            ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
            if (uploadProgress == null) {
                break missingId;
            }
            id = R.id.downloadProgress;
            ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }
            id = R.id.promptLayout;
            ConstraintLayout promptLayout = ViewBindings.findChildViewById(rootView, id);
            if (promptLayout == null) {
                break missingId;
            }
            id = R.id.refreshIcon;
            ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
            if (refreshIcon == null) {
                break missingId;
            }
            id = R.id.playIcon;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }
            id = R.id.pauseIcon;
            ImageView pauseIcon = ViewBindings.findChildViewById(rootView, id);
            if (pauseIcon == null) {
                break missingId;
            }
            id = R.id.autoSwitch;
            SwitchCompat autoSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoSwitch == null) {
                break missingId;
            }
            id = R.id.copyIcon;
            ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
            if (copyIcon == null) {
                break missingId;
            }
            id = R.id.settingsLayout;
            ConstraintLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsLayout == null) {
                break missingId;
            }
            id = R.id.bottomRow;
            LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
            if (bottomRow == null) {
                break missingId;
            }
            id = R.id.moreIcon;
            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }
            id = R.id.bannerLayout;
            ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }
            id = R.id.topLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            // Arguments follow the lookup order above. Inserting a required view means adding it
            // at the same position in the parameter list, the field assignments and this call.
            TranslatorBinding binding = new TranslatorBinding((ConstraintLayout) rootView, contentFrame, headerText, backIcon, toolbarLayout, leftIcon, rightIcon, label, buttonRow, menuIcon, tabRow, starIcon, shareIcon, deleteIcon, emptyLayout, emptyText, sendIcon, cameraIcon, inputLayout, clearIcon, counterText, loadingAnimation, swapIcon, hintText, inputField, resultLayout, resultText, historyLayout, historyIcon, expandGroup, footerRow, nativeAdView, toolRow, titleLabel, successAnimation, doneIcon, sourceText, targetText, languageLayout, voiceLayout, spinner, uploadProgress, downloadProgress, promptLayout, refreshIcon, playIcon, pauseIcon, autoSwitch, copyIcon, settingsLayout, bottomRow, moreIcon, bannerLayout, topLayout, bottomLayout);
            // Without this line getRoot would return null, because the constructor discards
            // rootView. It runs only after all fifty-four required children have been found.
            binding.boundRoot = rootView;
            // These are optional lookups with no break, so a missing id leaves the field null
            // rather than throwing. For example, a layout without mainLayout still binds, with
            // mainLayout null.
            binding.mainLayout = ViewBindings.findChildViewById(rootView, R.id.mainLayout);
            binding.loadingBannerTv = ViewBindings.findChildViewById(rootView, R.id.loadingBannerTv);
            binding.adContainerView = ViewBindings.findChildViewById(rootView, R.id.adContainerView);
            binding.nativeAdContainer = ViewBindings.findChildViewById(rootView, R.id.nativeAdContainer);
            binding.backArrowBtn = ViewBindings.findChildViewById(rootView, R.id.backArrowBtn);
            binding.settingsIcon = ViewBindings.findChildViewById(rootView, R.id.settingsIcon);
            binding.themeBtn = ViewBindings.findChildViewById(rootView, R.id.themeBtn);
            binding.btnPremium = ViewBindings.findChildViewById(rootView, R.id.btnPremium);
            binding.historyBtn = ViewBindings.findChildViewById(rootView, R.id.historyBtn);
            binding.inputLangTv = ViewBindings.findChildViewById(rootView, R.id.inputLangTv);
            binding.inputLangName = ViewBindings.findChildViewById(rootView, R.id.inputLangName);
            binding.swapIv = ViewBindings.findChildViewById(rootView, R.id.swapIv);
            binding.outputLangTv = ViewBindings.findChildViewById(rootView, R.id.outputLangTv);
            binding.outputLangName = ViewBindings.findChildViewById(rootView, R.id.outputLangName);
            binding.autoDetectLangTv = ViewBindings.findChildViewById(rootView, R.id.autoDetectLangTv);
            binding.inputTextLayout = ViewBindings.findChildViewById(rootView, R.id.inputTextLayout);
            // These three lines read the same id as inputField. A listener or text set through any
            // of these fields therefore acts on that one EditText.
            binding.inputText = ViewBindings.findChildViewById(rootView, R.id.inputField);
            binding.inputTextEt = ViewBindings.findChildViewById(rootView, R.id.inputField);
            binding.inputEditText = ViewBindings.findChildViewById(rootView, R.id.inputField);
            binding.micInputTextIv = ViewBindings.findChildViewById(rootView, R.id.micInputTextIv);
            binding.crossInputTextIv = ViewBindings.findChildViewById(rootView, R.id.crossInputTextIv);
            binding.copyInputTextIv = ViewBindings.findChildViewById(rootView, R.id.copyInputTextIv);
            binding.inputLangSpeakerIv = ViewBindings.findChildViewById(rootView, R.id.inputLangSpeakerIv);
            binding.inputLangSpeakerIvIcon = ViewBindings.findChildViewById(rootView, R.id.inputLangSpeakerIvIcon);
            binding.progressLottie1 = ViewBindings.findChildViewById(rootView, R.id.progressLottie1);
            binding.outputTextLayout = ViewBindings.findChildViewById(rootView, R.id.outputTextLayout);
            // Both lookups repeat the required targetText id, so they return the view already
            // stored in targetText.
            binding.outputText = ViewBindings.findChildViewById(rootView, R.id.targetText);
            binding.outputTextView = ViewBindings.findChildViewById(rootView, R.id.targetText);
            binding.outputLangSpeakerIv = ViewBindings.findChildViewById(rootView, R.id.outputLangSpeakerIv);
            binding.outputLangSpeakerIvIcon = ViewBindings.findChildViewById(rootView, R.id.outputLangSpeakerIvIcon);
            binding.progressLottie2 = ViewBindings.findChildViewById(rootView, R.id.progressLottie2);
            binding.progress = ViewBindings.findChildViewById(rootView, R.id.progress);
            binding.favIv = ViewBindings.findChildViewById(rootView, R.id.favIv);
            binding.copyOutputTextIv = ViewBindings.findChildViewById(rootView, R.id.copyOutputTextIv);
            binding.shareToIv = ViewBindings.findChildViewById(rootView, R.id.shareToIv);
            // Repeats the required sendIcon lookup, so actionIcon is the sendIcon view and is
            // non-null whenever bind returns.
            binding.actionIcon = ViewBindings.findChildViewById(rootView, R.id.sendIcon);
            binding.outputLanguageTv = ViewBindings.findChildViewById(rootView, R.id.outputLanguageTv);
            binding.outputLanguageTitleTv = ViewBindings.findChildViewById(rootView, R.id.outputLanguageTitleTv);
            binding.inputLanguageTv = ViewBindings.findChildViewById(rootView, R.id.inputLanguageTv);
            binding.homeBottomLayout = ViewBindings.findChildViewById(rootView, R.id.homeBottomLayout);
            binding.tapToTranslateHeader = ViewBindings.findChildViewById(rootView, R.id.tapToTranslateHeader);
            binding.tapSwitchIv = ViewBindings.findChildViewById(rootView, R.id.tapSwitchIv);
            binding.tapSwitchBtn = ViewBindings.findChildViewById(rootView, R.id.tapSwitchBtn);
            binding.moreCardsGroup = ViewBindings.findChildViewById(rootView, R.id.moreCardsGroup);
            binding.cameraLayoutLl = ViewBindings.findChildViewById(rootView, R.id.cameraLayoutLl);
            binding.cameraHomeSecondLl = ViewBindings.findChildViewById(rootView, R.id.cameraHomeSecondLl);
            binding.objectDetectHomeLl = ViewBindings.findChildViewById(rootView, R.id.objectDetectHomeLl);
            binding.conversationLayoutLl = ViewBindings.findChildViewById(rootView, R.id.conversationLayoutLl);
            binding.moreLayoutLl = ViewBindings.findChildViewById(rootView, R.id.moreLayoutLl);
            // translateFromOptionLl and translateToOptionLl are optional, so these two fields and
            // the aliases set further down can be null.
            binding.translateFromOptionLl = ViewBindings.findChildViewById(rootView, R.id.translateFromOptionLl);
            binding.translateToOptionLl = ViewBindings.findChildViewById(rootView, R.id.translateToOptionLl);
            binding.btnUploadFile = ViewBindings.findChildViewById(rootView, R.id.btnUploadFile);
            binding.book = ViewBindings.findChildViewById(rootView, R.id.book);
            binding.dictionary = ViewBindings.findChildViewById(rootView, R.id.dictionary);
            binding.dictionaryText = ViewBindings.findChildViewById(rootView, R.id.dictionaryText);
            binding.homeImage = ViewBindings.findChildViewById(rootView, R.id.homeImage);
            binding.phrasesBookCard = ViewBindings.findChildViewById(rootView, R.id.phrasesBookCard);
            binding.elvaNiaCard = ViewBindings.findChildViewById(rootView, R.id.elvaNiaCard);
            binding.tapToTranslateCard = ViewBindings.findChildViewById(rootView, R.id.tapToTranslateCard);
            // Second alias of the sendIcon view, alongside actionIcon.
            binding.actionBtn = ViewBindings.findChildViewById(rootView, R.id.sendIcon);
            // These repeat lookups made a few lines above under other field names. They hold the
            // same views as translateFromOptionLl, translateToOptionLl and swapIv and are null
            // when those are.
            binding.sourceLanguageBtn = ViewBindings.findChildViewById(rootView, R.id.translateFromOptionLl);
            binding.targetLanguageBtn = ViewBindings.findChildViewById(rootView, R.id.translateToOptionLl);
            binding.swapLanguagesBtn = ViewBindings.findChildViewById(rootView, R.id.swapIv);
            // Third alias of the targetText view, alongside outputText and outputTextView.
            binding.outputTextTv = ViewBindings.findChildViewById(rootView, R.id.targetText);
            return binding;
        }
        // For example, if contentFrame through spinner are present but uploadProgress is absent,
        // id is R.id.uploadProgress and the message names that resource. No binding is returned
        // and boundRoot is never set.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
