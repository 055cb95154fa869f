// View binding for res/layout/fragment_premium.xml, written in the form the view binding compiler generates.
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
 * Holds the views of one inflated fragment_premium layout. Only bind creates instances; it looks
 * up three views but exposes five fields.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView btnCross;
  public final AppCompatButton btnContinue;
  /**
   * The same AppCompatButton as btnContinue, assigned in the constructor rather than found
   * separately.
   */
  public final AppCompatButton continueBtn;
  /**
   * The same ImageView as btnCross.
   */
  public final ImageView crossPremiumBtn;
  public final TextView continueWithAdsBtn;

  private FragmentPremiumBinding(ConstraintLayout rootView, ImageView btnCross, AppCompatButton btnContinue, TextView continueWithAdsBtn) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.btnContinue = btnContinue;
    this.continueBtn = btnContinue;
    this.crossPremiumBtn = btnCross;
    this.continueWithAdsBtn = continueWithAdsBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPremiumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches by itself; attaching happens below, only when asked, and then
   * requires a non-null parent.
   */
  public static FragmentPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnCross, btnContinue and continueWithAdsBtn in that order. The first one missing
   * ends the search and is the one named in the exception.
   */
  public static FragmentPremiumBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) break missingId;
      id = R.id.continueWithAdsBtn;
      TextView continueWithAdsBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueWithAdsBtn == null) break missingId;
      return new FragmentPremiumBinding((ConstraintLayout) rootView, btnCross, btnContinue, continueWithAdsBtn);
    }
    // id holds the failed lookup's resource id; for example, a missing continueWithAdsBtn yields a
    // message ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
