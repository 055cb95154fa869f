// View binding for res/layout/info_dialog.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds info_dialog: the root ConstraintLayout and one AppCompatButton.
 */
public final class InfoDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  /**
   * Typed as AppCompatButton. A plain Button or another widget under btnOk fails the assignment in
   * bind with ClassCastException.
   */
  public final AppCompatButton btnOk;

  private InfoDialogBinding(ConstraintLayout rootView, AppCompatButton btnOk) {
    this.rootView = rootView;
    this.btnOk = btnOk;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InfoDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent provides layout params only. Attaching is a separate addView step.
   */
  public static InfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btnOk is the only required child. If it is absent, the exception names it, and no binding is
   * created.
   */
  public static InfoDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) break missingId;
      return new InfoDialogBinding((ConstraintLayout) rootView, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
