// View binding for res/layout/fragment_brand_user_plan.xml, written in the form the view binding compiler generates.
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
 * Binds the plan-choice layout; unlike most bindings here its constructor is public, so a caller
 * can build one from views it already holds, skipping the checks bind performs.
 */
public final class BrandUserPlanBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind passes the cast root view here.
   */
  public final ConstraintLayout root;
  /**
   * bind fills this with the same root object as root, so both fields refer to one
   * ConstraintLayout.
   */
  public final ConstraintLayout premiumRootView;
  public final ConstraintLayout annualPlan;
  public final TextView continueWithAds;
  public final ImageView crossBtn;
  public final View line;
  public final View lineOne;
  public final ConstraintLayout monthlyPlan;
  public final AppCompatButton premiumButton;
  public final ShimmerFrameLayout premiumButtonShimmer;
  public final TextView tvAnnually;
  public final TextView tvMonthlyOffer;
  public final TextView tvMonthlyOlder;
  public final TextView tvSave;
  /**
   * Holds the annualPlan argument, the same object as the annualPlan field, not the layout root;
   * the root is in root and premiumRootView.
   */
  public final ConstraintLayout rootView;

  /**
   * Parameter order differs from the field order: premiumRootView comes after
   * premiumButtonShimmer. Arguments are stored as given, with no null checks.
   */
  public BrandUserPlanBinding(ConstraintLayout root, ConstraintLayout annualPlan, TextView continueWithAds, ImageView crossBtn, View line, View lineOne, ConstraintLayout monthlyPlan, AppCompatButton premiumButton, ShimmerFrameLayout premiumButtonShimmer, ConstraintLayout premiumRootView, TextView tvAnnually, TextView tvMonthlyOffer, TextView tvMonthlyOlder, TextView tvSave) {
    this.root = root;
    this.premiumRootView = premiumRootView;
    this.annualPlan = annualPlan;
    this.continueWithAds = continueWithAds;
    this.crossBtn = crossBtn;
    this.line = line;
    this.lineOne = lineOne;
    this.monthlyPlan = monthlyPlan;
    this.premiumButton = premiumButton;
    this.premiumButtonShimmer = premiumButtonShimmer;
    this.tvAnnually = tvAnnually;
    this.tvMonthlyOffer = tvMonthlyOffer;
    this.tvMonthlyOlder = tvMonthlyOlder;
    this.tvSave = tvSave;
    // rootView is filled from annualPlan, so rootView == annualPlan for every instance.
    this.rootView = annualPlan;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * No parent is given, so nothing is attached and the root gets no container layout params.
   */
  public static BrandUserPlanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or addView throws
   * NullPointerException.
   */
  public static BrandUserPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_brand_user_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 12 child lookups in order and stops at the first missing view; the root itself is not
   * looked up but reused as premiumRootView.
   */
  public static BrandUserPlanBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress; e.g. if crossBtn is absent, annualPlan and
    // continue_with_ads are found first and the break leaves id as R.id.crossBtn.
    missingId: {
      id = R.id.annualPlan;
      ConstraintLayout annualPlan = ViewBindings.findChildViewById(rootView, id);
      if (annualPlan == null) break missingId;
      // The layout ID continue_with_ads feeds the continueWithAds field, so searching the layout
      // for the field name finds nothing.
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
      id = R.id.monthlyPlan;
      ConstraintLayout monthlyPlan = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPlan == null) break missingId;
      id = R.id.premiumButton;
      AppCompatButton premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) break missingId;
      id = R.id.premiumButtonShimmer;
      ShimmerFrameLayout premiumButtonShimmer = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonShimmer == null) break missingId;
      // The root needs no search, since findChildViewById looks only beneath it; it is cast here,
      // so a non-ConstraintLayout root throws ClassCastException before tvAnnually and later are
      // searched.
      ConstraintLayout premiumRootView = (ConstraintLayout) rootView;
      id = R.id.tvAnnually;
      TextView tvAnnually = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnually == null) break missingId;
      id = R.id.tvMonthlyOffer;
      TextView tvMonthlyOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyOffer == null) break missingId;
      id = R.id.tvMonthlyOlder;
      TextView tvMonthlyOlder = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyOlder == null) break missingId;
      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) break missingId;
      // The same root is passed twice, as root and as premiumRootView.
      return new BrandUserPlanBinding((ConstraintLayout) rootView, annualPlan, continueWithAds, crossBtn, line, lineOne, monthlyPlan, premiumButton, premiumButtonShimmer, premiumRootView, tvAnnually, tvMonthlyOffer, tvMonthlyOlder, tvSave);
    }
    // Reports the ID still held in id, as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
