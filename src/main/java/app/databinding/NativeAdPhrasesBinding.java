// View binding for res/layout/native_ad_phrases.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

/**
 * Binds an ad container view and an included layout, whose own binding is exposed under two field
 * names.
 */
public final class NativeAdPhrasesBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final NativeAdView nativeAdContainer;
  public final YandexAdBinding yandexLayout;
  public final YandexAdBinding yandexBinding;

  /**
   * Public, so an instance can also be built outside bind from views a caller already holds; on
   * that path no null checks run. yandexBinding is set to the same object as yandexLayout, so both
   * fields reach one nested binding.
   */
  public NativeAdPhrasesBinding(ConstraintLayout rootView, NativeAdView nativeAdContainer, YandexAdBinding yandexLayout) {
    this.rootView = rootView;
    this.nativeAdContainer = nativeAdContainer;
    this.yandexLayout = yandexLayout;
    this.yandexBinding = yandexLayout;
  }

  public NativeAdPhrasesBinding(ConstraintLayout root, NativeAdView nativeAdContainer, YandexAdBinding yandexLayout, int classId) {
    this(root, nativeAdContainer, yandexLayout);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NativeAdPhrasesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the new root rather than parent, because the inflater is told not to attach; the
   * manual addView then requires a non-null parent.
   */
  public static NativeAdPhrasesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ad_phrases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The included layout is looked up by an id whose name differs from the field it fills, so the
   * id in the XML, not the field name, has to match this lookup.
   */
  public static NativeAdPhrasesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      id = R.id.yandexAdLayout;
      View yandexLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (yandexLayoutView == null) break missingId;
      // The found view is wrapped in its own binding, which is what both nested-binding fields end
      // up holding.
      YandexAdBinding yandexLayout = YandexAdBinding.bind(yandexLayoutView);
      return new NativeAdPhrasesBinding((ConstraintLayout) rootView, nativeAdContainer, yandexLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first missing id; nativeAdContainer is checked first, so it is reported even when
    // both views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
