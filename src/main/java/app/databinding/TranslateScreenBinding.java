/*
 * Binds the main translate screen, including nested row and section layouts. bind looks up the
 * required children in constructor order. For each included block, itemOne to itemEight and
 * relatedWords, it finds the include's root and binds it with that block's own bind, so a gap
 * inside a nested block surfaces from the nested bind. After construction, bind gives seven of the
 * row bindings second names and fills a long list of optional fields, some of them nested
 * DefinitionItemBinding and SynonymsAntonymsBinding instances. inflate builds
 * R.layout.translate_screen and getRoot returns the ConstraintLayout root.
 */
package app.databinding;

import android.widget.ProgressBar;
import android.widget.LinearLayout;
import com.torrovel.languagetranslate.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.progressindicator.CircularProgressIndicator;


public final class TranslateScreenBinding {
  /**
   * The screen's root; bind stores the view it received, cast to ConstraintLayout, and getRoot
   * returns it.
   */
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
   * itemOne to itemEight are nested bindings rather than views; each wraps one included row and
   * exposes that row's children through its own fields.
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
   * A nested binding built by RelatedWordsBinding.bind from the view with id relatedWords.
   */
  public final RelatedWordsBinding relatedWords;

  public final View topDivider;

  public final ConstraintLayout topSection;

  public final TextView reversedText;

  /**
   * Required scroll container; bind does not set its child or scroll position.
   */
  public final ScrollView middleContent;

  public final View bottomDivider;

  public final EditText whatTextInput;

  /**
   * The single constructor: bind passes the cast root first and then every required view or nested
   * binding in lookup order.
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

    // ---- view binding entry points (added) ----
    public TextView loadingBannerTv;
    public FrameLayout adContainerView;
    public ConstraintLayout bannerLayout;
    public ImageView back;
    public ConstraintLayout translateToLanguageContainer;
    public ImageView switchIv;
    public ImageView switchIvBottom;
    public EditText inputText;
    public EditText wordsInput;
    public ImageView micInputTextIv;
    public ImageView closeInputMode;
    public ImageView shareIv;
    public LinearLayout searchAndCloseButtons;
    public ProgressBar progress;
    public Group emptyGroup;
    public ConstraintLayout wordDetailsContainer;
    /**
     * Second names for itemOne through itemSeven: bind assigns them the same binding objects, not
     * copies.
     */
    public ItemRowBinding firstWordRow;
    public ItemRowBinding secondWordRow;
    public ItemRowBinding thirdWordRow;
    public ItemRowBinding fourthWordRow;
    public ItemRowBinding fifthWordRow;
    public ItemRowBinding sixthWordRow;
    public ItemRowBinding seventhWordRow;
    /**
     * Nested definition blocks bound after construction. Each is built by passing the looked-up
     * view straight to DefinitionItemBinding.bind, so these ids need to be present for those calls
     * to receive a view.
     */
    public DefinitionItemBinding sourceBinding;
    public DefinitionItemBinding targetBinding;
    public DefinitionItemBinding itemOneBinding;
    public DefinitionItemBinding itemTwoBinding;
    public DefinitionItemBinding itemFourBinding;
    public DefinitionItemBinding itemFiveBinding;
    public DefinitionItemBinding itemSixBinding;
    public DefinitionItemBinding itemThreeBinding;
    public DefinitionItemBinding itemSevenBinding;
    public DefinitionItemBinding itemEightBinding;
    public TextView hintText;
    /**
     * bind looks this up with the same id as inputText, so after bind both fields refer to one
     * EditText.
     */
    public EditText inputField;
    public TextView phoneticsText;
    public TextView phoneticsText2;
    public ImageView phoneticsSound;
    public ImageView phoneticsSound2;
    public TextView word;
    public LinearLayout wordPhoneticsContainer;
    public LinearLayout firstPhoneticTextAndSound;
    public LinearLayout secondPhoneticTextAndSound;
    /**
     * A nested SynonymsAntonymsBinding built from the view with id languagePicker.
     */
    public SynonymsAntonymsBinding languagePicker;

