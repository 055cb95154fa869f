// View binding for res/layout/synonyms_antonyms.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/** Synonyms and antonyms section of the dictionary screen. */
public final class SynonymsAntonymsBinding implements ViewBinding {
  /**
   * Root is a LinearLayout, unlike the ConstraintLayout roots of the other dialogs; bind casts to
   * this type, so a root of another type throws ClassCastException.
   */
  private final LinearLayout rootView;
  /**
   * Five TextViews with no aliases; each field maps to the ID of the same name.
   */
  public final TextView synonymsAntonymsHeading;
  public final TextView synonymsHeading;
  public final TextView synonyms;
  public final TextView antonymsHeading;
  public final TextView antonyms;

  /**
   * Private, so instances come only from bind after all five views were found.
   */
  private SynonymsAntonymsBinding(LinearLayout rootView, TextView synonymsAntonymsHeading, TextView synonymsHeading, TextView synonyms, TextView antonymsHeading, TextView antonyms) {
    this.rootView = rootView;
    this.synonymsAntonymsHeading = synonymsAntonymsHeading;
    this.synonymsHeading = synonymsHeading;
    this.synonyms = synonyms;
    this.antonymsHeading = antonymsHeading;
    this.antonyms = antonyms;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SynonymsAntonymsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SynonymsAntonymsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.synonyms_antonyms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SynonymsAntonymsBinding bind(View rootView) {
    int id;
    // id is updated before each of the five lookups, so a break leaves it on the first missing
    // view in the order synonymsAntonymsHeading, synonymsHeading, synonyms, antonymsHeading,
    // antonyms.
    missingId: {
      id = R.id.synonymsAntonymsHeading;
      TextView synonymsAntonymsHeading = ViewBindings.findChildViewById(rootView, id);
      if (synonymsAntonymsHeading == null) break missingId;
      id = R.id.synonymsHeading;
      TextView synonymsHeading = ViewBindings.findChildViewById(rootView, id);
      if (synonymsHeading == null) break missingId;
      id = R.id.synonyms;
      TextView synonyms = ViewBindings.findChildViewById(rootView, id);
      if (synonyms == null) break missingId;
      id = R.id.antonymsHeading;
      TextView antonymsHeading = ViewBindings.findChildViewById(rootView, id);
      if (antonymsHeading == null) break missingId;
      id = R.id.antonyms;
      TextView antonyms = ViewBindings.findChildViewById(rootView, id);
      if (antonyms == null) break missingId;
      return new SynonymsAntonymsBinding((LinearLayout) rootView, synonymsAntonymsHeading, synonymsHeading, synonyms, antonymsHeading, antonyms);
    }
    // Resolves the numeric ID to its resource name so the message reads, for example,
    // "...:id/antonyms" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
