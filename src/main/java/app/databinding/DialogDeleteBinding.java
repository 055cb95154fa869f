// View binding for res/layout/dialog_delete.xml, written in the form the view binding compiler generates.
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
 * Binding for the delete dialog: a text delete button and an image close button under a
 * ConstraintLayout root. It is built only through bind.
 */
public final class DialogDeleteBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView btnDelete;
  public final ImageView btnCross;

  private DialogDeleteBinding(ConstraintLayout rootView, TextView btnDelete, ImageView btnCross) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnCross = btnCross;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogDeleteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same inflate-then-bind flow as the other bindings. The view is inflated against parent to get
   * layout params, but it is added to parent only when attachToParent is true.
   */
  public static DialogDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnDelete before btnCross, and the first lookup that returns null ends the block.
   * getResourceName turns that id into the "package:id/name" text of the NullPointerException.
   * Children are searched only below rootView, never in rootView itself.
   */
  public static DialogDeleteBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) break missingId;
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      return new DialogDeleteBinding((ConstraintLayout) rootView, btnDelete, btnCross);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
