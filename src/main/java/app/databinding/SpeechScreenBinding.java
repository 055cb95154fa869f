/*
 * Binds the speech translation screen. bind requires a fixed set of children to exist, then runs a
 * second set of lookups whose results may be null. The required views, looked up in the order of
 * the single constructor's parameters, become final fields. The optional ones go into the public
 * non-final fields from loadingBannerTv to historyList. inflate builds R.layout.speech_screen and
 * passes its root to bind, getRoot returns the ConstraintLayout root, and the first required id
 * not found is named in a NullPointerException instead of a binding being returned.
 */
package app.databinding;

import android.widget.LinearLayout;
import com.torrovel.languagetranslate.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;
import com.skyfishjy.library.RippleBackground;

public final class SpeechScreenBinding {
  /**
   * The screen's root; bind stores the view it was given, cast to ConstraintLayout, and getRoot
   * returns it.
   */
  public final ConstraintLayout rootView;

  public final FrameLayout adBanner;

  public final ImageView arrowIcon;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout centerLayout;

  public final ImageView closeIcon;

  public final ImageView copyIcon;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final ConstraintLayout footerLayout;

  public final ImageView frameIcon;

  /**
   * The RippleBackground views here and in waveRipple are required; bind fails if either id is
   * absent.
   */
  public final RippleBackground ripple;

  public final TextView sourceBig;

  public final TextView sourceText;

  public final ImageView speakerIcon;

  public final TextView targetBig;

  /**
   * The Lottie views here and in loadingAnimation are required, unlike the optional
   * progressLottie1 and progressLottie2 fields further down.
   */
  public final LottieAnimationView typingAnimation;

  public final TextView typingLabel;

  public final TextView typingText;

  public final TextView targetText;

  public final NativeAdView nativeAdView;

  public final LinearLayoutCompat buttonRow;

  public final TextView statusText;

  public final LottieAnimationView loadingAnimation;

  /**
   * A required TextView on this screen: bind throws if R.id.hintText is absent, whereas in
   * CameraScreenBinding the field of the same name is optional and may stay null.
   */
  public final TextView hintText;

  public final TextView countText;

  /**
   * Four separate required ProgressBars; each has its own id and its own missing-id check in bind.
   */
  public final ProgressBar firstProgress;

  public final ProgressBar secondProgress;

  public final ProgressBar thirdProgress;

  public final ProgressBar fourthProgress;

  public final RecyclerView recyclerView;

  public final ImageView targetIcon;

  public final ImageView micIcon;

  public final TextView languageText;

  public final ConstraintLayout headerLayout;

  public final ImageView swapIcon;

  public final RippleBackground waveRipple;

  public final TextView sourceLanguage;

  public final TextView targetLanguage;

  public final View topDivider;

  public final View bottomDivider;

  /**
   * The only constructor: bind passes the root cast to ConstraintLayout first and every other
   * argument in lookup order, and no argument is checked for null here.
   */
  public SpeechScreenBinding(ConstraintLayout rootView, FrameLayout adBanner,
      ImageView arrowIcon, ConstraintLayout bottomLayout, ConstraintLayout centerLayout,
      ImageView closeIcon, ImageView copyIcon, ImageView leftIcon, ImageView rightIcon,
      ConstraintLayout footerLayout, ImageView frameIcon, RippleBackground ripple,
      TextView sourceBig, TextView sourceText, ImageView speakerIcon, TextView targetBig,
      LottieAnimationView typingAnimation, TextView typingLabel, TextView typingText,
      TextView targetText, NativeAdView nativeAdView, LinearLayoutCompat buttonRow,
      TextView statusText, LottieAnimationView loadingAnimation, TextView hintText,
      TextView countText, ProgressBar firstProgress, ProgressBar secondProgress,
      ProgressBar thirdProgress, ProgressBar fourthProgress, RecyclerView recyclerView,
      ImageView targetIcon, ImageView micIcon, TextView languageText,
      ConstraintLayout headerLayout, ImageView swapIcon, RippleBackground waveRipple,
      TextView sourceLanguage, TextView targetLanguage, View topDivider, View bottomDivider) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.arrowIcon = arrowIcon;
    this.bottomLayout = bottomLayout;
    this.centerLayout = centerLayout;
    this.closeIcon = closeIcon;
    this.copyIcon = copyIcon;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.footerLayout = footerLayout;
    this.frameIcon = frameIcon;
    this.ripple = ripple;
    this.sourceBig = sourceBig;
    this.sourceText = sourceText;
    this.speakerIcon = speakerIcon;
    this.targetBig = targetBig;
    this.typingAnimation = typingAnimation;
    this.typingLabel = typingLabel;
    this.typingText = typingText;
    this.targetText = targetText;
    this.nativeAdView = nativeAdView;
    this.buttonRow = buttonRow;
    this.statusText = statusText;
    this.loadingAnimation = loadingAnimation;
    this.hintText = hintText;
    this.countText = countText;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.thirdProgress = thirdProgress;
    this.fourthProgress = fourthProgress;
    this.recyclerView = recyclerView;
    this.targetIcon = targetIcon;
    this.micIcon = micIcon;
    this.languageText = languageText;
    this.headerLayout = headerLayout;
    this.swapIcon = swapIcon;
    this.waveRipple = waveRipple;
    this.sourceLanguage = sourceLanguage;
    this.targetLanguage = targetLanguage;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

