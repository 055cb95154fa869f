// View binding for res/layout/language_row.xml, written in the form the view binding compiler generates.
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
 * Typed references to the three views of the language_row layout and its ConstraintLayout root.
 */
public final class LanguageRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView ivFlag;
  public final TextView tvLanguageName;
  public final ImageView btnDelete;

  private LanguageRowBinding(ConstraintLayout rootView, ImageView ivFlag, TextView tvLanguageName, ImageView btnDelete) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvLanguageName = tvLanguageName;
    this.btnDelete = btnDelete;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LanguageRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LanguageRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the row itself and bind can cast it.
    View root = inflater.inflate(R.layout.language_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LanguageRowBinding bind(View rootView) {
    int id;
    // Three required lookups run in the order ivFlag, tvLanguageName, btnDelete. The first missing
    // one is reported and the lookups after it are skipped.
    missingId: {
      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) break missingId;
      id = R.id.tvLanguageName;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) break missingId;
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) break missingId;
      // This is reached only when all three views were found.
      return new LanguageRowBinding((ConstraintLayout) rootView, ivFlag, tvLanguageName, btnDelete);
    }
    // The id left by the break becomes its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
