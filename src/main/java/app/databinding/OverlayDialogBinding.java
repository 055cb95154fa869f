// View binding for res/layout/overlay_dialog.xml, written in the form the view binding compiler generates.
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
 * Binds overlay_dialog, exposing its root ConstraintLayout and the single agreeCheckBox child. The
 * constructor is private, so instances come only from bind, which checks the checkbox for null
 * first.
 */
public final class OverlayDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final CheckBox agreeCheckBox;

  private OverlayDialogBinding(ConstraintLayout rootView, CheckBox agreeCheckBox) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OverlayDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true. In
   * that case parent must not be null.
   */
  public static OverlayDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.overlay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming agreeCheckBox when the layout lacks that id. It throws
   * ClassCastException when rootView is not a ConstraintLayout.
   */
  public static OverlayDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) break missingId;
      return new OverlayDialogBinding((ConstraintLayout) rootView, agreeCheckBox);
    }
    // Converts the stored id to its resource name so the exception text identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
