// View binding for res/layout/fragment_multiple_translation.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Holds final references to the views of one inflated fragment_multiple_translation tree.
 * Instances come only from bind, since the constructor is private.
 */
public final class FragmentMultipleTranslationBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView btnBack;
  public final ConstraintLayout translateFromLanguageLayout;
  public final ImageView flagImage;
  public final TextView languageName;
  /**
   * inputEditText and inputText are set to this same EditText in the constructor. Reading or
   * setting text through any of the three names acts on one field.
   */
  public final EditText editText;
  public final ImageView micInputTextIv;
  public final ImageView btnAddLanguage;
  public final TextView tvNoLanguageSelected;
  public final RecyclerView rvSelectedLanguage;
  /**
   * Looked up as a ConstraintLayout, so the clickable area is a layout, not a Button. Its label is
   * the separate translateButtonText field.
   */
  public final ConstraintLayout btnTranslate;
  public final TextView translateButtonText;
  public final EditText inputEditText;
  public final EditText inputText;

  /**
   * Twelve parameters fill fourteen fields. inputEditText and inputText get no parameter and are
   * copied from editText.
   */
  private FragmentMultipleTranslationBinding(ConstraintLayout rootView, ImageView btnBack, ConstraintLayout translateFromLanguageLayout, ImageView flagImage, TextView languageName, EditText editText, ImageView micInputTextIv, ImageView btnAddLanguage, TextView tvNoLanguageSelected, RecyclerView rvSelectedLanguage, ConstraintLayout btnTranslate, TextView translateButtonText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.translateFromLanguageLayout = translateFromLanguageLayout;
    this.flagImage = flagImage;
    this.languageName = languageName;
    this.editText = editText;
    this.micInputTextIv = micInputTextIv;
    this.btnAddLanguage = btnAddLanguage;
    this.tvNoLanguageSelected = tvNoLanguageSelected;
    this.rvSelectedLanguage = rvSelectedLanguage;
    this.btnTranslate = btnTranslate;
    this.translateButtonText = translateButtonText;
    this.inputEditText = editText;
    this.inputText = editText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container LayoutParams and must be attached by the
   * caller.
   */
  public static FragmentMultipleTranslationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMultipleTranslationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because false is passed. Attaching, when asked for, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multiple_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes eleven lookups in order and stops at the first one not found, with id left on that
   * lookup.
   */
  public static FragmentMultipleTranslationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.translateFromLanguageLayout;
      ConstraintLayout translateFromLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (translateFromLanguageLayout == null) break missingId;
      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) break missingId;
      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) break missingId;
      id = R.id.editText;
      // The single EditText behind editText, inputEditText and inputText comes from this one
      // lookup.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) break missingId;
      id = R.id.micInputTextIv;
      ImageView micInputTextIv = ViewBindings.findChildViewById(rootView, id);
      if (micInputTextIv == null) break missingId;
      id = R.id.btnAddLanguage;
      ImageView btnAddLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLanguage == null) break missingId;
      id = R.id.tvNoLanguageSelected;
      TextView tvNoLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLanguageSelected == null) break missingId;
      id = R.id.rvSelectedLanguage;
      RecyclerView rvSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedLanguage == null) break missingId;
      id = R.id.btnTranslate;
      ConstraintLayout btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) break missingId;
      id = R.id.translateButtonText;
      TextView translateButtonText = ViewBindings.findChildViewById(rootView, id);
      if (translateButtonText == null) break missingId;
      // Reached only when all eleven views were found. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new FragmentMultipleTranslationBinding((ConstraintLayout) rootView, btnBack, translateFromLanguageLayout, flagImage, languageName, editText, micInputTextIv, btnAddLanguage, tvNoLanguageSelected, rvSelectedLanguage, btnTranslate, translateButtonText);
    }
    // Example: if rvSelectedLanguage is absent, id is R.id.rvSelectedLanguage, and its full
    // resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so no caller ever holds a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
