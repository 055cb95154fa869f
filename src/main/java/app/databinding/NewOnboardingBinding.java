// View binding for res/layout/new_onboarding.xml, written in the form the view binding compiler generates.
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
import com.torrovel.languagetranslate.R;

/** Plan picker dialog of the shopping-around paywall. */
public final class NewOnboardingBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object that was passed to bind.
   */
  private final ConstraintLayout rootView;
  public final ImageView crossBtn;
  /**
   * OneMonthPlan keeps the capitalised spelling of its XML id; the lookup in bind uses that same
   * spelling, so changing the id in the layout means changing it there too.
   */
  public final ConstraintLayout OneMonthPlan;
  /**
   * Each plan has a container plus two price TextViews, an original and an offer price, giving
   * three groups of three views for one, six and twelve months.
   */
  public final TextView oneMonthOriginalPrice;
  public final TextView oneMonthOfferPrice;
  public final ConstraintLayout sixMonthPlan;
  public final TextView sixMonthOriginalPrice;
  public final TextView sixMonthOfferPrice;
  public final ConstraintLayout twelveMonthPlan;
  public final TextView twelveMonthOriginalPrice;
  public final TextView twelveMonthOfferPrice;
  public final AppCompatButton premiumButton;

  /**
   * Private and without checks, because bind passes only the eleven views it has already found.
   */
  private NewOnboardingBinding(ConstraintLayout rootView, ImageView crossBtn, ConstraintLayout OneMonthPlan, TextView oneMonthOriginalPrice, TextView oneMonthOfferPrice, ConstraintLayout sixMonthPlan, TextView sixMonthOriginalPrice, TextView sixMonthOfferPrice, ConstraintLayout twelveMonthPlan, TextView twelveMonthOriginalPrice, TextView twelveMonthOfferPrice, AppCompatButton premiumButton) {
    this.rootView = rootView;
    this.crossBtn = crossBtn;
    this.OneMonthPlan = OneMonthPlan;
    this.oneMonthOriginalPrice = oneMonthOriginalPrice;
    this.oneMonthOfferPrice = oneMonthOfferPrice;
    this.sixMonthPlan = sixMonthPlan;
    this.sixMonthOriginalPrice = sixMonthOriginalPrice;
    this.sixMonthOfferPrice = sixMonthOfferPrice;
    this.twelveMonthPlan = twelveMonthPlan;
    this.twelveMonthOriginalPrice = twelveMonthOriginalPrice;
    this.twelveMonthOfferPrice = twelveMonthOfferPrice;
    this.premiumButton = premiumButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NewOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the new root is returned, then attaches it to parent only on
   * request; that path requires parent to be non-null.
   */
  public static NewOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up eleven ids in order: the close button, then container, original price and offer price
   * for each plan from shortest to longest, then premiumButton. Example: if twelveMonthOfferPrice
   * is missing, the nine ids before it are found, id holds the twelveMonthOfferPrice id at the
   * break, and the exception names it even if premiumButton is missing too.
   */
  public static NewOnboardingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.crossBtn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) break missingId;
      id = R.id.OneMonthPlan;
      ConstraintLayout OneMonthPlan = ViewBindings.findChildViewById(rootView, id);
      if (OneMonthPlan == null) break missingId;
      id = R.id.oneMonthOriginalPrice;
      TextView oneMonthOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthOriginalPrice == null) break missingId;
      id = R.id.oneMonthOfferPrice;
      TextView oneMonthOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthOfferPrice == null) break missingId;
      id = R.id.sixMonthPlan;
      ConstraintLayout sixMonthPlan = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthPlan == null) break missingId;
      id = R.id.sixMonthOriginalPrice;
      TextView sixMonthOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthOriginalPrice == null) break missingId;
      id = R.id.sixMonthOfferPrice;
      TextView sixMonthOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthOfferPrice == null) break missingId;
      id = R.id.twelveMonthPlan;
      ConstraintLayout twelveMonthPlan = ViewBindings.findChildViewById(rootView, id);
      if (twelveMonthPlan == null) break missingId;
      id = R.id.twelveMonthOriginalPrice;
      TextView twelveMonthOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (twelveMonthOriginalPrice == null) break missingId;
      id = R.id.twelveMonthOfferPrice;
      TextView twelveMonthOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (twelveMonthOfferPrice == null) break missingId;
      id = R.id.premiumButton;
      AppCompatButton premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) break missingId;
      // After all eleven lookups succeed, the root is cast to ConstraintLayout, so the layout's
      // top element must be that class.
      return new NewOnboardingBinding((ConstraintLayout) rootView, crossBtn, OneMonthPlan, oneMonthOriginalPrice, oneMonthOfferPrice, sixMonthPlan, sixMonthOriginalPrice, sixMonthOfferPrice, twelveMonthPlan, twelveMonthOriginalPrice, twelveMonthOfferPrice, premiumButton);
    }
    // Turns the numeric id of the failed lookup into its readable name, for example ending in
    // id/premiumButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the fixed prefix, so callers see which required view the
    // layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
