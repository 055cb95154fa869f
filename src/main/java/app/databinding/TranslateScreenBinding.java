package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ui.binding.RelatedWordsBinding;

/**
 * Holds the views of the translate screen. It has no bind method here, so nested bindings and
 * views are passed in already built.
 */
public final class TranslateScreenBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout adViewContainer;

  public final ImageView arrowbackIcon;

  public final ConstraintLayout bottomSection;

  public final ImageView buttonCamera;

  public final Group inputGroup;

  public final TextView srcLang;

  public final CircularProgressIndicator progressIndicator;

  public final ImageView swapButton;

  public final TextView targetLang;

  /**
   * The eight rows are separate ItemRowBinding instances of the same row layout, one per included
   * copy.
   */
  public final ItemRowBinding itemOne;

  public final ItemRowBinding itemTwo;

  public final ItemRowBinding itemThree;

  public final ItemRowBinding itemFour;

  public final ItemRowBinding itemFive;

  public final ItemRowBinding itemSix;

  public final ItemRowBinding itemSeven;

  public final ItemRowBinding itemEight;

  public final ImageView speakerIcon;

  public final ImageView clearIcon;

  public final TextView wordsCount;

  public final TextView translatingText;

  public final Group resultGroup;

  public final ImageView buttonSpeech;

  public final Group loadingGroup;

  /**
   * A nested binding for an included section, kept as a binding rather than a view.
   */
  public final RelatedWordsBinding relatedWords;

  public final View topDivider;

  public final ConstraintLayout topSection;

  public final TextView reversedText;

  public final ScrollView middleContent;

  public final View bottomDivider;

  public final EditText whatTextInput;

  /**
   * Every argument is stored unchanged. The eight ItemRowBinding parameters share one type, so
   * their order alone decides which row each field refers to.
   */
  public TranslateScreenBinding(ConstraintLayout rootView, FrameLayout adViewContainer,
      ImageView arrowbackIcon, ConstraintLayout bottomSection, ImageView buttonCamera,
      Group inputGroup, TextView srcLang, CircularProgressIndicator progressIndicator,
      ImageView swapButton, TextView targetLang, ItemRowBinding itemOne,
      ItemRowBinding itemTwo, ItemRowBinding itemThree, ItemRowBinding itemFour,
      ItemRowBinding itemFive, ItemRowBinding itemSix, ItemRowBinding itemSeven,
      ItemRowBinding itemEight, ImageView speakerIcon, ImageView clearIcon,
      TextView wordsCount, TextView translatingText, Group resultGroup, ImageView buttonSpeech,
      Group loadingGroup, RelatedWordsBinding relatedWords, View topDivider,
      ConstraintLayout topSection, TextView reversedText, ScrollView middleContent,
      View bottomDivider, EditText whatTextInput) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.arrowbackIcon = arrowbackIcon;
    this.bottomSection = bottomSection;
    this.buttonCamera = buttonCamera;
    this.inputGroup = inputGroup;
    this.srcLang = srcLang;
    this.progressIndicator = progressIndicator;
    this.swapButton = swapButton;
    this.targetLang = targetLang;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.itemSeven = itemSeven;
    this.itemEight = itemEight;
    this.speakerIcon = speakerIcon;
    this.clearIcon = clearIcon;
    this.wordsCount = wordsCount;
    this.translatingText = translatingText;
    this.resultGroup = resultGroup;
    this.buttonSpeech = buttonSpeech;
    this.loadingGroup = loadingGroup;
    this.relatedWords = relatedWords;
    this.topDivider = topDivider;
    this.topSection = topSection;
    this.reversedText = reversedText;
    this.middleContent = middleContent;
    this.bottomDivider = bottomDivider;
    this.whatTextInput = whatTextInput;
  }
}
