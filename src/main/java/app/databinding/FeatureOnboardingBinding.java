// View binding for res/layout/feature_onboarding.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/** Bottom sheet that invites the user to explore the app. */
public final class FeatureOnboardingBinding implements ViewBinding {
  /**
   * Root of the layout. It is returned by getRoot and is the view that bind casts to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;
  public final AppCompatButton btnExploreApp;
  public final ImageView btnCross;

  /**
   * Both children are already verified non-null by bind before they reach this constructor.
   */
  private FeatureOnboardingBinding(ConstraintLayout rootView, AppCompatButton btnExploreApp, ImageView btnCross) {
    this.rootView = rootView;
    this.btnExploreApp = btnExploreApp;
    this.btnCross = btnCross;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FeatureOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching goes through addView after inflation, not through inflate's own attach flag, so the
   * binding is returned in both cases. parent must be non-null when attachToParent is true.
   */
  public static FeatureOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feature_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires btnExploreApp, then btnCross. If btnExploreApp is missing, btnCross is never searched
   * and the exception names btnExploreApp.
   */
  public static FeatureOnboardingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnExploreApp;
      AppCompatButton btnExploreApp = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreApp == null) break missingId;
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      return new FeatureOnboardingBinding((ConstraintLayout) rootView, btnExploreApp, btnCross);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
