// View binding for res/layout/weekly_premium.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.torrovel.languagetranslate.R;

/**
 * Binds ten views of the weekly_premium layout, each to a field of the same name, with no aliases.
 */
public final class WeeklyPremiumBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView btnCross;
  public final TextView tvWeeklyPrice;
  /**
   * A SwitchCompat from the AppCompat library, not the platform Switch.
   */
  public final SwitchCompat planSwitch;
  /**
   * List view for reviews; this binding only finds it and sets no adapter or layout manager.
   */
  public final RecyclerView rvReviews;
  public final TextView tvPriceInfo;
  /**
   * findChildViewById's generic result is cast to MaterialButton on assignment in bind, so the
   * view with this ID must be one or a ClassCastException follows.
   */
  public final MaterialButton btnContinue;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final TextView tvOptionText;
  public final TextView tvFooterText;

  /**
   * Private; only bind constructs it, after all ten lookups returned non-null views.
   */
  private WeeklyPremiumBinding(ConstraintLayout rootView, ImageView btnCross, TextView tvWeeklyPrice, SwitchCompat planSwitch, RecyclerView rvReviews, TextView tvPriceInfo, MaterialButton btnContinue, TextView tvTitle, TextView tvSubtitle, TextView tvOptionText, TextView tvFooterText) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.tvWeeklyPrice = tvWeeklyPrice;
    this.planSwitch = planSwitch;
    this.rvReviews = rvReviews;
    this.tvPriceInfo = tvPriceInfo;
    this.btnContinue = btnContinue;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvOptionText = tvOptionText;
    this.tvFooterText = tvFooterText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WeeklyPremiumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WeeklyPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the addView below attaches the root and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.weekly_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WeeklyPremiumBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup in field order, so breaking out leaves id on the first
    // missing view; if tvOptionText and tvFooterText are both missing, only tvOptionText is
    // reported.
    missingId: {
      id = R.id.btnCross;
      // Searches only the children of rootView; if rootView is not a ViewGroup every lookup
      // returns null and btnCross is reported first.
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      id = R.id.tvWeeklyPrice;
      TextView tvWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyPrice == null) break missingId;
      id = R.id.planSwitch;
      SwitchCompat planSwitch = ViewBindings.findChildViewById(rootView, id);
      if (planSwitch == null) break missingId;
      id = R.id.rvReviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) break missingId;
      id = R.id.tvPriceInfo;
      TextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) break missingId;
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) break missingId;
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) break missingId;
      id = R.id.tvOptionText;
      TextView tvOptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionText == null) break missingId;
      id = R.id.tvFooterText;
      TextView tvFooterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterText == null) break missingId;
      // The root must be a ConstraintLayout for this cast to succeed.
      return new WeeklyPremiumBinding((ConstraintLayout) rootView, btnCross, tvWeeklyPrice, planSwitch, rvReviews, tvPriceInfo, btnContinue, tvTitle, tvSubtitle, tvOptionText, tvFooterText);
    }
    // Converts the int ID to its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
