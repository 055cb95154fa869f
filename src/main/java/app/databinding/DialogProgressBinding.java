// View binding for res/layout/dialog_progress.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torrovel.languagetranslate.R;

/**
 * Binding for the progress dialog. It exposes only its ConstraintLayout root and no child views.
 */
public final class DialogProgressBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private DialogProgressBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Even with no children to bind, parent still supplies layout params, and attachToParent true
   * needs a non-null parent.
   */
  public static DialogProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, bind only rejects a null view, using the message "rootView", and
   * then casts it. A root that is not a ConstraintLayout throws ClassCastException.
   */
  public static DialogProgressBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DialogProgressBinding((ConstraintLayout) rootView);
  }
}