    // ---- view binding entry points (added) ----
    public TextView loadingBannerTv;
    public FrameLayout adContainerView;
    public ConstraintLayout bannerLayout;
    public NativeAdView nativeAdContainer;
    public ConstraintLayout noInternetLayout;
    public ImageView backArrowConversation;
    public TextView headerText;
    public TextView footerText;
    public LinearLayout fromLanguageLl;
    public TextView fromLanguageNameTv;
    public TextView inputLanguageNameTv;
    /**
     * Looked up under its own id, separate from the required swapIcon, so the two fields can
     * reference different views.
     */
    public ImageView swapIv;
    public LinearLayout toLanguageLl;
    public TextView toLanguageNameTv;
    public TextView outputLanguageNameTv;
    public TextView inputTextTv;
    /**
     * sourceInput and inputTextTv come from two different ids, as do targetInput and outputTextTv.
     */
    public TextView sourceInput;
    public LottieAnimationView inputLangSpeakerIv;
    public LottieAnimationView progressLottie1;
    /**
     * progress and progress2 are optional and separate from the four required ProgressBars above.
     */
    public ProgressBar progress;
    public ImageView crossInputTextIv;
    public ImageView copyInputTextIv;
    public TextView outputTextTv;
    public TextView targetInput;
    public LottieAnimationView outputLangSpeakerIv;
    public LottieAnimationView progressLottie2;
    public ProgressBar progress2;
    public ImageView copyOutputTextIv;
    public ImageView shareToIv;
    public ImageView favIv;
    public TextView tapToTranslateHintTv;
    public RippleBackground fromMicRipple;
    public ImageView fromMic;
    public RippleBackground toMicRipple;
    public ImageView toMic;
    public ImageView historyBtnConversation;
    public RecyclerView historyList;

