// View binding for res/layout/action_item.xml, written in the form the view binding compiler generates.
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
 * Holds typed references to the action item layout's root and its four child views. bind checks
 * them all before any binding exists.
 */
public final class ActionItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ConstraintLayout languageContainer;
  public final TextView tvLanguage;
  public final ImageView ivFlag;
  public final ImageView btnDelete;

  private ActionItemBinding(ConstraintLayout rootView, ConstraintLayout languageContainer, TextView tvLanguage, ImageView ivFlag, ImageView btnDelete) {
    this.rootView = rootView;
    this.languageContainer = languageContainer;
    this.tvLanguage = tvLanguage;
    this.ivFlag = ivFlag;
    this.btnDelete = btnDelete;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters from a parent are not applied and the view is
   * not attached.
   */
  public static ActionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. If asked, the view is added afterwards, so bind always gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.action_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id in layout order. The first missing child stops the search while id
   * still names it.
   */
  public static ActionItemBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the error with the id that
    // failed.
    missingId: {
      id = R.id.languageContainer;
      ConstraintLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) break missingId;
      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) break missingId;
      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) break missingId;
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) break missingId;
      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActionItemBinding((ConstraintLayout) rootView, languageContainer, tvLanguage, ivFlag, btnDelete);
    }
    // Turns the numeric id into its full resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
