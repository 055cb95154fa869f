// View binding for res/layout/rate_us_dialog.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds rate_us_dialog: a RatingBar plus the same two controls as rate_us. Callers can read or set
 * the rating through target with RatingBar's own methods.
 */
public final class RateUsDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  /**
   * Named target but bound from R.id.ratingBar; the XML and any error message use ratingBar.
   */
  public final RatingBar target;
  public final AppCompatButton rateUsBtn;
  public final TextView noThanksBtn;

  private RateUsDialogBinding(ConstraintLayout rootView, RatingBar target, AppCompatButton rateUsBtn, TextView noThanksBtn) {
    this.rootView = rootView;
    this.target = target;
    this.rateUsBtn = rateUsBtn;
    this.noThanksBtn = noThanksBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RateUsDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RateUsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so bind receives the layout's own root. Manual attachment
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rate_us_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires ratingBar, then rateUsBtn, then noThanksBtn; the first one missing is the one
   * reported.
   */
  public static RateUsDialogBinding bind(View rootView) {
    int id;
    missingId: {
      // If this lookup fails, the thrown message names ratingBar, so search the XML by that id
      // rather than by the field name.
      id = R.id.ratingBar;
      RatingBar target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) break missingId;
      id = R.id.rateUsBtn;
      AppCompatButton rateUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateUsBtn == null) break missingId;
      id = R.id.noThanksBtn;
      TextView noThanksBtn = ViewBindings.findChildViewById(rootView, id);
      if (noThanksBtn == null) break missingId;
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RateUsDialogBinding((ConstraintLayout) rootView, target, rateUsBtn, noThanksBtn);
    }
    // id is the value from the failed lookup, so this resolves the name of exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
