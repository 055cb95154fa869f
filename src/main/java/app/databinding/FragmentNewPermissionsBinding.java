// View binding for res/layout/fragment_new_permissions.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds the fragment_new_permissions layout with six required child views, each taken from its own
 * lookup.
 */
public final class FragmentNewPermissionsBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind casts it to ConstraintLayout.
   */
  private final ConstraintLayout rootView;
  public final ConstraintLayout btnAccessibility;
  public final ImageView btnBack;
  public final ConstraintLayout btnDrawOverlay;
  public final AppCompatButton btnStartScreenTranslator;
  /**
   * Filled from the view whose id is permission_display_warning, not an id matching the field
   * name.
   */
  public final ImageView imgDrawOverlayCheck;
  /**
   * Filled from the view whose id is premium_accessibility_warning.
   */
  public final ImageView imgAccessibilityCheck;

  /**
   * Public, so callers can build an instance without bind's checks. The non-null guarantee holds
   * only for bindings created by bind.
   */
  public FragmentNewPermissionsBinding(ConstraintLayout rootView, ConstraintLayout btnAccessibility, ImageView btnBack, ConstraintLayout btnDrawOverlay, AppCompatButton btnStartScreenTranslator, ImageView imgDrawOverlayCheck, ImageView imgAccessibilityCheck) {
    this.rootView = rootView;
    this.btnAccessibility = btnAccessibility;
    this.btnBack = btnBack;
    this.btnDrawOverlay = btnDrawOverlay;
    this.btnStartScreenTranslator = btnStartScreenTranslator;
    this.imgDrawOverlayCheck = imgDrawOverlayCheck;
    this.imgAccessibilityCheck = imgAccessibilityCheck;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentNewPermissionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind gets the layout root, then adds it to parent
   * only when asked. That requires a non-null parent.
   */
  public static FragmentNewPermissionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up six ids in order. id holds the current one, so a break leaves it naming the first
   * view that was absent.
   */
  public static FragmentNewPermissionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnAccessibility;
      ConstraintLayout btnAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (btnAccessibility == null) break missingId;
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.btnDrawOverlay;
      ConstraintLayout btnDrawOverlay = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawOverlay == null) break missingId;
      id = R.id.btnStartScreenTranslator;
      AppCompatButton btnStartScreenTranslator = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScreenTranslator == null) break missingId;
      // Field and id names differ here. A missing-view message reports permission_display_warning,
      // so search the layout by that id name, not by imgDrawOverlayCheck.
      id = R.id.permission_display_warning;
      ImageView imgDrawOverlayCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgDrawOverlayCheck == null) break missingId;
      id = R.id.premium_accessibility_warning;
      ImageView imgAccessibilityCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgAccessibilityCheck == null) break missingId;
      return new FragmentNewPermissionsBinding((ConstraintLayout) rootView, btnAccessibility, btnBack, btnDrawOverlay, btnStartScreenTranslator, imgDrawOverlayCheck, imgAccessibilityCheck);
    }
    // Example: if premium_accessibility_warning is absent, the message ends with a name of the
    // form package:id/premium_accessibility_warning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
