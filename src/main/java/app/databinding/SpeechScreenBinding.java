package app.databinding;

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

/**
 * Holds the views of the speech screen, each with its concrete widget type. It has no bind method
 * here, so every view must be supplied through the constructor.
 */
public final class SpeechScreenBinding {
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
   * This screen has two RippleBackground views, ripple and waveRipple. Keep them apart when
   * starting or stopping animations.
   */
  public final RippleBackground ripple;

  public final TextView sourceBig;

  public final TextView sourceText;

  public final ImageView speakerIcon;

  public final TextView targetBig;

  /**
   * This screen has two Lottie views, typingAnimation and loadingAnimation, held in separate
   * fields.
   */
  public final LottieAnimationView typingAnimation;

  public final TextView typingLabel;

  public final TextView typingText;

  public final TextView targetText;

  public final NativeAdView nativeAdView;

  public final LinearLayoutCompat buttonRow;

  public final TextView statusText;

  public final LottieAnimationView loadingAnimation;

  public final TextView hintText;

  public final TextView countText;

  /**
   * The four progress bars are kept as separate fields. Any code that treats them as a sequence
   * relies on the first to fourth naming.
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
   * All 41 parameters are stored unchanged in the matching fields. Adjacent parameters of the same
   * type, such as the text views or progress bars, must be passed in the declared order, because
   * the compiler cannot catch a swap.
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
}
