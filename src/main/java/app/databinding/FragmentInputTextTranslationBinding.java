// View binding for res/layout/fragment_input_text_translation.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.torrovel.languagetranslate.R;

/**
 * Holds final references to the views of one inflated fragment_input_text_translation tree. The
 * constructor is private, so instances are made only by bind, either directly or through inflate.
 */
public final class FragmentInputTextTranslationBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot. The bind method fills it by casting the view it
   * was given to ConstraintLayout.
   */
  private final ConstraintLayout rootView;
  public final ImageView btnBack;
  public final EditText etInputText;
  /**
   * Holds the view found under the outputTextView id, not under an id named textView.
   * outputTextView and tvTranslatedText are the same object.
   */
  public final TextView textView;
  /**
   * Binding for the included language bar, built by LanguageBarBinding.bind from the view under
   * the languageBinding id. exitBinding refers to this same instance, not to a second bar.
   */
  public final LanguageBarBinding languageBinding;
  public final ImageView micInputText;
  public final ImageView btnHistory;
  public final ImageView btnBookmarkFragment;
  /**
   * inputEditText and inputField are further names for etInputText, not separate fields. Text set
   * through any of the three appears in the one EditText.
   */
  public final EditText inputEditText;
  public final EditText inputField;
  public final TextView outputTextView;
  public final TextView tvTranslatedText;
  public final LanguageBarBinding exitBinding;
  public final ImageView outputFlag;
  public final ImageView inputFlag;
  public final LottieAnimationView chatLottie;
  public final ImageView btnRefresh;
  public final ImageView btnCopy;
  public final ImageView btnSpeaker;
  public final ImageView btnFullMode;
  /**
   * toFlag repeats outputFlag, fromFlag repeats inputFlag, and bookmarkIcon repeats
   * btnBookmarkFragment. Setting an image or listener through either name changes the same
   * ImageView.
   */
  public final ImageView toFlag;
  public final ImageView fromFlag;
  public final TextView fromLabel;
  public final TextView toLabel;
  public final ImageView btnOutputSpeaker;
  public final ImageView bookmarkIcon;

  /**
   * Takes 17 objects besides the root and fills 25 public fields. The eight extra names get no
   * parameter of their own and are copied from etInputText, textView, languageBinding, outputFlag,
   * inputFlag and btnBookmarkFragment.
   */
  private FragmentInputTextTranslationBinding(ConstraintLayout rootView, ImageView btnBack, EditText etInputText, TextView textView, LanguageBarBinding languageBinding, ImageView micInputText, ImageView btnHistory, ImageView btnBookmarkFragment, ImageView outputFlag, ImageView inputFlag, LottieAnimationView chatLottie, ImageView btnRefresh, ImageView btnCopy, ImageView btnSpeaker, ImageView btnFullMode, TextView fromLabel, TextView toLabel, ImageView btnOutputSpeaker) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etInputText = etInputText;
    this.textView = textView;
    this.languageBinding = languageBinding;
    this.micInputText = micInputText;
    this.btnHistory = btnHistory;
    this.btnBookmarkFragment = btnBookmarkFragment;
    this.inputEditText = etInputText;
    this.inputField = etInputText;
    this.outputTextView = textView;
    this.tvTranslatedText = textView;
    this.exitBinding = languageBinding;
    this.outputFlag = outputFlag;
    this.inputFlag = inputFlag;
    this.chatLottie = chatLottie;
    this.btnRefresh = btnRefresh;
    this.btnCopy = btnCopy;
    this.btnSpeaker = btnSpeaker;
    this.btnFullMode = btnFullMode;
    this.toFlag = outputFlag;
    this.fromFlag = inputFlag;
    this.fromLabel = fromLabel;
    this.toLabel = toLabel;
    this.btnOutputSpeaker = btnOutputSpeaker;
    this.bookmarkIcon = btnBookmarkFragment;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
   * The caller must add the returned root to a container itself.
   */
  public static FragmentInputTextTranslationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentInputTextTranslationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root rather than the parent, which is
    // the view bind expects. The parent, when given, still supplies LayoutParams, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_input_text_translation, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and leaves the block at the first
   * one not found. The final cast throws ClassCastException if rootView is not a ConstraintLayout.
   */
  public static FragmentInputTextTranslationBinding bind(View rootView) {
    // Set to each id just before its lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.etInputText;
      EditText etInputText = ViewBindings.findChildViewById(rootView, id);
      if (etInputText == null) break missingId;
      id = R.id.outputTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) break missingId;
      id = R.id.languageBinding;
      View languageBindingView = ViewBindings.findChildViewById(rootView, id);
      if (languageBindingView == null) break missingId;
      // LanguageBarBinding.bind is reached only after the included view was found; a null result
      // breaks out before it.
      LanguageBarBinding languageBinding = LanguageBarBinding.bind(languageBindingView);
      id = R.id.micInputText;
      ImageView micInputText = ViewBindings.findChildViewById(rootView, id);
      if (micInputText == null) break missingId;
      id = R.id.btnHistory;
      ImageView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) break missingId;
      id = R.id.btnBookmarkFragment;
      ImageView btnBookmarkFragment = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmarkFragment == null) break missingId;
      id = R.id.outputFlag;
      ImageView outputFlag = ViewBindings.findChildViewById(rootView, id);
      if (outputFlag == null) break missingId;
      id = R.id.inputFlag;
      ImageView inputFlag = ViewBindings.findChildViewById(rootView, id);
      if (inputFlag == null) break missingId;
      id = R.id.chatLottie;
      LottieAnimationView chatLottie = ViewBindings.findChildViewById(rootView, id);
      if (chatLottie == null) break missingId;
      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) break missingId;
      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) break missingId;
      id = R.id.btnSpeaker;
      ImageView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) break missingId;
      id = R.id.btnFullMode;
      ImageView btnFullMode = ViewBindings.findChildViewById(rootView, id);
      if (btnFullMode == null) break missingId;
      id = R.id.fromLabel;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) break missingId;
      id = R.id.toLabel;
      TextView toLabel = ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) break missingId;
      id = R.id.btnOutputSpeaker;
      ImageView btnOutputSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnOutputSpeaker == null) break missingId;
      // Reached only when all 17 lookups returned non-null, so no field of the new binding is
      // null.
      return new FragmentInputTextTranslationBinding((ConstraintLayout) rootView, btnBack, etInputText, textView, languageBinding, micInputText, btnHistory, btnBookmarkFragment, outputFlag, inputFlag, chatLottie, btnRefresh, btnCopy, btnSpeaker, btnFullMode, fromLabel, toLabel, btnOutputSpeaker);
    }
    // For example, if btnBack and etInputText are found but outputTextView is not, id still holds
    // R.id.outputTextView. getResourceName turns it into the full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so a caller never gets a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
