// View binding for res/layout/fragment_hesitant_user_plan.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Keeps the layout root in rootLayoutView and also exposes two of the looked-up views under a
 * second field each, so more than one field can point at the same view.
 */
public final class FragmentHesitantUserPlanBinding implements ViewBinding {
  private final ConstraintLayout rootLayoutView;
  public final ConstraintLayout OneMonthPlan;
  public final TextView titleView;
  public final TextView continueWithAds;
  public final ImageView crossBtn;
  public final Group featuresGroup;
  public final ImageView ivFeature;
  public final View firstLine;
  public final View secondLine;
  public final AppCompatButton premiumButton;
  public final ConstraintLayout sixMonthPlan;
  public final TextView contentView;
  public final TextView listView;
  public final ConstraintLayout twelveMonthPlan;
  public final TextView footerView;
  /**
   * This is not the layout root. The constructor sets it to the same object as OneMonthPlan, so a
   * change made through it shows on that view; use getRoot for the root.
   */
  public final ConstraintLayout rootView;
  /**
   * Set in the constructor to the same object as sixMonthPlan.
   */
  public final ConstraintLayout dividerView;

  /**
   * Public, so callers can build a binding from views that bind has not checked, including null.
   * Fifteen parameters are stored directly, and rootView and dividerView are copied from
   * OneMonthPlan and sixMonthPlan.
   */
  public FragmentHesitantUserPlanBinding(ConstraintLayout rootLayoutView, ConstraintLayout OneMonthPlan, TextView titleView, TextView continueWithAds, ImageView crossBtn, Group featuresGroup, ImageView ivFeature, View firstLine, View secondLine, AppCompatButton premiumButton, ConstraintLayout sixMonthPlan, TextView contentView, TextView listView, ConstraintLayout twelveMonthPlan, TextView footerView) {
    this.rootLayoutView = rootLayoutView;
    this.OneMonthPlan = OneMonthPlan;
    this.titleView = titleView;
    this.continueWithAds = continueWithAds;
    this.crossBtn = crossBtn;
    this.featuresGroup = featuresGroup;
    this.ivFeature = ivFeature;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.premiumButton = premiumButton;
    this.sixMonthPlan = sixMonthPlan;
    this.contentView = contentView;
    this.listView = listView;
    this.twelveMonthPlan = twelveMonthPlan;
    this.footerView = footerView;
    this.rootView = OneMonthPlan;
    this.dividerView = sixMonthPlan;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns rootLayoutView, the view passed to bind, not the field named rootView.
    return rootLayoutView;
  }

  public static FragmentHesitantUserPlanBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes in the XML produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  public static FragmentHesitantUserPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done by hand, and with
    // attachToParent true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hesitant_user_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHesitantUserPlanBinding bind(View rootView) {
    int id;
    // Fourteen IDs are checked in this fixed order, and id always holds the one being checked. For
    // example, a layout missing both crossBtn and premiumButton is reported as crossBtn.
    missingId: {
      id = R.id.OneMonthPlan;
      ConstraintLayout OneMonthPlan = ViewBindings.findChildViewById(rootView, id);
      if (OneMonthPlan == null) break missingId;
      id = R.id.OneMonthPlanRate;
      // Field names do not match IDs here: OneMonthPlanRate fills titleView, sixMonthPlanRate
      // fills contentView, tvTitle fills listView and twelveMonthPlanRate fills footerView. Search
      // by ID when tracing a view to the XML.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) break missingId;
      id = R.id.continue_with_ads;
      TextView continueWithAds = ViewBindings.findChildViewById(rootView, id);
      if (continueWithAds == null) break missingId;
      id = R.id.crossBtn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) break missingId;
      id = R.id.featuresGroup;
      // A ConstraintLayout Group is a helper view, yet it is looked up and required like any other
      // view.
      Group featuresGroup = ViewBindings.findChildViewById(rootView, id);
      if (featuresGroup == null) break missingId;
      id = R.id.ivFeature;
      ImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) break missingId;
      id = R.id.line;
      // line and lineOne are bound as plain View, so any view class with these IDs is accepted.
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) break missingId;
      id = R.id.lineOne;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) break missingId;
      id = R.id.premiumButton;
      AppCompatButton premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) break missingId;
      id = R.id.sixMonthPlan;
      ConstraintLayout sixMonthPlan = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthPlan == null) break missingId;
      id = R.id.sixMonthPlanRate;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) break missingId;
      id = R.id.tvTitle;
      TextView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) break missingId;
      id = R.id.twelveMonthPlan;
      ConstraintLayout twelveMonthPlan = ViewBindings.findChildViewById(rootView, id);
      if (twelveMonthPlan == null) break missingId;
      id = R.id.twelveMonthPlanRate;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) break missingId;
      // The cast assumes the root is a ConstraintLayout and throws ClassCastException if it is
      // not.
      return new FragmentHesitantUserPlanBinding((ConstraintLayout) rootView, OneMonthPlan, titleView, continueWithAds, crossBtn, featuresGroup, ivFeature, firstLine, secondLine, premiumButton, sixMonthPlan, contentView, listView, twelveMonthPlan, footerView);
    }
    // Reports the first missing ID in lookup order by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