    /**
     * Returns the root with its ConstraintLayout type, so it can be used directly as a content
     * view.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SpeechScreenBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    public static SpeechScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout's own root for bind;
        // parent, if given, only shapes the layout params.
        View root = inflater.inflate(R.layout.speech_screen, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after addView, so when a required view is absent the exception comes after the
        // root is already attached.
        return bind(root);
    }

    /**
     * Walks the required ids inside a labeled block, assigning id before each lookup so a break
     * leaves the failing id in place for the message. Example: if adBanner and arrowIcon are found
     * but bottomLayout is not, the exception names R.id.bottomLayout and the remaining lookups
     * never run.
     */
    public static SpeechScreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.adBanner;
            // ViewBindings.findChildViewById returns null when no view under rootView carries the
            // id. Its generic result is cast to FrameLayout at this assignment, so a view of
            // another class throws ClassCastException rather than taking the missing-id path.
            FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
            if (adBanner == null) {
                break missingId;
            }
            id = R.id.arrowIcon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }
            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.centerLayout;
            ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }
            id = R.id.closeIcon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.copyIcon;
            ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
            if (copyIcon == null) {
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
            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.frameIcon;
            ImageView frameIcon = ViewBindings.findChildViewById(rootView, id);
            if (frameIcon == null) {
                break missingId;
            }
            id = R.id.ripple;
            RippleBackground ripple = ViewBindings.findChildViewById(rootView, id);
            if (ripple == null) {
                break missingId;
            }
            id = R.id.sourceBig;
            TextView sourceBig = ViewBindings.findChildViewById(rootView, id);
            if (sourceBig == null) {
                break missingId;
            }
            id = R.id.sourceText;
            TextView sourceText = ViewBindings.findChildViewById(rootView, id);
            if (sourceText == null) {
                break missingId;
            }
            id = R.id.speakerIcon;
            ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
            if (speakerIcon == null) {
                break missingId;
            }
            id = R.id.targetBig;
            TextView targetBig = ViewBindings.findChildViewById(rootView, id);
            if (targetBig == null) {
                break missingId;
            }
            id = R.id.typingAnimation;
            LottieAnimationView typingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (typingAnimation == null) {
                break missingId;
            }
            id = R.id.typingLabel;
            TextView typingLabel = ViewBindings.findChildViewById(rootView, id);
            if (typingLabel == null) {
                break missingId;
            }
            id = R.id.typingText;
            TextView typingText = ViewBindings.findChildViewById(rootView, id);
            if (typingText == null) {
                break missingId;
            }
            id = R.id.targetText;
            TextView targetText = ViewBindings.findChildViewById(rootView, id);
            if (targetText == null) {
                break missingId;
            }
            id = R.id.nativeAdView;
            // NativeAdView is this app's own class; the layout element with this id must be of
            // that class, or the assignment cast fails.
            NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }
            id = R.id.buttonRow;
            // LinearLayoutCompat is the AndroidX compat variant; a plain LinearLayout under this
            // id would fail the assignment cast.
            LinearLayoutCompat buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.loadingAnimation;
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.firstProgress;
            ProgressBar firstProgress = ViewBindings.findChildViewById(rootView, id);
            if (firstProgress == null) {
                break missingId;
            }
            id = R.id.secondProgress;
            ProgressBar secondProgress = ViewBindings.findChildViewById(rootView, id);
            if (secondProgress == null) {
                break missingId;
            }
            id = R.id.thirdProgress;
            ProgressBar thirdProgress = ViewBindings.findChildViewById(rootView, id);
            if (thirdProgress == null) {
                break missingId;
            }
            id = R.id.fourthProgress;
            ProgressBar fourthProgress = ViewBindings.findChildViewById(rootView, id);
            if (fourthProgress == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            // Only the view reference is stored; bind sets no adapter or layout manager, so
            // callers must attach both.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.targetIcon;
            ImageView targetIcon = ViewBindings.findChildViewById(rootView, id);
            if (targetIcon == null) {
                break missingId;
            }
            id = R.id.micIcon;
            ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
            if (micIcon == null) {
                break missingId;
            }
            id = R.id.languageText;
            TextView languageText = ViewBindings.findChildViewById(rootView, id);
            if (languageText == null) {
                break missingId;
            }
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = R.id.swapIcon;
            ImageView swapIcon = ViewBindings.findChildViewById(rootView, id);
            if (swapIcon == null) {
                break missingId;
            }
            id = R.id.waveRipple;
            RippleBackground waveRipple = ViewBindings.findChildViewById(rootView, id);
            if (waveRipple == null) {
                break missingId;
            }
            id = R.id.sourceLanguage;
            TextView sourceLanguage = ViewBindings.findChildViewById(rootView, id);
            if (sourceLanguage == null) {
                break missingId;
            }
            id = R.id.targetLanguage;
            TextView targetLanguage = ViewBindings.findChildViewById(rootView, id);
            if (targetLanguage == null) {
                break missingId;
            }
            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }
            // The cast of rootView runs only after every required lookup succeeded, so a root of
            // another type throws ClassCastException at this point.
            SpeechScreenBinding binding = new SpeechScreenBinding((ConstraintLayout) rootView, adBanner, arrowIcon, bottomLayout, centerLayout, closeIcon, copyIcon, leftIcon, rightIcon, footerLayout, frameIcon, ripple, sourceBig, sourceText, speakerIcon, targetBig, typingAnimation, typingLabel, typingText, targetText, nativeAdView, buttonRow, statusText, loadingAnimation, hintText, countText, firstProgress, secondProgress, thirdProgress, fourthProgress, recyclerView, targetIcon, micIcon, languageText, headerLayout, swapIcon, waveRipple, sourceLanguage, targetLanguage, topDivider, bottomDivider);
            // From here on a lookup never breaks out of the block, so bind returns normally even
            // when ids such as loadingBannerTv are absent, leaving the matching fields null.
            binding.loadingBannerTv = ViewBindings.findChildViewById(rootView, R.id.loadingBannerTv);
            binding.adContainerView = ViewBindings.findChildViewById(rootView, R.id.adContainerView);
            binding.bannerLayout = ViewBindings.findChildViewById(rootView, R.id.bannerLayout);
            binding.nativeAdContainer = ViewBindings.findChildViewById(rootView, R.id.nativeAdContainer);
            binding.noInternetLayout = ViewBindings.findChildViewById(rootView, R.id.noInternetLayout);
            binding.backArrowConversation = ViewBindings.findChildViewById(rootView, R.id.backArrowConversation);
            binding.headerText = ViewBindings.findChildViewById(rootView, R.id.headerText);
            binding.footerText = ViewBindings.findChildViewById(rootView, R.id.footerText);
            binding.fromLanguageLl = ViewBindings.findChildViewById(rootView, R.id.fromLanguageLl);
            binding.fromLanguageNameTv = ViewBindings.findChildViewById(rootView, R.id.fromLanguageNameTv);
            binding.inputLanguageNameTv = ViewBindings.findChildViewById(rootView, R.id.inputLanguageNameTv);
            // Same id-to-field pattern as the lines above: swapIv gets whatever sits under
            // R.id.swapIv, independent of the required swapIcon.
            binding.swapIv = ViewBindings.findChildViewById(rootView, R.id.swapIv);
            binding.toLanguageLl = ViewBindings.findChildViewById(rootView, R.id.toLanguageLl);
            binding.toLanguageNameTv = ViewBindings.findChildViewById(rootView, R.id.toLanguageNameTv);
            binding.outputLanguageNameTv = ViewBindings.findChildViewById(rootView, R.id.outputLanguageNameTv);
            binding.inputTextTv = ViewBindings.findChildViewById(rootView, R.id.inputTextTv);
            binding.sourceInput = ViewBindings.findChildViewById(rootView, R.id.sourceInput);
            binding.inputLangSpeakerIv = ViewBindings.findChildViewById(rootView, R.id.inputLangSpeakerIv);
            binding.progressLottie1 = ViewBindings.findChildViewById(rootView, R.id.progressLottie1);
            // The field is typed ProgressBar, so the generic lookup casts here and a different
            // widget under R.id.progress throws ClassCastException.
            binding.progress = ViewBindings.findChildViewById(rootView, R.id.progress);
            binding.crossInputTextIv = ViewBindings.findChildViewById(rootView, R.id.crossInputTextIv);
            binding.copyInputTextIv = ViewBindings.findChildViewById(rootView, R.id.copyInputTextIv);
            binding.outputTextTv = ViewBindings.findChildViewById(rootView, R.id.outputTextTv);
            binding.targetInput = ViewBindings.findChildViewById(rootView, R.id.targetInput);
            binding.outputLangSpeakerIv = ViewBindings.findChildViewById(rootView, R.id.outputLangSpeakerIv);
            binding.progressLottie2 = ViewBindings.findChildViewById(rootView, R.id.progressLottie2);
            binding.progress2 = ViewBindings.findChildViewById(rootView, R.id.progress2);
            binding.copyOutputTextIv = ViewBindings.findChildViewById(rootView, R.id.copyOutputTextIv);
            binding.shareToIv = ViewBindings.findChildViewById(rootView, R.id.shareToIv);
            binding.favIv = ViewBindings.findChildViewById(rootView, R.id.favIv);
            binding.tapToTranslateHintTv = ViewBindings.findChildViewById(rootView, R.id.tapToTranslateHintTv);
            binding.fromMicRipple = ViewBindings.findChildViewById(rootView, R.id.fromMicRipple);
            // fromMic and toMic are ImageViews, while their ripple partners are RippleBackground
            // views under separate ids.
            binding.fromMic = ViewBindings.findChildViewById(rootView, R.id.fromMic);
            binding.toMicRipple = ViewBindings.findChildViewById(rootView, R.id.toMicRipple);
            binding.toMic = ViewBindings.findChildViewById(rootView, R.id.toMic);
            binding.historyBtnConversation = ViewBindings.findChildViewById(rootView, R.id.historyBtnConversation);
            binding.historyList = ViewBindings.findChildViewById(rootView, R.id.historyList);
            // Returning inside the labeled block skips the throw that follows.
            return binding;
        }
        // Only a break reaches this line; getResourceName throws Resources.NotFoundException if
        // the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
