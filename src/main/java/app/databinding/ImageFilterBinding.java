// View binding for res/layout/image_filter.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/** Floating bubble icon of the tap-to-translate overlay. */
public final class ImageFilterBinding implements ViewBinding {
  /**
   * The root is a FrameLayout. getRoot returns it with that type.
   */
  private final FrameLayout rootView;
  public final ImageView floatingIcon;
  /**
   * Alias: the constructor assigns floatingIcon here, so both fields hold one ImageView.
   */
  public final ImageView imageView;

  private ImageFilterBinding(FrameLayout rootView, ImageView floatingIcon) {
    this.rootView = rootView;
    this.floatingIcon = floatingIcon;
    this.imageView = floatingIcon;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImageFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done by addView when requested.
    View root = inflater.inflate(R.layout.image_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * floatingIcon is the only required child. The lookup covers descendants only, so the icon must
   * sit inside the FrameLayout and cannot be the root itself.
   */
  public static ImageFilterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.floatingIcon;
      ImageView floatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatingIcon == null) break missingId;
      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new ImageFilterBinding((FrameLayout) rootView, floatingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
