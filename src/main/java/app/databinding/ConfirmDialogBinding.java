// View binding for res/layout/confirm_dialog.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds a confirmation layout whose title, message, cancel and confirm views are all TextViews.
 */
public final class ConfirmDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView dialogTitle;
  public final TextView dialogMessage;
  /**
   * Both buttons are plain TextViews in this binding; callers attach click listeners to them like
   * any other view.
   */
  public final TextView cancelBtn;
  public final TextView confirmBtn;

  private ConfirmDialogBinding(ConstraintLayout rootView, TextView dialogTitle, TextView dialogMessage, TextView cancelBtn, TextView confirmBtn) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.dialogMessage = dialogMessage;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or addView throws
   * NullPointerException.
   */
  public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes four lookups in order; e.g. if only confirmBtn is missing, the first three succeed, id
   * is left as R.id.confirmBtn, and no binding is returned.
   */
  public static ConfirmDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) break missingId;
      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) break missingId;
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) break missingId;
      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) break missingId;
      // The cast happens last and throws ClassCastException if the root is not a ConstraintLayout.
      return new ConfirmDialogBinding((ConstraintLayout) rootView, dialogTitle, dialogMessage, cancelBtn, confirmBtn);
    }
    // The message names the view by resource name rather than by number, e.g.
    // package:id/confirmBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
