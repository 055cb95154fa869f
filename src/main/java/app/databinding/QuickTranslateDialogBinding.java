// View binding for res/layout/quick_translate_dialog.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/** Quick translate sheet: the switch of the tap-to-translate bubble (ActionDispatcher case 15). */
public final class QuickTranslateDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  /**
   * Typed as an ImageView, which has no checked state of its own, so any on/off state has to be
   * kept outside the view and shown through its image.
   */
  public final ImageView toggle;

  private QuickTranslateDialogBinding(ConstraintLayout rootView, ImageView toggle) {
    this.rootView = rootView;
    this.toggle = toggle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static QuickTranslateDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only when attachToParent is true. Passing true
   * with a null parent throws from addView.
   */
  public static QuickTranslateDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quick_translate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming toggle if the layout lacks that id. It fails with
   * ClassCastException if the root is not a ConstraintLayout.
   */
  public static QuickTranslateDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) break missingId;
      // Only reached once toggle has been found, so the returned binding never carries a null
      // toggle.
      return new QuickTranslateDialogBinding((ConstraintLayout) rootView, toggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
