// View binding for res/layout/shopping_around.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrovel.languagetranslate.R;

/**
 * Holds the nine view references of the shopping_around layout, all found once in bind, so callers
 * reach each view through a field instead of repeated lookups.
 */
public final class ShoppingAroundBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails with ClassCastException there.
   */
  private final ConstraintLayout rootView;
  public final TextView continueWithAds;
  public final ImageView crossBtn;
  /**
   * Found under R.id.line; secondSpacerView below comes from R.id.lineOne.
   */
  public final View spacerView;
  public final View secondSpacerView;
  public final AppCompatButton premiumButton;
  /**
   * Found under R.id.premiumButtonShimmer.
   */
  public final ShimmerFrameLayout shimmerLayout;
  /**
   * priceText comes from R.id.tvLifeTime and originalPriceText from R.id.tvLifeTimeOriginalPrice.
   */
  public final TextView priceText;
  public final TextView originalPriceText;

  public ShoppingAroundBinding(ConstraintLayout rootView, TextView continueWithAds, ImageView crossBtn, View spacerView, View secondSpacerView, AppCompatButton premiumButton, ShimmerFrameLayout shimmerLayout, TextView priceText, TextView originalPriceText) {
    this.rootView = rootView;
    this.continueWithAds = continueWithAds;
    this.crossBtn = crossBtn;
    this.spacerView = spacerView;
    this.secondSpacerView = secondSpacerView;
    this.premiumButton = premiumButton;
    this.shimmerLayout = shimmerLayout;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShoppingAroundBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ShoppingAroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent for layout params; attaching is done by the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.shopping_around, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShoppingAroundBinding bind(View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break out of this block leaves id naming the
    // first view, in this order, that was not found; all eight must be present for the binding to
    // be built.
    missingId: {
      id = R.id.continue_with_ads;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null if rootView is not a ViewGroup.
      TextView continueWithAds = ViewBindings.findChildViewById(rootView, id);
      if (continueWithAds == null) break missingId;
      id = R.id.crossBtn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) break missingId;
      id = R.id.line;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) break missingId;
      id = R.id.lineOne;
      View secondSpacerView = ViewBindings.findChildViewById(rootView, id);
      if (secondSpacerView == null) break missingId;
      id = R.id.premiumButton;
      AppCompatButton premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) break missingId;
      id = R.id.premiumButtonShimmer;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) break missingId;
      id = R.id.tvLifeTime;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) break missingId;
      id = R.id.tvLifeTimeOriginalPrice;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) break missingId;
      return new ShoppingAroundBinding((ConstraintLayout) rootView, continueWithAds, crossBtn, spacerView, secondSpacerView, premiumButton, shimmerLayout, priceText, originalPriceText);
    }
    // getResourceName gives the full "package:id/name" form, e.g. ending "id/crossBtn" when only
    // the close image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
