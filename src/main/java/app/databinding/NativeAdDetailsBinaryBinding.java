// View binding for res/layout/native_ad_details_binary.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds a back arrow and a SwitchCompat from one inflated layout; both must be present or bind
 * throws.
 */
public final class NativeAdDetailsBinaryBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView backArrowTapToTranslate;
  public final SwitchCompat switch1;

  /**
   * Private and free of checks, since bind passes only views it has already found.
   */
  private NativeAdDetailsBinaryBinding(ConstraintLayout rootView, ImageView backArrowTapToTranslate, SwitchCompat switch1) {
    this.rootView = rootView;
    this.backArrowTapToTranslate = backArrowTapToTranslate;
    this.switch1 = switch1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NativeAdDetailsBinaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the new root; attaching happens by hand and
   * then requires a non-null parent.
   */
  public static NativeAdDetailsBinaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ad_details_binary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two lookups run in order, backArrowTapToTranslate then switch1. If both are missing, only
   * backArrowTapToTranslate is reported, because the block breaks at the first null.
   */
  public static NativeAdDetailsBinaryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backArrowTapToTranslate;
      ImageView backArrowTapToTranslate = ViewBindings.findChildViewById(rootView, id);
      if (backArrowTapToTranslate == null) break missingId;
      id = R.id.switch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) break missingId;
      // Needs a ConstraintLayout at the root of the layout; any other root class fails this cast.
      return new NativeAdDetailsBinaryBinding((ConstraintLayout) rootView, backArrowTapToTranslate, switch1);
    }
    // getResourceName gives the readable name of whichever id stopped the search, for example
    // ending in id/switch1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
