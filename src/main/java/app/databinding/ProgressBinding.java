// View binding for res/layout/progress.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.torrovel.languagetranslate.R;

/**
 * Binds progress.xml, exposing only its FrameLayout root; no child views are bound.
 */
public final class ProgressBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ProgressBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, the only checks are the explicit null test and the FrameLayout
   * cast. The cast throws ClassCastException for any other root type, for example a root from a
   * different layout.
   */
  public static ProgressBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ProgressBinding((FrameLayout) rootView);
  }
}
