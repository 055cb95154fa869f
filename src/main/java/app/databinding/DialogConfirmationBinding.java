// View binding for res/layout/dialog_confirmation.xml, written in the form the view binding compiler generates.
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
 * Typed holder for the four text views of the confirmation dialog and its ConstraintLayout root.
 * The constructor is private, so instances come only from bind, and bind builds one only after
 * finding every child, so no view field is ever null.
 */
public final class DialogConfirmationBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView headingText;
  public final TextView subText;
  public final TextView cancelBtn;
  public final TextView confirmBtn;

  private DialogConfirmationBinding(ConstraintLayout rootView, TextView headingText, TextView subText, TextView cancelBtn, TextView confirmBtn) {
    this.rootView = rootView;
    this.headingText = headingText;
    this.subText = subText;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything. The caller attaches it later through getRoot.
   */
  public static DialogConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to inflate with attachToRoot false, so the root's layout params are built for
   * that parent but it is not attached yet. addView then attaches it only when attachToParent is
   * true, and that case needs a non-null parent or addView throws.
   */
  public static DialogConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in turn and breaks out of the labeled block at the first one that
   * is missing. id keeps that child's id, so the error can name it. For example, a layout without
   * subText ends with id = R.id.subText and throws "Missing required view with ID:
   * <package>:id/subText". rootView must be a ConstraintLayout or the cast throws
   * ClassCastException.
   */
  public static DialogConfirmationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) break missingId;
      id = R.id.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) break missingId;
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) break missingId;
      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) break missingId;
      return new DialogConfirmationBinding((ConstraintLayout) rootView, headingText, subText, cancelBtn, confirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
