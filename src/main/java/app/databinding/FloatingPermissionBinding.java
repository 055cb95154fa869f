// View binding for res/layout/activity_floating_permission.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.torrovel.languagetranslate.R;

/**
 * Inflates or binds the floating permission layout and exposes two Lottie animation views and two
 * text views. bind finds the four children by ID in order and throws with the resource name of the
 * first one absent; otherwise it builds the binding through the five-argument constructor.
 */
public final class FloatingPermissionBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final LottieAnimationView displayOverOthersAppAnimation;
  public final LottieAnimationView serviceAnimation;
  public final TextView tvAccessibilityApps;
  public final TextView tvDisplayApps;

  /**
   * Public, so a caller can build a binding from views it already holds, without the null checks
   * that bind performs.
   */
  public FloatingPermissionBinding(ConstraintLayout rootView, LottieAnimationView displayOverOthersAppAnimation, LottieAnimationView serviceAnimation, TextView tvAccessibilityApps, TextView tvDisplayApps) {
    this.rootView = rootView;
    this.displayOverOthersAppAnimation = displayOverOthersAppAnimation;
    this.serviceAnimation = serviceAnimation;
    this.tvAccessibilityApps = tvAccessibilityApps;
    this.tvDisplayApps = tvDisplayApps;
  }

  /**
   * Delegates to the five-argument constructor, passing the root and the four views unchanged.
   */
  public FloatingPermissionBinding(ConstraintLayout rootView, LottieAnimationView displayOverOthersAppAnimation, LottieAnimationView serviceAnimation, TextView tvAccessibilityApps, TextView tvDisplayApps, int classId) {
    this(rootView, displayOverOthersAppAnimation, serviceAnimation, tvAccessibilityApps, tvDisplayApps);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FloatingPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FloatingPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root itself, which bind needs;
    // with the null parent passed by the one-argument inflate, the root gets no parent layout
    // params.
    View root = inflater.inflate(R.layout.activity_floating_permission, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs the layout's top-level view: the children are searched below it, and it is itself cast
   * to ConstraintLayout.
   */
  public static FloatingPermissionBinding bind(View rootView) {
    int id;
    missingId: {
      // Order matters only for reporting: if both animations are missing, the message names
      // displayOverOthersAppAnimation, because the block is left at the first null.
      id = R.id.displayOverOthersAppAnimation;
      LottieAnimationView displayOverOthersAppAnimation = ViewBindings.findChildViewById(rootView, id);
      if (displayOverOthersAppAnimation == null) break missingId;
      id = R.id.serviceAnimation;
      LottieAnimationView serviceAnimation = ViewBindings.findChildViewById(rootView, id);
      if (serviceAnimation == null) break missingId;
      id = R.id.tvAccessibilityApps;
      TextView tvAccessibilityApps = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibilityApps == null) break missingId;
      id = R.id.tvDisplayApps;
      TextView tvDisplayApps = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayApps == null) break missingId;
      return new FloatingPermissionBinding((ConstraintLayout) rootView, displayOverOthersAppAnimation, serviceAnimation, tvAccessibilityApps, tvDisplayApps);
    }
    // id still holds the ID whose lookup returned null, so the message names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
