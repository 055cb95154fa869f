// View binding for res/layout/permission_dialog.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds permission_dialog: the root ConstraintLayout plus btnCross, btnEnableAccess and btnDeny.
 * btnCross is typed as an ImageView and btnDeny as a TextView, so callers get those types rather
 * than a button type; only btnEnableAccess is an AppCompatButton.
 */
public final class PermissionDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView btnCross;
  public final AppCompatButton btnEnableAccess;
  public final TextView btnDeny;

  private PermissionDialogBinding(ConstraintLayout rootView, ImageView btnCross, AppCompatButton btnEnableAccess, TextView btnDeny) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.btnEnableAccess = btnEnableAccess;
    this.btnDeny = btnDeny;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PermissionDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the layout's own root is returned, then attaches it
   * manually when asked. Passing attachToParent true with a null parent ends in a
   * NullPointerException from addView.
   */
  public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnCross, btnEnableAccess and btnDeny in that order. If both btnCross and btnDeny were
   * missing, only btnCross would be reported, because the first failed lookup breaks out of the
   * block.
   */
  public static PermissionDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      id = R.id.btnEnableAccess;
      AppCompatButton btnEnableAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableAccess == null) break missingId;
      id = R.id.btnDeny;
      TextView btnDeny = ViewBindings.findChildViewById(rootView, id);
      if (btnDeny == null) break missingId;
      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, before
      // any field is stored.
      return new PermissionDialogBinding((ConstraintLayout) rootView, btnCross, btnEnableAccess, btnDeny);
    }
    // id still holds the value set just before the failed lookup, so this resolves the name of
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
