// View binding for res/layout/native_loading.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torrovel.languagetranslate.R;

/** Loading placeholder of a native ad, included by yandex_ad. */
public final class NativeLoadingBinding implements ViewBinding {
  /**
   * This binding keeps no child views; the root is its only reference.
   */
  private final ConstraintLayout rootView;

  public NativeLoadingBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NativeLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the new root is returned; if attachToParent is true, parent must
   * not be null.
   */
  public static NativeLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child lookups that could fail, bind checks the root itself and throws
   * NullPointerException with the message rootView when it is null. A non-null root of another
   * class fails the cast below with ClassCastException.
   */
  public static NativeLoadingBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new NativeLoadingBinding((ConstraintLayout) rootView);
  }
}
