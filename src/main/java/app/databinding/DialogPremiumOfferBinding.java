// View binding for res/layout/dialog_premium_offer.xml, written in the form the view binding compiler generates.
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

/**
 * Binding for the premium-offer dialog with ten required children: a close icon, two plan labels,
 * a price label, a buy button, scrolling title and label texts, a heading, a guide text and a
 * price text.
 */
public final class DialogPremiumOfferBinding implements ViewBinding {
  /**
   * Public root view, also returned by getRoot. This class has no separate private rootView field.
   */
  public final ConstraintLayout root;
  /**
   * A constant 1 on every instance. Neither bind nor the constructor sets it, so it never differs
   * between bindings.
   */
  public final int layoutVariant = 1;

  /**
   * Also fixed at 1, separate from layoutVariant though equal to it.
   */
  public final int variant = 1;

  public final ImageView crossBtn;
  public final TextView tvPlanOne;
  public final TextView tvPlanTwo;
  public final TextView tvPrice;
  public final AppCompatButton btnBuyNow;
  public final TextView scrollingTitle;
  public final TextView scrollingLabel;
  public final TextView dialogHeading;
  public final TextView dialogGuide;
  public final TextView priceText;

  /**
   * The root followed by the ten children, in the same order that bind finds them.
   */
  private DialogPremiumOfferBinding(ConstraintLayout root, ImageView crossBtn, TextView tvPlanOne, TextView tvPlanTwo, TextView tvPrice, AppCompatButton btnBuyNow, TextView scrollingTitle, TextView scrollingLabel, TextView dialogHeading, TextView dialogGuide, TextView priceText) {
    this.root = root;
    this.crossBtn = crossBtn;
    this.tvPlanOne = tvPlanOne;
    this.tvPlanTwo = tvPlanTwo;
    this.tvPrice = tvPrice;
    this.btnBuyNow = btnBuyNow;
    this.scrollingTitle = scrollingTitle;
    this.scrollingLabel = scrollingLabel;
    this.dialogHeading = dialogHeading;
    this.dialogGuide = dialogGuide;
    this.priceText = priceText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static DialogPremiumOfferBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates dialog_premium_offer with parent's layout params, adds it to parent only when asked,
   * then binds all ten children.
   */
  public static DialogPremiumOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_premium_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups in sequence. Each one assigns id before searching, so a miss leaves the block with
   * the failing id still set. With all ten present the method returns inside the block, and the
   * throw after it is never reached.
   */
  public static DialogPremiumOfferBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.crossBtn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) break missingId;
      id = R.id.tvPlanOne;
      TextView tvPlanOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanOne == null) break missingId;
      id = R.id.tvPlanTwo;
      TextView tvPlanTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTwo == null) break missingId;
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) break missingId;
      id = R.id.btnBuyNow;
      AppCompatButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) break missingId;
      id = R.id.scrollingTitle;
      TextView scrollingTitle = ViewBindings.findChildViewById(rootView, id);
      if (scrollingTitle == null) break missingId;
      id = R.id.scrollingLabel;
      TextView scrollingLabel = ViewBindings.findChildViewById(rootView, id);
      if (scrollingLabel == null) break missingId;
      id = R.id.dialogHeading;
      TextView dialogHeading = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeading == null) break missingId;
      id = R.id.dialogGuide;
      TextView dialogGuide = ViewBindings.findChildViewById(rootView, id);
      if (dialogGuide == null) break missingId;
      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) break missingId;
      return new DialogPremiumOfferBinding((ConstraintLayout) rootView, crossBtn, tvPlanOne, tvPlanTwo, tvPrice, btnBuyNow, scrollingTitle, scrollingLabel, dialogHeading, dialogGuide, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
