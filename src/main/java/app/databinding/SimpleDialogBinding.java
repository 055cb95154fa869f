// View binding for res/layout/simple_dialog.xml, written in the form the view binding compiler generates.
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
 * Binds four views of the simple_dialog layout but exposes them under ten public fields, several
 * of which are aliases.
 */
public final class SimpleDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  /**
   * simpleDialogTitle, titleView and title all hold the same TextView, so text or visibility set
   * through one shows through the others.
   */
  public final TextView simpleDialogTitle;
  public final TextView titleView;
  public final TextView title;
  /**
   * simpleDialogText, simpleDialogMessage, messageView, content and message all hold the single
   * view found under R.id.simpleDialogText.
   */
  public final TextView simpleDialogText;
  public final TextView simpleDialogMessage;
  public final TextView messageView;
  public final TextView content;
  public final TextView simpleDialogOkBtn;
  public final TextView simpleDialogCancelBtn;
  public final TextView message;

  /**
   * Private, so instances come only from bind, which checks every argument for null first.
   */
  private SimpleDialogBinding(ConstraintLayout rootView, TextView simpleDialogTitle, TextView simpleDialogText, TextView simpleDialogOkBtn, TextView simpleDialogCancelBtn) {
    this.rootView = rootView;
    this.simpleDialogTitle = simpleDialogTitle;
    this.titleView = simpleDialogTitle;
    this.title = simpleDialogTitle;
    this.simpleDialogText = simpleDialogText;
    this.simpleDialogMessage = simpleDialogText;
    this.messageView = simpleDialogText;
    this.content = simpleDialogText;
    this.simpleDialogOkBtn = simpleDialogOkBtn;
    this.simpleDialogCancelBtn = simpleDialogCancelBtn;
    this.message = simpleDialogText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SimpleDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SimpleDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent supplies only layout params; the addView below
    // attaches it and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SimpleDialogBinding bind(View rootView) {
    int id;
    // The ID is set before each lookup, so breaking out leaves id on the first missing view; for
    // example, a layout lacking only the cancel button reports simpleDialogCancelBtn.
    missingId: {
      id = R.id.simpleDialogTitle;
      TextView simpleDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleDialogTitle == null) break missingId;
      id = R.id.simpleDialogText;
      TextView simpleDialogText = ViewBindings.findChildViewById(rootView, id);
      if (simpleDialogText == null) break missingId;
      id = R.id.simpleDialogOkBtn;
      TextView simpleDialogOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (simpleDialogOkBtn == null) break missingId;
      id = R.id.simpleDialogCancelBtn;
      TextView simpleDialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (simpleDialogCancelBtn == null) break missingId;
      return new SimpleDialogBinding((ConstraintLayout) rootView, simpleDialogTitle, simpleDialogText, simpleDialogOkBtn, simpleDialogCancelBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the resource name, so a layout change that drops or renames one of the four IDs
    // fails at bind time rather than later at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
