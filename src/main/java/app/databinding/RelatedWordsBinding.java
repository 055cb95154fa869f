// View binding for res/layout/fragment_relative_words.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds fragment_relative_words with six looked-up children. parentView is not looked up; it is
 * set to the root itself.
 */
public final class RelatedWordsBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView btnBack;
  public final ImageView flagImage;
  public final TextView languageName;
  public final RecyclerView rvSelectedLanguage;
  public final RecyclerView rvResults;
  public final AppCompatButton btnNewTranslation;
  /**
   * Same object as rootView and as getRoot(), not a separate inner layout. Changing its padding,
   * background or visibility changes the whole layout's root.
   */
  public final ConstraintLayout parentView;

  private RelatedWordsBinding(ConstraintLayout rootView, ImageView btnBack, ImageView flagImage, TextView languageName, RecyclerView rvSelectedLanguage, RecyclerView rvResults, AppCompatButton btnNewTranslation) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.flagImage = flagImage;
    this.languageName = languageName;
    this.rvSelectedLanguage = rvSelectedLanguage;
    this.rvResults = rvResults;
    this.btnNewTranslation = btnNewTranslation;
    // The aliasing happens here: parentView receives the root, not a child found by id.
    this.parentView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RelatedWordsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RelatedWordsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout file is fragment_relative_words, whose name differs from the class name; look for
    // that file when tracing the XML.
    View root = inflater.inflate(R.layout.fragment_relative_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnBack, flagImage, languageName, rvSelectedLanguage, rvResults and btnNewTranslation
   * in that order. The first one missing is reported by its id, for example a missing rvResults
   * yields a message naming rvResults.
   */
  public static RelatedWordsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) break missingId;
      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) break missingId;
      id = R.id.rvSelectedLanguage;
      RecyclerView rvSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedLanguage == null) break missingId;
      id = R.id.rvResults;
      RecyclerView rvResults = ViewBindings.findChildViewById(rootView, id);
      if (rvResults == null) break missingId;
      id = R.id.btnNewTranslation;
      AppCompatButton btnNewTranslation = ViewBindings.findChildViewById(rootView, id);
      if (btnNewTranslation == null) break missingId;
      // The cast both narrows rootView for the root field and, through the constructor, supplies
      // parentView. It throws ClassCastException if the root is not a ConstraintLayout.
      return new RelatedWordsBinding((ConstraintLayout) rootView, btnBack, flagImage, languageName, rvSelectedLanguage, rvResults, btnNewTranslation);
    }
    // getResourceName turns the id of the failed lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
