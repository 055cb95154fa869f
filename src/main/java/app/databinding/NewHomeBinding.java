// View binding for res/layout/new_home.xml, written in the form the view binding compiler generates.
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
import com.torrovel.languagetranslate.R;
import de.hdodenhof.circleimageview.CircleImageView;

/** Home tab of the new UI, for newUI.newHome.NewHomeFragment. */
public final class NewHomeBinding implements ViewBinding {
  /**
   * The view given to bind, returned as a ConstraintLayout by getRoot; it is not checked for null
   * on its own, but a null root makes the first lookup return null and so ends in the missing-view
   * exception.
   */
  private final ConstraintLayout rootView;
  public final ConstraintLayout inputSelectionLang;
  /**
   * inputFlag and outputFlag are typed as CircleImageView, so the XML element for each must be
   * that class or a subclass; a plain ImageView there fails the assignment in bind with
   * ClassCastException.
   */
  public final CircleImageView inputFlag;
  public final TextView inputLangName;
  public final ImageView languageSwap;
  public final ConstraintLayout outputSelectionLang;
  public final CircleImageView outputFlag;
  public final TextView outputLangName;
  /**
   * inputText is an EditText while outputText is a TextView, so only the input side is typed for
   * editing through this binding.
   */
  public final EditText inputText;
  public final TextView outputText;
  public final ImageView bookmarkIcon;

  /**
   * Private; bind is the only caller and has already checked that each of the ten views is
   * non-null.
   */
  private NewHomeBinding(ConstraintLayout rootView, ConstraintLayout inputSelectionLang, CircleImageView inputFlag, TextView inputLangName, ImageView languageSwap, ConstraintLayout outputSelectionLang, CircleImageView outputFlag, TextView outputLangName, EditText inputText, TextView outputText, ImageView bookmarkIcon) {
    this.rootView = rootView;
    this.inputSelectionLang = inputSelectionLang;
    this.inputFlag = inputFlag;
    this.inputLangName = inputLangName;
    this.languageSwap = languageSwap;
    this.outputSelectionLang = outputSelectionLang;
    this.outputFlag = outputFlag;
    this.outputLangName = outputLangName;
    this.inputText = inputText;
    this.outputText = outputText;
    this.bookmarkIcon = bookmarkIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NewHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the inflater from attaching and makes it return the new root; parent, when
   * given, only supplies LayoutParams unless attachToParent asks for the manual addView, which
   * then needs parent to be non-null.
   */
  public static NewHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ten ids in a fixed order and reports the first one missing. Example: if languageSwap is
   * absent, inputSelectionLang, inputFlag and inputLangName are found, the block breaks with id
   * set to the languageSwap id, and the message names languageSwap.
   */
  public static NewHomeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.inputSelectionLang;
      ConstraintLayout inputSelectionLang = ViewBindings.findChildViewById(rootView, id);
      if (inputSelectionLang == null) break missingId;
      id = R.id.inputFlag;
      CircleImageView inputFlag = ViewBindings.findChildViewById(rootView, id);
      if (inputFlag == null) break missingId;
      id = R.id.inputLangName;
      TextView inputLangName = ViewBindings.findChildViewById(rootView, id);
      if (inputLangName == null) break missingId;
      id = R.id.languageSwap;
      ImageView languageSwap = ViewBindings.findChildViewById(rootView, id);
      if (languageSwap == null) break missingId;
      id = R.id.outputSelectionLang;
      ConstraintLayout outputSelectionLang = ViewBindings.findChildViewById(rootView, id);
      if (outputSelectionLang == null) break missingId;
      id = R.id.outputFlag;
      CircleImageView outputFlag = ViewBindings.findChildViewById(rootView, id);
      if (outputFlag == null) break missingId;
      id = R.id.outputLangName;
      TextView outputLangName = ViewBindings.findChildViewById(rootView, id);
      if (outputLangName == null) break missingId;
      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) break missingId;
      id = R.id.outputText;
      TextView outputText = ViewBindings.findChildViewById(rootView, id);
      if (outputText == null) break missingId;
      id = R.id.bookmarkIcon;
      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) break missingId;
      // Every lookup succeeded; the cast then requires the layout's root element to be a
      // ConstraintLayout.
      return new NewHomeBinding((ConstraintLayout) rootView, inputSelectionLang, inputFlag, inputLangName, languageSwap, outputSelectionLang, outputFlag, outputLangName, inputText, outputText, bookmarkIcon);
    }
    // Only reached by a break; the resource name of the last id tried is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
