// View binding for res/layout/fragment_main.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torrovel.languagetranslate.R;

/**
 * Binds fragment_main: the root ConstraintLayout, five views, and a nested binding for an included
 * ad layout.
 */
public final class HomeBannerRootBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final FrameLayout adContainerView;
  public final ConstraintLayout bannerLayout;
  public final FrameLayout fragmentContainer;
  public final BottomNavigationView bottomNavigation;
  public final TextView loadingBannerTv;
  /**
   * A binding object, not a View. The included layout's children are reached through its own
   * fields.
   */
  public final YandexAdBinding adBinding;

  /**
   * Public, unlike the other constructors here, so instances can also be built directly. Only bind
   * checks that each view exists.
   */
  public HomeBannerRootBinding(ConstraintLayout rootView, FrameLayout adContainerView, ConstraintLayout bannerLayout, FrameLayout fragmentContainer, BottomNavigationView bottomNavigation, TextView loadingBannerTv, YandexAdBinding adBinding) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.bannerLayout = bannerLayout;
    this.fragmentContainer = fragmentContainer;
    this.bottomNavigation = bottomNavigation;
    this.loadingBannerTv = loadingBannerTv;
    this.adBinding = adBinding;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomeBannerRootBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeBannerRootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five views, then the root of the included ad layout, in that order. The first
   * missing id ends the search and is reported.
   */
  public static HomeBannerRootBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adContainerView;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) break missingId;
      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) break missingId;
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) break missingId;
      // The field is bottomNavigation, but the layout id is homeBottomNavigation. Renaming either
      // one means changing this line.
      id = R.id.homeBottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) break missingId;
      id = R.id.loadingBannerTv;
      TextView loadingBannerTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingBannerTv == null) break missingId;
      id = R.id.yandexAdLayout;
      // Fetched as a plain View because only the include's root is needed here. Its children are
      // bound by the nested bind call that follows.
      View adBindingView = ViewBindings.findChildViewById(rootView, id);
      if (adBindingView == null) break missingId;
      // Runs only after the include root is found. The returned binding is stored as adBinding.
      YandexAdBinding adBinding = YandexAdBinding.bind(adBindingView);
      return new HomeBannerRootBinding((ConstraintLayout) rootView, adContainerView, bannerLayout, fragmentContainer, bottomNavigation, loadingBannerTv, adBinding);
    }
    // Names the first id whose lookup returned null, for example the include's id when the ad
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
