// View binding for res/layout/floating_panel.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Inflates or binds the floating_panel layout: language selectors and swap, the input EditText
 * with mic and counter, the output text with copy, speaker and bookmark buttons, full-mode and
 * details controls, a menu, language name, title, flag and icon views, a placeholder layout and a
 * Group. bind resolves 26 required children by ID in a fixed order, aborting with the resource
 * name of the first missing one. The private constructor stores the 26 views and assigns 12
 * further fields that are second names for some of them. Callers must treat aliased fields as one
 * view, since listeners or text set through one name replace those set through another.
 */
public final class FloatingPanelBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  /**
   * Every public field is final and set once in the constructor; 26 hold distinct views found by
   * bind and the other 12 alias some of those.
   */
  public final ConstraintLayout inputSelectionLang;
  public final ImageView languageSwap;
  public final ConstraintLayout outputSelectionLang;
  public final EditText editTextView;
  public final ImageView micInputText;
  public final TextView editTextOutputView;
  public final ImageView btnCopy;
  public final ImageView btnSpeaker;
  public final ImageView btnBookmarkFragment;
  public final ImageView btnFullMode;
  public final TextView btnViewDetails;
  public final ConstraintLayout menuConstraint;
  public final ImageView menuMic;
  /**
   * queryField, input and the later inputEditText all reference editTextView, so a TextWatcher
   * added through any of them watches the one EditText.
   */
  public final EditText queryField;
  public final EditText input;
  /**
   * resultText, output and outputText all reference editTextOutputView.
   */
  public final TextView resultText;
  public final TextView output;
  /**
   * favoriteIcon, favouriteButton and bookmarkIcon are three names for btnBookmarkFragment, while
   * micButton, speakerButton and copyButton alias micInputText, btnSpeaker and btnCopy.
   */
  public final ImageView favoriteIcon;
  public final ImageView favouriteButton;
  public final ImageView micButton;
  public final ImageView speakerButton;
  public final ImageView copyButton;
  public final ImageView btnHome;
  public final TextView inputLanguageName;
  public final TextView inputLanguageTitle;
  public final ImageView inputLanguageFlag;
  public final ImageView inputLanguageIcon;
  public final TextView outputLanguageName;
  public final TextView outputLanguageTitle;
  public final ImageView outputLanguageFlag;
  public final ImageView outputLanguageIcon;
  public final ConstraintLayout placeHolderLayout;
  /**
   * A ConstraintLayout Group is not a container: changing its visibility applies to the views it
   * references in the layout.
   */
  public final Group translationViewGroups;
  public final TextView translationLabel;
  public final ImageView bookmarkIcon;
  public final EditText inputEditText;
  public final TextView editTextCounterTv;
  public final TextView outputText;

  /**
   * Private, and bind is the only caller, passing 26 views already checked for null in the same
   * order as this parameter list; adding a view means changing the lookups, this signature and the
   * call in step.
   */
  private FloatingPanelBinding(ConstraintLayout rootView, ConstraintLayout inputSelectionLang, ImageView languageSwap, ConstraintLayout outputSelectionLang, EditText editTextView, ImageView micInputText, TextView editTextOutputView, ImageView btnCopy, ImageView btnSpeaker, ImageView btnBookmarkFragment, ImageView btnFullMode, TextView btnViewDetails, ConstraintLayout menuConstraint, ImageView menuMic, ImageView btnHome, TextView inputLanguageName, TextView inputLanguageTitle, ImageView inputLanguageFlag, ImageView inputLanguageIcon, TextView outputLanguageName, TextView outputLanguageTitle, ImageView outputLanguageFlag, ImageView outputLanguageIcon, ConstraintLayout placeHolderLayout, Group translationViewGroups, TextView translationLabel, TextView editTextCounterTv) {
    this.rootView = rootView;
    this.inputSelectionLang = inputSelectionLang;
    this.languageSwap = languageSwap;
    this.outputSelectionLang = outputSelectionLang;
    this.editTextView = editTextView;
    this.micInputText = micInputText;
    this.editTextOutputView = editTextOutputView;
    this.btnCopy = btnCopy;
    this.btnSpeaker = btnSpeaker;
    this.btnBookmarkFragment = btnBookmarkFragment;
    this.btnFullMode = btnFullMode;
    this.btnViewDetails = btnViewDetails;
    this.menuConstraint = menuConstraint;
    this.menuMic = menuMic;
    // Alias assignments are interleaved with the direct ones; since every field is final, each
    // must be assigned exactly once in this constructor or the class fails to compile.
    this.queryField = editTextView;
    this.input = editTextView;
    this.resultText = editTextOutputView;
    this.output = editTextOutputView;
    this.favoriteIcon = btnBookmarkFragment;
    this.favouriteButton = btnBookmarkFragment;
    this.micButton = micInputText;
    this.speakerButton = btnSpeaker;
    this.copyButton = btnCopy;
    this.btnHome = btnHome;
    this.inputLanguageName = inputLanguageName;
    this.inputLanguageTitle = inputLanguageTitle;
    this.inputLanguageFlag = inputLanguageFlag;
    this.inputLanguageIcon = inputLanguageIcon;
    this.outputLanguageName = outputLanguageName;
    this.outputLanguageTitle = outputLanguageTitle;
    this.outputLanguageFlag = outputLanguageFlag;
    this.outputLanguageIcon = outputLanguageIcon;
    this.placeHolderLayout = placeHolderLayout;
    this.translationViewGroups = translationViewGroups;
    this.translationLabel = translationLabel;
    this.bookmarkIcon = btnBookmarkFragment;
    this.inputEditText = editTextView;
    this.editTextCounterTv = editTextCounterTv;
    this.outputText = editTextOutputView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FloatingPanelBinding inflate(LayoutInflater inflater) {
    // A binding made this way has a root with no parent and no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static FloatingPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent, not the
    // panel root that bind must receive.
    View root = inflater.inflate(R.layout.floating_panel, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FloatingPanelBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup break straight to the error path below, skipping
    // the remaining lookups and the constructor.
    missingId: {
      // Each lookup first stores its ID in id; once the block is left, that variable is the only
      // record of which view failed.
      id = R.id.inputSelectionLang;
      // findChildViewById searches below the root and returns null when no view has the ID; the
      // declared type must match the layout's view class, or the assignment throws
      // ClassCastException.
      ConstraintLayout inputSelectionLang = ViewBindings.findChildViewById(rootView, id);
      if (inputSelectionLang == null) break missingId;
      id = R.id.languageSwap;
      ImageView languageSwap = ViewBindings.findChildViewById(rootView, id);
      if (languageSwap == null) break missingId;
      id = R.id.outputSelectionLang;
      ConstraintLayout outputSelectionLang = ViewBindings.findChildViewById(rootView, id);
      if (outputSelectionLang == null) break missingId;
      id = R.id.editTextView;
      EditText editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) break missingId;
      id = R.id.micInputText;
      ImageView micInputText = ViewBindings.findChildViewById(rootView, id);
      if (micInputText == null) break missingId;
      id = R.id.editTextOutputView;
      TextView editTextOutputView = ViewBindings.findChildViewById(rootView, id);
      if (editTextOutputView == null) break missingId;
      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) break missingId;
      id = R.id.btnSpeaker;
      ImageView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) break missingId;
      id = R.id.btnBookmarkFragment;
      ImageView btnBookmarkFragment = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmarkFragment == null) break missingId;
      id = R.id.btnFullMode;
      ImageView btnFullMode = ViewBindings.findChildViewById(rootView, id);
      if (btnFullMode == null) break missingId;
      id = R.id.btnViewDetails;
      TextView btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) break missingId;
      id = R.id.menuConstraint;
      ConstraintLayout menuConstraint = ViewBindings.findChildViewById(rootView, id);
      if (menuConstraint == null) break missingId;
      id = R.id.menuMic;
      ImageView menuMic = ViewBindings.findChildViewById(rootView, id);
      if (menuMic == null) break missingId;
      id = R.id.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) break missingId;
      id = R.id.inputLanguageName;
      TextView inputLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (inputLanguageName == null) break missingId;
      id = R.id.inputLanguageTitle;
      TextView inputLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputLanguageTitle == null) break missingId;
      id = R.id.inputLanguageFlag;
      ImageView inputLanguageFlag = ViewBindings.findChildViewById(rootView, id);
      if (inputLanguageFlag == null) break missingId;
      id = R.id.inputLanguageIcon;
      ImageView inputLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (inputLanguageIcon == null) break missingId;
      id = R.id.outputLanguageName;
      TextView outputLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (outputLanguageName == null) break missingId;
      id = R.id.outputLanguageTitle;
      TextView outputLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (outputLanguageTitle == null) break missingId;
      id = R.id.outputLanguageFlag;
      ImageView outputLanguageFlag = ViewBindings.findChildViewById(rootView, id);
      if (outputLanguageFlag == null) break missingId;
      id = R.id.outputLanguageIcon;
      ImageView outputLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (outputLanguageIcon == null) break missingId;
      id = R.id.placeHolderLayout;
      ConstraintLayout placeHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderLayout == null) break missingId;
      id = R.id.translationViewGroups;
      Group translationViewGroups = ViewBindings.findChildViewById(rootView, id);
      if (translationViewGroups == null) break missingId;
      id = R.id.translationLabel;
      TextView translationLabel = ViewBindings.findChildViewById(rootView, id);
      if (translationLabel == null) break missingId;
      // editTextCounterTv is checked last; if it alone is missing, all 25 earlier views were found
      // and the message names editTextCounterTv.
      id = R.id.editTextCounterTv;
      TextView editTextCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (editTextCounterTv == null) break missingId;
      // The root is cast rather than looked up, so bind must be given the layout's top-level view,
      // and that view has to be a ConstraintLayout.
      return new FloatingPanelBinding((ConstraintLayout) rootView, inputSelectionLang, languageSwap, outputSelectionLang, editTextView, micInputText, editTextOutputView, btnCopy, btnSpeaker, btnBookmarkFragment, btnFullMode, btnViewDetails, menuConstraint, menuMic, btnHome, inputLanguageName, inputLanguageTitle, inputLanguageFlag, inputLanguageIcon, outputLanguageName, outputLanguageTitle, outputLanguageFlag, outputLanguageIcon, placeHolderLayout, translationViewGroups, translationLabel, editTextCounterTv);
    }
    // Example: if menuMic is absent, id was set to R.id.menuMic before the failed lookup, so the
    // message ends with id/menuMic; the 12 lookups before it succeeded and the 13 after it never
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a binding with all 26 views set
    // or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
