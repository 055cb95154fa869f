// View binding for res/layout/onboarding_old_layout.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

/**
 * Holds typed references to the root ConstraintLayout and eleven child views of
 * onboarding_old_layout. The constructor is private and only bind calls it, after checking each
 * lookup for null, so every public field of an instance is non-null.
 */
public final class OnboardingOldLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the whole layout through the
   * ViewBinding interface rather than through a field.
   */
  private final ConstraintLayout rootView;
  public final ImageView bottomRightSize;
  public final TextView bottomLeftSize;
  public final ImageView iconView;
  public final TextView extraOne;
  public final TextView extraTwo;
  public final SearchView topRightSize;
  public final LinearLayout topLeftSize;
  /**
   * NativeAdView is the app's own view type, and bind requires it like any other child: if it is
   * removed from the XML, bind throws.
   */
  public final NativeAdView nativeAdContainer;
  public final ImageView nextArrowBtn;
  /**
   * A ConstraintLayout nested inside the layout, separate from rootView; bind finds it by its own
   * id instead of reusing the root.
   */
  public final ConstraintLayout languageSelectedLayout;
  public final RecyclerView topRightCorner;

  private OnboardingOldLayoutBinding(ConstraintLayout rootView, ImageView bottomRightSize, TextView bottomLeftSize, ImageView iconView, TextView extraOne, TextView extraTwo, SearchView topRightSize, LinearLayout topLeftSize, NativeAdView nativeAdContainer, ImageView nextArrowBtn, ConstraintLayout languageSelectedLayout, RecyclerView topRightCorner) {
    this.rootView = rootView;
    this.bottomRightSize = bottomRightSize;
    this.bottomLeftSize = bottomLeftSize;
    this.iconView = iconView;
    this.extraOne = extraOne;
    this.extraTwo = extraTwo;
    this.topRightSize = topRightSize;
    this.topLeftSize = topLeftSize;
    this.nativeAdContainer = nativeAdContainer;
    this.nextArrowBtn = nextArrowBtn;
    this.languageSelectedLayout = languageSelectedLayout;
    this.topRightCorner = topRightCorner;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's XML layout parameters are therefore not resolved against
   * any container, and the view stays detached until the caller adds it somewhere.
   */
  public static OnboardingOldLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so layout parameters can be generated for it; attaching
   * is done separately below. When attachToParent is true, parent must be non-null because addView
   * is called on it.
   */
  public static OnboardingOldLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout's own top view
    // and not the parent. bind needs that view to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.onboarding_old_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eleven required children in a fixed order and stops at the first one that is
   * absent. The id variable always holds the id of the view just searched, and that is what the
   * error message reports.
   */
  public static OnboardingOldLayoutBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path. The
    // block can only leave normally through its return statement.
    missingId: {
      id = R.id.bottomRightSize;
      ImageView bottomRightSize = ViewBindings.findChildViewById(rootView, id);
      // Example: if bottomRightSize is found but bottomLeftSize is not, the break happens at the
      // second check with id still equal to R.id.bottomLeftSize.
      if (bottomRightSize == null) break missingId;
      id = R.id.bottomLeftSize;
      TextView bottomLeftSize = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftSize == null) break missingId;
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) break missingId;
      id = R.id.extraOne;
      TextView extraOne = ViewBindings.findChildViewById(rootView, id);
      if (extraOne == null) break missingId;
      id = R.id.extraTwo;
      TextView extraTwo = ViewBindings.findChildViewById(rootView, id);
      if (extraTwo == null) break missingId;
      id = R.id.topRightSize;
      SearchView topRightSize = ViewBindings.findChildViewById(rootView, id);
      if (topRightSize == null) break missingId;
      id = R.id.topLeftSize;
      LinearLayout topLeftSize = ViewBindings.findChildViewById(rootView, id);
      if (topLeftSize == null) break missingId;
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      id = R.id.nextArrowBtn;
      ImageView nextArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextArrowBtn == null) break missingId;
      id = R.id.languageSelectedLayout;
      ConstraintLayout languageSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectedLayout == null) break missingId;
      id = R.id.topRightCorner;
      RecyclerView topRightCorner = ViewBindings.findChildViewById(rootView, id);
      if (topRightCorner == null) break missingId;
      // The cast throws ClassCastException if the given root is not a ConstraintLayout, such as
      // the root of a different layout.
      return new OnboardingOldLayoutBinding((ConstraintLayout) rootView, bottomRightSize, bottomLeftSize, iconView, extraOne, extraTwo, topRightSize, topLeftSize, nativeAdContainer, nextArrowBtn, languageSelectedLayout, topRightCorner);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
