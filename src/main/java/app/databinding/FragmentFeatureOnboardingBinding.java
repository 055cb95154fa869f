// View binding for res/layout/fragment_feature_onboarding.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

/**
 * Holds one reference for each view the onboarding layout must contain, including eight CheckBox
 * fields in first-to-eighth order; once built, no public field is null.
 */
public final class FragmentFeatureOnboardingBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView btnSkip;
  public final CheckBox firstFeature;
  public final CheckBox secondFeature;
  public final CheckBox thirdFeature;
  public final CheckBox fourthFeature;
  public final CheckBox fifthFeature;
  public final CheckBox sixthFeature;
  public final CheckBox seventhFeature;
  public final CheckBox eighthFeature;
  public final AppCompatButton btnContinue;
  public final NativeAdView nativeAdContainer;
  /**
   * A nested binding rather than a view, built by handing the included view with ID bannerAdLayout
   * to YandexAdBinding.bind.
   */
  public final YandexAdBinding bannerAdLayout;

  /**
   * Private, so the only way to get an instance is through bind, and bind calls this only after
   * all twelve lookups have returned a view.
   */
  private FragmentFeatureOnboardingBinding(ConstraintLayout rootView, TextView btnSkip, CheckBox firstFeature, CheckBox secondFeature, CheckBox thirdFeature, CheckBox fourthFeature, CheckBox fifthFeature, CheckBox sixthFeature, CheckBox seventhFeature, CheckBox eighthFeature, AppCompatButton btnContinue, NativeAdView nativeAdContainer, YandexAdBinding bannerAdLayout) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.firstFeature = firstFeature;
    this.secondFeature = secondFeature;
    this.thirdFeature = thirdFeature;
    this.fourthFeature = fourthFeature;
    this.fifthFeature = fifthFeature;
    this.sixthFeature = sixthFeature;
    this.seventhFeature = seventhFeature;
    this.eighthFeature = eighthFeature;
    this.btnContinue = btnContinue;
    this.nativeAdContainer = nativeAdContainer;
    this.bannerAdLayout = bannerAdLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind and cast to ConstraintLayout there.
    return rootView;
  }

  /**
   * With a null parent, the inflater does not turn the root's layout_ attributes into
   * LayoutParams; use the three-argument form when they matter.
   */
  public static FragmentFeatureOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFeatureOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; false stops it
    // from attaching here, and the attach is done by hand below. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_feature_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFeatureOnboardingBinding bind(View rootView) {
    int id;
    // Each step first stores its ID in id and then leaves this labeled block on null, so after the
    // block id names the first missing view in lookup order; reaching the return inside means all
    // twelve were found.
    missingId: {
      id = R.id.btnSkip;
      // findChildViewById searches below rootView and skips rootView itself, returning null when
      // no view has the ID. The result type comes from the variable, so a view with this ID but of
      // another class fails with ClassCastException instead of returning null.
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) break missingId;
      id = R.id.firstFeature;
      CheckBox firstFeature = ViewBindings.findChildViewById(rootView, id);
      if (firstFeature == null) break missingId;
      id = R.id.secondFeature;
      CheckBox secondFeature = ViewBindings.findChildViewById(rootView, id);
      if (secondFeature == null) break missingId;
      id = R.id.thirdFeature;
      CheckBox thirdFeature = ViewBindings.findChildViewById(rootView, id);
      if (thirdFeature == null) break missingId;
      id = R.id.fourthFeature;
      CheckBox fourthFeature = ViewBindings.findChildViewById(rootView, id);
      if (fourthFeature == null) break missingId;
      id = R.id.fifthFeature;
      CheckBox fifthFeature = ViewBindings.findChildViewById(rootView, id);
      if (fifthFeature == null) break missingId;
      id = R.id.sixthFeature;
      CheckBox sixthFeature = ViewBindings.findChildViewById(rootView, id);
      if (sixthFeature == null) break missingId;
      id = R.id.seventhFeature;
      CheckBox seventhFeature = ViewBindings.findChildViewById(rootView, id);
      if (seventhFeature == null) break missingId;
      id = R.id.eighthFeature;
      CheckBox eighthFeature = ViewBindings.findChildViewById(rootView, id);
      if (eighthFeature == null) break missingId;
      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) break missingId;
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      id = R.id.bannerAdLayout;
      View bannerAdLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdLayoutView == null) break missingId;
      // This runs only after the included view has been found, so a missing include is reported as
      // bannerAdLayout and never reaches YandexAdBinding.bind.
      YandexAdBinding bannerAdLayout = YandexAdBinding.bind(bannerAdLayoutView);
      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentFeatureOnboardingBinding((ConstraintLayout) rootView, btnSkip, firstFeature, secondFeature, thirdFeature, fourthFeature, fifthFeature, sixthFeature, seventhFeature, eighthFeature, btnContinue, nativeAdContainer, bannerAdLayout);
    }
    // Turns the numeric ID left in id into its full resource name for the message, so if
    // firstFeature is missing, the text ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
