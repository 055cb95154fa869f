// View binding for res/layout/fragment_splash.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.ads.admob.bannerAd.BannerAdView;

/**
 * Holds the views of one inflated fragment_splash layout. bind finds five views, and two more
 * fields alias two of them.
 */
public final class FragmentSplashBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final BannerAdView bannerAdContainer;
  /**
   * Bound from R.id.btnContinue, not from an id named after this field.
   */
  public final AppCompatButton cStart;
  /**
   * Bound from R.id.progressAnim.
   */
  public final LinearProgressIndicator pbSplashProgress;
  /**
   * A ConstraintLayout Group helper, found by id like a normal view; changing its visibility
   * applies to the views it references.
   */
  public final Group vgProgress;
  /**
   * Holds the ViewStub itself, not the view it later inflates into; bind can find it only while
   * the stub is still in the hierarchy.
   */
  public final ViewStub vsLottie;
  /**
   * The same indicator as pbSplashProgress.
   */
  public final LinearProgressIndicator progressBar;
  /**
   * The same button as cStart.
   */
  public final AppCompatButton start;

  public FragmentSplashBinding(ConstraintLayout rootView, BannerAdView bannerAdContainer, AppCompatButton cStart, LinearProgressIndicator pbSplashProgress, Group vgProgress, ViewStub vsLottie) {
    this.rootView = rootView;
    this.bannerAdContainer = bannerAdContainer;
    this.cStart = cStart;
    this.pbSplashProgress = pbSplashProgress;
    this.vgProgress = vgProgress;
    this.vsLottie = vsLottie;
    this.progressBar = pbSplashProgress;
    this.start = cStart;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is needed for LayoutParams even when not attaching; with attachToParent true it
   * must also be non-null for addView.
   */
  public static FragmentSplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five lookups in the order bannerAdContainer, btnContinue, progressAnim, vgProgress, vsLottie;
   * the first absent one is reported and the rest are skipped.
   */
  public static FragmentSplashBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bannerAdContainer;
      BannerAdView bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) break missingId;
      id = R.id.btnContinue;
      AppCompatButton cStart = ViewBindings.findChildViewById(rootView, id);
      if (cStart == null) break missingId;
      id = R.id.progressAnim;
      LinearProgressIndicator pbSplashProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbSplashProgress == null) break missingId;
      id = R.id.vgProgress;
      Group vgProgress = ViewBindings.findChildViewById(rootView, id);
      if (vgProgress == null) break missingId;
      id = R.id.vsLottie;
      ViewStub vsLottie = ViewBindings.findChildViewById(rootView, id);
      if (vsLottie == null) break missingId;
      return new FragmentSplashBinding((ConstraintLayout) rootView, bannerAdContainer, cStart, pbSplashProgress, vgProgress, vsLottie);
    }
    // Example: if the progressAnim indicator is missing, id equals R.id.progressAnim and the
    // message carries its resource name, not the field name pbSplashProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
