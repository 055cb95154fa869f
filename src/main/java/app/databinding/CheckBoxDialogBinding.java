// View binding for res/layout/check_box_dialog.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds a layout whose only required child is one check box.
 */
public final class CheckBoxDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final CheckBox agreeCheckBox;
  public final CheckBox checkBox;

  private CheckBoxDialogBinding(ConstraintLayout rootView, CheckBox agreeCheckBox) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    // checkBox is the same object as agreeCheckBox; checking through either reference toggles one
    // widget.
    this.checkBox = agreeCheckBox;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CheckBoxDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or addView throws
   * NullPointerException.
   */
  public static CheckBoxDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_box_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes one lookup; if agreeCheckBox is absent, id stays R.id.agreeCheckBox and the exception
   * names that ID.
   */
  public static CheckBoxDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) break missingId;
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CheckBoxDialogBinding((ConstraintLayout) rootView, agreeCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
