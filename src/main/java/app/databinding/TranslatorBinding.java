package app.databinding;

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

/**
 * Holds the views of one layout with more than fifty children. Every field is final and is set
 * only by the constructor.
 */
public final class TranslatorBinding {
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
     * All parameters are positional, and many share a type (ImageView, TextView, ConstraintLayout,
     * LinearLayout, ProgressBar). Reordering them still compiles but binds the wrong views.
     * rootView is accepted but not stored, so the root is reachable only through the caller.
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
}
