// View binding for res/layout/floating_activity.xml, written in the form the view binding compiler generates.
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

/**
 * Inflates or binds the floating_activity layout, giving typed access to its close button, the
 * input and output language flag, name and text views, and the speaker, copy and bookmark buttons.
 * bind resolves ten required children by ID in a fixed order, stops at the first missing one and
 * throws with its resource name. When all are found, the private constructor stores them and
 * publishes several views under more than one field name.
 */
public final class FloatingActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView btnClose;
  public final ImageView inputLanguageFlag;
  public final TextView inputLanguageName;
  public final TextView inputFullText;
  public final TextView inputText;
  public final TextView inputTextTv;
  public final ImageView outputLanguageFlag;
  public final TextView outputLanguageName;
  public final TextView outputFullText;
  public final TextView outputText;
  public final TextView outputTextTv;
  public final TextView resultText;
  public final TextView textEditText;
  public final ImageView btnSpeaker;
  public final ImageView btnCopy;
  public final ImageView btnBookmark;
  public final ImageView favouriteToggle;
  public final ImageView bookmarkButton;
  public final ImageView btnFavorite;
  public final ImageView favoriteButton;
  public final ImageView favouriteButton;
  public final ImageView bookmarkIv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FloatingActivityBinding(ConstraintLayout rootView, ImageView btnClose, ImageView inputLanguageFlag, TextView inputLanguageName, TextView inputFullText, ImageView outputLanguageFlag, TextView outputLanguageName, TextView outputFullText, ImageView btnSpeaker, ImageView btnCopy, ImageView btnBookmark) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.inputLanguageFlag = inputLanguageFlag;
    this.inputLanguageName = inputLanguageName;
    this.inputFullText = inputFullText;
    // inputText and inputTextTv refer to the same TextView as inputFullText, so text set through
    // any of the three appears in one view.
    this.inputText = inputFullText;
    this.inputTextTv = inputFullText;
    this.outputLanguageFlag = outputLanguageFlag;
    this.outputLanguageName = outputLanguageName;
    this.outputFullText = outputFullText;
    // Five fields point at outputFullText, so for example resultText.setText(...) and
    // outputText.setText(...) update the same view.
    this.outputText = outputFullText;
    this.outputTextTv = outputFullText;
    this.resultText = outputFullText;
    this.textEditText = outputFullText;
    this.btnSpeaker = btnSpeaker;
    this.btnCopy = btnCopy;
    this.btnBookmark = btnBookmark;
    // Six aliases of btnBookmark follow; a click listener set through favoriteButton replaces one
    // set earlier through bookmarkButton, because both are the same ImageView.
    this.favouriteToggle = btnBookmark;
    this.bookmarkButton = btnBookmark;
    this.btnFavorite = btnBookmark;
    this.favoriteButton = btnBookmark;
    this.favouriteButton = btnBookmark;
    this.bookmarkIv = btnBookmark;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FloatingActivityBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root without parent layout params and
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  public static FloatingActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true the inflater returns the parent instead of the
    // new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.floating_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FloatingActivityBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both btnClose and btnCopy are missing, the exception
      // names btnClose.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) break missingId;
      id = R.id.inputLanguageFlag;
      ImageView inputLanguageFlag = ViewBindings.findChildViewById(rootView, id);
      if (inputLanguageFlag == null) break missingId;
      id = R.id.inputLanguageName;
      TextView inputLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (inputLanguageName == null) break missingId;
      id = R.id.inputFullText;
      TextView inputFullText = ViewBindings.findChildViewById(rootView, id);
      if (inputFullText == null) break missingId;
      id = R.id.outputLanguageFlag;
      ImageView outputLanguageFlag = ViewBindings.findChildViewById(rootView, id);
      if (outputLanguageFlag == null) break missingId;
      id = R.id.outputLanguageName;
      TextView outputLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (outputLanguageName == null) break missingId;
      id = R.id.outputFullText;
      TextView outputFullText = ViewBindings.findChildViewById(rootView, id);
      if (outputFullText == null) break missingId;
      id = R.id.btnSpeaker;
      ImageView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) break missingId;
      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) break missingId;
      id = R.id.btnBookmark;
      ImageView btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) break missingId;
      // The cast throws ClassCastException if the given root is not a ConstraintLayout, so bind
      // needs the layout's top-level view.
      return new FloatingActivityBinding((ConstraintLayout) rootView, btnClose, inputLanguageFlag, inputLanguageName, inputFullText, outputLanguageFlag, outputLanguageName, outputFullText, btnSpeaker, btnCopy, btnBookmark);
    }
    // Reached only through a break; id still holds the ID that was not found, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
