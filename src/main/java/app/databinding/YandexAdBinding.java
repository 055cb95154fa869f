// View binding for res/layout/yandex_ad.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/**
 * Binds a Yandex BannerAdView and a nested NativeLoadingBinding from the yandex_ad layout.
 */
public final class YandexAdBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final BannerAdView yandexAdContainerView;
  /**
   * Eight fields, shimmerLayout through loadingView, all hold the one NativeLoadingBinding passed
   * to the constructor.
   */
  public final NativeLoadingBinding shimmerLayout;
  public final NativeLoadingBinding nativeAdLayout;
  public final NativeLoadingBinding serviceAdapter;
  public final NativeLoadingBinding adLayout;
  public final NativeLoadingBinding yandexLoadingLayout;
  public final NativeLoadingBinding adLoadingLayout;
  public final NativeLoadingBinding loadingLayout;
  public final NativeLoadingBinding loadingView;

  /**
   * Public, so callers may supply views directly; every alias field is set to the same
   * shimmerLayout object.
   */
  public YandexAdBinding(ConstraintLayout rootView, BannerAdView yandexAdContainerView, NativeLoadingBinding shimmerLayout) {
    this.rootView = rootView;
    this.yandexAdContainerView = yandexAdContainerView;
    this.shimmerLayout = shimmerLayout;
    this.nativeAdLayout = shimmerLayout;
    this.serviceAdapter = shimmerLayout;
    this.adLayout = shimmerLayout;
    this.yandexLoadingLayout = shimmerLayout;
    this.adLoadingLayout = shimmerLayout;
    this.loadingLayout = shimmerLayout;
    this.loadingView = shimmerLayout;
  }

  public YandexAdBinding(ConstraintLayout root, BannerAdView yandexAdContainerView, NativeLoadingBinding nativeAdLayout, int classId) {
    this(root, yandexAdContainerView, nativeAdLayout);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static YandexAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YandexAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is for layout params only; the addView below attaches and needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.yandex_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static YandexAdBinding bind(View rootView) {
    int id;
    missingId: {
      // The banner field comes from R.id.yandexBannerView.
      id = R.id.yandexBannerView;
      BannerAdView yandexAdContainerView = ViewBindings.findChildViewById(rootView, id);
      if (yandexAdContainerView == null) break missingId;
      // The included layout with ID yandexNativeAdLayout is found as a plain View first, so only
      // its presence is checked here before it is handed on.
      id = R.id.yandexNativeAdLayout;
      View shimmerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayoutView == null) break missingId;
      // Builds the nested binding from the found view; the returned object becomes every
      // NativeLoadingBinding field.
      NativeLoadingBinding shimmerLayout = NativeLoadingBinding.bind(shimmerLayoutView);
      return new YandexAdBinding((ConstraintLayout) rootView, yandexAdContainerView, shimmerLayout);
    }
    // Names the first missing of the two IDs, checked banner first, then native layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
