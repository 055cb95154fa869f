// View binding for res/layout/language_bar.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import de.hdodenhof.circleimageview.CircleImageView;

/** Language pair bar (input language, swap, output language) included by the phrase screens. */
public final class LanguageBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  /**
   * The tappable container for the input language. Its flag and name are separate fields.
   */
  public final ConstraintLayout inputSelectionLang;
  public final CircleImageView inputFlag;
  public final TextView inputLanguageName;
  public final ImageView languageSwap;
  public final ConstraintLayout outputSelectionLang;
  public final CircleImageView outputFlag;
  public final TextView outputLanguageName;
  /**
   * sourceName and fromLabel both refer to inputLanguageName.
   */
  public final TextView sourceName;
  /**
   * targetName and toLabel both refer to outputLanguageName.
   */
  public final TextView targetName;
  /**
   * sourceFlag, inputFlagView, inputLanguageFlag and fromFlag all point at the inputFlag view.
   */
  public final CircleImageView sourceFlag;
  /**
   * targetFlag, outputFlagView, outputLanguageFlag and toFlag all point at the outputFlag view.
   */
  public final CircleImageView targetFlag;
  public final CircleImageView inputFlagView;
  public final CircleImageView outputFlagView;
  public final CircleImageView inputLanguageFlag;
  public final CircleImageView outputLanguageFlag;
  public final TextView fromLabel;
  public final TextView toLabel;
  public final CircleImageView fromFlag;
  public final CircleImageView toFlag;

  /**
   * Takes seven views and fills nineteen public fields. Twelve of the fields are aliases of
   * inputLanguageName, outputLanguageName, inputFlag or outputFlag.
   */
  private LanguageBarBinding(ConstraintLayout rootView, ConstraintLayout inputSelectionLang, CircleImageView inputFlag, TextView inputLanguageName, ImageView languageSwap, ConstraintLayout outputSelectionLang, CircleImageView outputFlag, TextView outputLanguageName) {
    this.rootView = rootView;
    this.inputSelectionLang = inputSelectionLang;
    this.inputFlag = inputFlag;
    this.inputLanguageName = inputLanguageName;
    this.languageSwap = languageSwap;
    this.outputSelectionLang = outputSelectionLang;
    this.outputFlag = outputFlag;
    this.outputLanguageName = outputLanguageName;
    // The alias assignments must follow the fields they copy only in value terms. Each alias
    // receives the same parameter, so changing one widget through any alias changes what every
    // alias shows.
    this.sourceName = inputLanguageName;
    this.targetName = outputLanguageName;
    this.sourceFlag = inputFlag;
    this.targetFlag = outputFlag;
    this.inputFlagView = inputFlag;
    this.outputFlagView = outputFlag;
    this.inputLanguageFlag = inputFlag;
    this.outputLanguageFlag = outputFlag;
    this.fromLabel = inputLanguageName;
    this.toLabel = outputLanguageName;
    this.fromFlag = inputFlag;
    this.toFlag = outputFlag;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LanguageBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LanguageBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates language_bar against the parent for layout params only. Attaching is done by
    // addView when requested.
    View root = inflater.inflate(R.layout.language_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups in order, from the input side, through the swap icon, to the output side. The
   * first null ends the search, and its id is named in the exception.
   */
  public static LanguageBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.inputSelectionLang;
      ConstraintLayout inputSelectionLang = ViewBindings.findChildViewById(rootView, id);
      if (inputSelectionLang == null) break missingId;
      id = R.id.inputFlag;
      CircleImageView inputFlag = ViewBindings.findChildViewById(rootView, id);
      if (inputFlag == null) break missingId;
      id = R.id.inputLanguageName;
      TextView inputLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (inputLanguageName == null) break missingId;
      id = R.id.languageSwap;
      ImageView languageSwap = ViewBindings.findChildViewById(rootView, id);
      if (languageSwap == null) break missingId;
      id = R.id.outputSelectionLang;
      ConstraintLayout outputSelectionLang = ViewBindings.findChildViewById(rootView, id);
      if (outputSelectionLang == null) break missingId;
      id = R.id.outputFlag;
      CircleImageView outputFlag = ViewBindings.findChildViewById(rootView, id);
      if (outputFlag == null) break missingId;
      id = R.id.outputLanguageName;
      TextView outputLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (outputLanguageName == null) break missingId;
      // The cast requires the bar's root to be a ConstraintLayout. All seven views are known to be
      // non-null at this point.
      return new LanguageBarBinding((ConstraintLayout) rootView, inputSelectionLang, inputFlag, inputLanguageName, languageSwap, outputSelectionLang, outputFlag, outputLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
