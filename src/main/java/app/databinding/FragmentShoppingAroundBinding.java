// View binding for res/layout/fragment_shopping_around.xml, written in the form the view binding compiler generates.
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
 * Holds the views of one inflated fragment_shopping_around layout. Its root is exposed as the
 * public field root rather than a private rootView, and its constructor is public.
 */
public final class FragmentShoppingAroundBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final TextView continueWithAds;
  public final ImageView crossBtn;
  /**
   * Typed as plain View, like lineOne, so bind accepts any view class under these ids.
   */
  public final View line;
  public final View lineOne;
  public final AppCompatButton premiumButton;
  /**
   * The container from the com.facebook.shimmer library that is registered under
   * R.id.premiumButtonShimmer.
   */
  public final ShimmerFrameLayout premiumButtonShimmer;
  public final TextView tvLifeTime;

  /**
   * Public and without null checks; only bind guarantees that every argument is a found view.
   */
  public FragmentShoppingAroundBinding(ConstraintLayout root, TextView continueWithAds, ImageView crossBtn, View line, View lineOne, AppCompatButton premiumButton, ShimmerFrameLayout premiumButtonShimmer, TextView tvLifeTime) {
    this.root = root;
    this.continueWithAds = continueWithAds;
    this.crossBtn = crossBtn;
    this.line = line;
    this.lineOne = lineOne;
    this.premiumButton = premiumButton;
    this.premiumButtonShimmer = premiumButtonShimmer;
    this.tvLifeTime = tvLifeTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentShoppingAroundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here by hand, after inflation, and only when attachToParent is true; a null
   * parent then throws on addView.
   */
  public static FragmentShoppingAroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shopping_around, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups, from continue_with_ads to tvLifeTime; the first one missing stops the chain.
   * The root itself is not searched, only cast, so it must be a ConstraintLayout.
   */
  public static FragmentShoppingAroundBinding bind(View rootView) {
    int id;
    missingId: {
      // The id is snake_case while the field is camelCase; the pairing rests on this line, not on
      // matching names.
      id = R.id.continue_with_ads;
      TextView continueWithAds = ViewBindings.findChildViewById(rootView, id);
      if (continueWithAds == null) break missingId;
      id = R.id.crossBtn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) break missingId;
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) break missingId;
      id = R.id.lineOne;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) break missingId;
      id = R.id.premiumButton;
      AppCompatButton premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) break missingId;
      id = R.id.premiumButtonShimmer;
      ShimmerFrameLayout premiumButtonShimmer = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonShimmer == null) break missingId;
      id = R.id.tvLifeTime;
      TextView tvLifeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeTime == null) break missingId;
      return new FragmentShoppingAroundBinding((ConstraintLayout) rootView, continueWithAds, crossBtn, line, lineOne, premiumButton, premiumButtonShimmer, tvLifeTime);
    }
    // Example: if R.id.lineOne is absent, line has already been found, id is R.id.lineOne, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
