// View binding for res/layout/fragment_permissions.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.torrovel.languagetranslate.R;

/**
 * Holds references to the views of an inflated fragment_permissions layout. Unlike the other
 * bindings in this package, its fields are not final and both constructors are public, so
 * instances can also be built or changed outside bind.
 */
public final class FragmentPermissionsBinding implements ViewBinding {
  private ConstraintLayout rootView;
  public ImageView backArrowPermissions;
  public TextView howToAccessibility;
  public TextView howToDisplay;
  public ConstraintLayout permissionAccessibilityBtn;
  public ConstraintLayout permissionDisplayBtn;
  /**
   * Bound from R.id.permission_display_warning.
   */
  public ImageView overlay;
  /**
   * Bound from R.id.permission_main_anim_view; the type comes from the Lottie animation library.
   */
  public LottieAnimationView mainLottie;
  /**
   * Bound from R.id.permission_start_btn, and typed as a TextView rather than a button class.
   */
  public TextView permissionStartButton;
  /**
   * Bound from R.id.premium_accessibility_warning.
   */
  public ImageView accessibility;
  public ScrollView scrollView;

  /**
   * Leaves every field null. The public view fields can be set afterwards, but rootView is private
   * and has no setter here, so getRoot on such an instance returns null.
   */
  public FragmentPermissionsBinding() {
  }

  /**
   * Stores the given views as they are, with no null checks; bind passes only views it has found.
   */
  public FragmentPermissionsBinding(ConstraintLayout rootView, ImageView backArrowPermissions, TextView howToAccessibility, TextView howToDisplay, ConstraintLayout permissionAccessibilityBtn, ConstraintLayout permissionDisplayBtn, ImageView overlay, LottieAnimationView mainLottie, TextView permissionStartButton, ImageView accessibility, ScrollView scrollView) {
    this.rootView = rootView;
    this.backArrowPermissions = backArrowPermissions;
    this.howToAccessibility = howToAccessibility;
    this.howToDisplay = howToDisplay;
    this.permissionAccessibilityBtn = permissionAccessibilityBtn;
    this.permissionDisplayBtn = permissionDisplayBtn;
    this.overlay = overlay;
    this.mainLottie = mainLottie;
    this.permissionStartButton = permissionStartButton;
    this.accessibility = accessibility;
    this.scrollView = scrollView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPermissionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's LayoutParams, since the inflater is told not to
   * attach. addView runs only when attachToParent is true, and then needs a non-null parent.
   */
  public static FragmentPermissionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ten children in declaration order, from back_arrow_permissions to scrollView, and
   * throws at the first one not found. Several ids are snake_case while the fields are camelCase,
   * so each lookup pairs a field with its id by position, not by name.
   */
  public static FragmentPermissionsBinding bind(View rootView) {
    int id;
    // A break from any check jumps past the return to the error path, with id left at the failed
    // lookup.
    missingId: {
      id = R.id.back_arrow_permissions;
      ImageView backArrowPermissions = ViewBindings.findChildViewById(rootView, id);
      if (backArrowPermissions == null) break missingId;
      id = R.id.how_to_accessibility;
      TextView howToAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (howToAccessibility == null) break missingId;
      id = R.id.how_to_display;
      TextView howToDisplay = ViewBindings.findChildViewById(rootView, id);
      if (howToDisplay == null) break missingId;
      id = R.id.permissionAccessibilityBtn;
      ConstraintLayout permissionAccessibilityBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionAccessibilityBtn == null) break missingId;
      id = R.id.permissionDisplayBtn;
      ConstraintLayout permissionDisplayBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionDisplayBtn == null) break missingId;
      id = R.id.permission_display_warning;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) break missingId;
      id = R.id.permission_main_anim_view;
      LottieAnimationView mainLottie = ViewBindings.findChildViewById(rootView, id);
      if (mainLottie == null) break missingId;
      id = R.id.permission_start_btn;
      TextView permissionStartButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionStartButton == null) break missingId;
      id = R.id.premium_accessibility_warning;
      ImageView accessibility = ViewBindings.findChildViewById(rootView, id);
      if (accessibility == null) break missingId;
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) break missingId;
      // All ten views were found. The cast assumes the inflated root is a ConstraintLayout.
      return new FragmentPermissionsBinding((ConstraintLayout) rootView, backArrowPermissions, howToAccessibility, howToDisplay, permissionAccessibilityBtn, permissionDisplayBtn, overlay, mainLottie, permissionStartButton, accessibility, scrollView);
    }
    // Example: if how_to_display is absent, id holds R.id.how_to_display and the thrown message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
