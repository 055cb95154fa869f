// View binding for res/layout/root_only.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Wraps the root_only layout, whose FrameLayout root holds one RelativeLayout with id container.
 * Both inflate overloads end in bind. bind looks that child up and throws if it is absent.
 */
public final class RootOnlyBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final RelativeLayout container;

  private RootOnlyBinding(FrameLayout rootView, RelativeLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RootOnlyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RootOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params. The view is added
    // to the parent by hand only when attachToParent is true. Passing a null parent with true
    // fails on addView.
    View root = inflater.inflate(R.layout.root_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RootOnlyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      // On a null lookup the code leaves the block early. id still holds R.id.container, so the
      // message below can name it.
      if (container == null) break missingId;
      return new RootOnlyBinding((FrameLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
