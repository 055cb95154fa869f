// View binding for res/layout/dialog_edit_name.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binding for the edit-name dialog: a close icon, one EditText, and cancel and update text
 * buttons.
 */
public final class DialogEditNameBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView btnCross;
  public final EditText inputTextField;
  public final TextView btnCancel;
  public final TextView btnUpdate;
  /**
   * titleInput and searchInput both point at the inputTextField EditText, so all three names read
   * and write the same text.
   */
  public final EditText titleInput;
  public final EditText searchInput;

  /**
   * Only four children come in; the two extra EditText fields are copies of the inputTextField
   * reference.
   */
  private DialogEditNameBinding(ConstraintLayout rootView, ImageView btnCross, EditText inputTextField, TextView btnCancel, TextView btnUpdate) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.inputTextField = inputTextField;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.titleInput = inputTextField;
    this.searchInput = inputTextField;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogEditNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates dialog_edit_name against parent for layout params, attaches it only on request, then
   * delegates every lookup to bind.
   */
  public static DialogEditNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs btnCross, inputTextField, btnCancel and btnUpdate. titleInput and searchInput have no
   * ids of their own, so the layout need not declare them. The first lookup that returns null
   * leaves its id in id for the error message.
   */
  public static DialogEditNameBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      id = R.id.inputTextField;
      EditText inputTextField = ViewBindings.findChildViewById(rootView, id);
      if (inputTextField == null) break missingId;
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) break missingId;
      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) break missingId;
      return new DialogEditNameBinding((ConstraintLayout) rootView, btnCross, inputTextField, btnCancel, btnUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