    /**
     * Returns the root with its ConstraintLayout type for direct use as a content view.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TranslateScreenBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the caller must add the returned root
        // somewhere.
        return inflate(inflater, null, false);
    }

    public static TranslateScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false, so the inflater returns the layout's own root, which bind needs;
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.translate_screen, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true. Because this runs before
            // bind, a bind failure leaves the root already attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the required ids inside a labeled block, setting id before each lookup so a break
     * reports the failing one. Included blocks take two steps: first the include root is looked up
     * and checked like any view, then the nested bind runs on it before the next id is tried.
     */
    public static TranslateScreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.adViewContainer;
            // ViewBindings.findChildViewById returns null when no view under rootView carries the
            // id. Its generic result is cast to FrameLayout at this assignment, so a wrong class
            // throws ClassCastException here.
            FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }
            id = R.id.arrowbackIcon;
            ImageView arrowbackIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowbackIcon == null) {
                break missingId;
            }
            id = R.id.bottomSection;
            ConstraintLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
            if (bottomSection == null) {
                break missingId;
            }
            id = R.id.buttonCamera;
            ImageView buttonCamera = ViewBindings.findChildViewById(rootView, id);
            if (buttonCamera == null) {
                break missingId;
            }
            id = R.id.inputGroup;
            Group inputGroup = ViewBindings.findChildViewById(rootView, id);
            if (inputGroup == null) {
                break missingId;
            }
            id = R.id.srcLang;
            TextView srcLang = ViewBindings.findChildViewById(rootView, id);
            if (srcLang == null) {
                break missingId;
            }
            id = R.id.progressIndicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.swapButton;
            ImageView swapButton = ViewBindings.findChildViewById(rootView, id);
            if (swapButton == null) {
                break missingId;
            }
            id = R.id.targetLang;
            TextView targetLang = ViewBindings.findChildViewById(rootView, id);
            if (targetLang == null) {
                break missingId;
            }
            id = R.id.itemOne;
            View itemOneRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemOneRoot == null) {
                break missingId;
            }
            // The nested bind gets only the include's root, so its lookups search inside that row.
            // It also casts that root to ConstraintLayout, and any failure inside it throws from
            // ItemRowBinding.bind directly, never through this method's labeled break.
            ItemRowBinding itemOne = ItemRowBinding.bind(itemOneRoot);
            id = R.id.itemTwo;
            View itemTwoRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemTwoRoot == null) {
                break missingId;
            }
            ItemRowBinding itemTwo = ItemRowBinding.bind(itemTwoRoot);
            id = R.id.itemThree;
            View itemThreeRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemThreeRoot == null) {
                break missingId;
            }
            ItemRowBinding itemThree = ItemRowBinding.bind(itemThreeRoot);
            id = R.id.itemFour;
            View itemFourRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemFourRoot == null) {
                break missingId;
            }
            ItemRowBinding itemFour = ItemRowBinding.bind(itemFourRoot);
            id = R.id.itemFive;
            View itemFiveRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemFiveRoot == null) {
                break missingId;
            }
            ItemRowBinding itemFive = ItemRowBinding.bind(itemFiveRoot);
            id = R.id.itemSix;
            View itemSixRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemSixRoot == null) {
                break missingId;
            }
            ItemRowBinding itemSix = ItemRowBinding.bind(itemSixRoot);
            id = R.id.itemSeven;
            View itemSevenRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemSevenRoot == null) {
                break missingId;
            }
            ItemRowBinding itemSeven = ItemRowBinding.bind(itemSevenRoot);
            id = R.id.itemEight;
            View itemEightRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemEightRoot == null) {
                break missingId;
            }
            // Last of the eight rows; each row binding is a separate object built from its own
            // include root, even though all of them share one row class.
            ItemRowBinding itemEight = ItemRowBinding.bind(itemEightRoot);
            id = R.id.speakerIcon;
            ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
            if (speakerIcon == null) {
                break missingId;
            }
            id = R.id.clearIcon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }
            id = R.id.wordsCount;
            TextView wordsCount = ViewBindings.findChildViewById(rootView, id);
            if (wordsCount == null) {
                break missingId;
            }
            id = R.id.translatingText;
            TextView translatingText = ViewBindings.findChildViewById(rootView, id);
            if (translatingText == null) {
                break missingId;
            }
            id = R.id.resultGroup;
            Group resultGroup = ViewBindings.findChildViewById(rootView, id);
            if (resultGroup == null) {
                break missingId;
            }
            id = R.id.buttonSpeech;
            ImageView buttonSpeech = ViewBindings.findChildViewById(rootView, id);
            if (buttonSpeech == null) {
                break missingId;
            }
            id = R.id.loadingGroup;
            Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
            if (loadingGroup == null) {
                break missingId;
            }
            id = R.id.relatedWords;
            View relatedWordsRoot = ViewBindings.findChildViewById(rootView, id);
            if (relatedWordsRoot == null) {
                break missingId;
            }
            // Same two-step pattern for the related-words block: its include root must exist here,
            // and RelatedWordsBinding.bind then checks its inner views.
            RelatedWordsBinding relatedWords = RelatedWordsBinding.bind(relatedWordsRoot);
            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }
            id = R.id.topSection;
            ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
            if (topSection == null) {
                break missingId;
            }
            id = R.id.reversedText;
            TextView reversedText = ViewBindings.findChildViewById(rootView, id);
            if (reversedText == null) {
                break missingId;
            }
            id = R.id.middleContent;
            ScrollView middleContent = ViewBindings.findChildViewById(rootView, id);
            if (middleContent == null) {
                break missingId;
            }
            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }
            id = R.id.whatTextInput;
            EditText whatTextInput = ViewBindings.findChildViewById(rootView, id);
            if (whatTextInput == null) {
                break missingId;
            }
            // The cast of rootView runs only after every required lookup and nested bind
            // succeeded, so a root of another type fails here with ClassCastException.
            TranslateScreenBinding binding = new TranslateScreenBinding((ConstraintLayout) rootView, adViewContainer, arrowbackIcon, bottomSection, buttonCamera, inputGroup, srcLang, progressIndicator, swapButton, targetLang, itemOne, itemTwo, itemThree, itemFour, itemFive, itemSix, itemSeven, itemEight, speakerIcon, clearIcon, wordsCount, translatingText, resultGroup, buttonSpeech, loadingGroup, relatedWords, topDivider, topSection, reversedText, middleContent, bottomDivider, whatTextInput);
            // Aliases only: firstWordRow through seventhWordRow receive the very binding objects
            // already stored in itemOne through itemSeven.
            binding.firstWordRow = itemOne;
            binding.secondWordRow = itemTwo;
            binding.thirdWordRow = itemThree;
            binding.fourthWordRow = itemFour;
            binding.fifthWordRow = itemFive;
            binding.sixthWordRow = itemSix;
            binding.seventhWordRow = itemSeven;
            // Optional lookups with no break on null; bind still returns a binding when ids such
            // as loadingBannerTv are absent, leaving those fields null.
            binding.loadingBannerTv = ViewBindings.findChildViewById(rootView, R.id.loadingBannerTv);
            binding.adContainerView = ViewBindings.findChildViewById(rootView, R.id.adContainerView);
            binding.bannerLayout = ViewBindings.findChildViewById(rootView, R.id.bannerLayout);
            binding.back = ViewBindings.findChildViewById(rootView, R.id.back);
            binding.translateToLanguageContainer = ViewBindings.findChildViewById(rootView, R.id.translateToLanguageContainer);
            binding.switchIv = ViewBindings.findChildViewById(rootView, R.id.switchIv);
            binding.switchIvBottom = ViewBindings.findChildViewById(rootView, R.id.switchIvBottom);
            binding.inputText = ViewBindings.findChildViewById(rootView, R.id.inputText);
            binding.wordsInput = ViewBindings.findChildViewById(rootView, R.id.wordsInput);
            binding.micInputTextIv = ViewBindings.findChildViewById(rootView, R.id.micInputTextIv);
            binding.closeInputMode = ViewBindings.findChildViewById(rootView, R.id.closeInputMode);
            binding.shareIv = ViewBindings.findChildViewById(rootView, R.id.shareIv);
            binding.searchAndCloseButtons = ViewBindings.findChildViewById(rootView, R.id.searchAndCloseButtons);
            binding.progress = ViewBindings.findChildViewById(rootView, R.id.progress);
            binding.emptyGroup = ViewBindings.findChildViewById(rootView, R.id.emptyGroup);
            binding.wordDetailsContainer = ViewBindings.findChildViewById(rootView, R.id.wordDetailsContainer);
            // The result of each lookup goes straight into DefinitionItemBinding.bind without a
            // null test in between, so whatever that method does with its argument decides the
            // outcome when an id is absent.
            binding.sourceBinding = DefinitionItemBinding.bind(ViewBindings.findChildViewById(rootView, R.id.sourceBinding));
            binding.targetBinding = DefinitionItemBinding.bind(ViewBindings.findChildViewById(rootView, R.id.targetBinding));
            binding.itemOneBinding = DefinitionItemBinding.bind(ViewBindings.findChildViewById(rootView, R.id.itemOneBinding));
            binding.itemTwoBinding = DefinitionItemBinding.bind(ViewBindings.findChildViewById(rootView, R.id.itemTwoBinding));
            binding.itemFourBinding = DefinitionItemBinding.bind(ViewBindings.findChildViewById(rootView, R.id.itemFourBinding));
            binding.itemFiveBinding = DefinitionItemBinding.bind(ViewBindings.findChildViewById(rootView, R.id.itemFiveBinding));
            binding.itemSixBinding = DefinitionItemBinding.bind(ViewBindings.findChildViewById(rootView, R.id.itemSixBinding));
            binding.itemThreeBinding = DefinitionItemBinding.bind(ViewBindings.findChildViewById(rootView, R.id.itemThreeBinding));
            binding.itemSevenBinding = DefinitionItemBinding.bind(ViewBindings.findChildViewById(rootView, R.id.itemSevenBinding));
            binding.itemEightBinding = DefinitionItemBinding.bind(ViewBindings.findChildViewById(rootView, R.id.itemEightBinding));
            binding.hintText = ViewBindings.findChildViewById(rootView, R.id.hintText);
            // Uses R.id.inputText, the same id as the inputText lookup above, so inputField and
            // inputText end up as one view.
            binding.inputField = ViewBindings.findChildViewById(rootView, R.id.inputText);
            binding.phoneticsText = ViewBindings.findChildViewById(rootView, R.id.phoneticsText);
            binding.phoneticsText2 = ViewBindings.findChildViewById(rootView, R.id.phoneticsText2);
            binding.phoneticsSound = ViewBindings.findChildViewById(rootView, R.id.phoneticsSound);
            binding.phoneticsSound2 = ViewBindings.findChildViewById(rootView, R.id.phoneticsSound2);
            binding.word = ViewBindings.findChildViewById(rootView, R.id.word);
            binding.wordPhoneticsContainer = ViewBindings.findChildViewById(rootView, R.id.wordPhoneticsContainer);
            binding.firstPhoneticTextAndSound = ViewBindings.findChildViewById(rootView, R.id.firstPhoneticTextAndSound);
            binding.secondPhoneticTextAndSound = ViewBindings.findChildViewById(rootView, R.id.secondPhoneticTextAndSound);
            // Like the definition blocks, the lookup result is passed directly to
            // SynonymsAntonymsBinding.bind.
            binding.languagePicker = SynonymsAntonymsBinding.bind(ViewBindings.findChildViewById(rootView, R.id.languagePicker));
            // Returning inside the labeled block skips the throw below, so the exception is raised
            // only after a required lookup broke out.
            return binding;
        }
        // getResourceName turns the stored id into its full resource name; it throws
        // Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
