// View binding for res/layout/fragment_more.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

/**
 * Holds final references to the views of one inflated fragment_more tree. Instances come only from
 * bind, directly or through inflate.
 */
public final class FragmentMoreBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView floatingToggle;
  public final ConstraintLayout bannerLayout;
  /**
   * bind only finds and stores this FrameLayout; nothing here adds content to it.
   */
  public final FrameLayout adContainerView;
  public final TextView loadingBannerTv;
  public final NativeAdView nativeAdContainer;
  public final ConstraintLayout lanvaRoLayout;
  public final ConstraintLayout fileTranslationLayout;
  public final ImageView elvaNiaIv;
  /**
   * Declared as plain View, so any view class in the layout fits this id, and callers get only
   * View methods from it.
   */
  public final View backArrowMore;
  public final ImageView phrasesBookIv;
  public final ImageView favouritesIv;
  public final ImageView tapToTranslateIv;
  /**
   * Set from floatingToggle in the constructor, so it is the same ImageView under a second name.
   */
  public final ImageView toggleIv;

  /**
   * Thirteen parameters fill fourteen fields. toggleIv is the only one copied from another
   * parameter.
   */
  private FragmentMoreBinding(ConstraintLayout rootView, ImageView floatingToggle, ConstraintLayout bannerLayout, FrameLayout adContainerView, TextView loadingBannerTv, NativeAdView nativeAdContainer, ConstraintLayout lanvaRoLayout, ConstraintLayout fileTranslationLayout, ImageView elvaNiaIv, View backArrowMore, ImageView phrasesBookIv, ImageView favouritesIv, ImageView tapToTranslateIv) {
    this.rootView = rootView;
    this.floatingToggle = floatingToggle;
    this.bannerLayout = bannerLayout;
    this.adContainerView = adContainerView;
    this.loadingBannerTv = loadingBannerTv;
    this.nativeAdContainer = nativeAdContainer;
    this.lanvaRoLayout = lanvaRoLayout;
    this.fileTranslationLayout = fileTranslationLayout;
    this.elvaNiaIv = elvaNiaIv;
    this.backArrowMore = backArrowMore;
    this.phrasesBookIv = phrasesBookIv;
    this.favouritesIv = favouritesIv;
    this.tapToTranslateIv = tapToTranslateIv;
    this.toggleIv = floatingToggle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container LayoutParams and is returned unattached.
   */
  public static FragmentMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With false the returned view is the layout root, not the parent. An attachToParent of true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes twelve lookups in order and stops at the first null, leaving id set to that lookup.
   */
  public static FragmentMoreBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.floatingToggle;
      ImageView floatingToggle = ViewBindings.findChildViewById(rootView, id);
      if (floatingToggle == null) break missingId;
      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) break missingId;
      id = R.id.adContainerView;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) break missingId;
      id = R.id.loadingBannerTv;
      TextView loadingBannerTv = ViewBindings.findChildViewById(rootView, id);
      if (loadingBannerTv == null) break missingId;
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      id = R.id.lanvaRoLayout;
      ConstraintLayout lanvaRoLayout = ViewBindings.findChildViewById(rootView, id);
      if (lanvaRoLayout == null) break missingId;
      id = R.id.fileTranslationLayout;
      ConstraintLayout fileTranslationLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileTranslationLayout == null) break missingId;
      id = R.id.elvaNiaIv;
      ImageView elvaNiaIv = ViewBindings.findChildViewById(rootView, id);
      if (elvaNiaIv == null) break missingId;
      id = R.id.backArrowMore;
      // The target type here is View, so this lookup can fail only by returning null, never
      // through a type mismatch.
      View backArrowMore = ViewBindings.findChildViewById(rootView, id);
      if (backArrowMore == null) break missingId;
      id = R.id.phrasesBookIv;
      ImageView phrasesBookIv = ViewBindings.findChildViewById(rootView, id);
      if (phrasesBookIv == null) break missingId;
      id = R.id.favouritesIv;
      ImageView favouritesIv = ViewBindings.findChildViewById(rootView, id);
      if (favouritesIv == null) break missingId;
      id = R.id.tapToTranslateIv;
      ImageView tapToTranslateIv = ViewBindings.findChildViewById(rootView, id);
      if (tapToTranslateIv == null) break missingId;
      // The ConstraintLayout cast runs only after all twelve views were found.
      return new FragmentMoreBinding((ConstraintLayout) rootView, floatingToggle, bannerLayout, adContainerView, loadingBannerTv, nativeAdContainer, lanvaRoLayout, fileTranslationLayout, elvaNiaIv, backArrowMore, phrasesBookIv, favouritesIv, tapToTranslateIv);
    }
    // Example: if elvaNiaIv is absent, id is R.id.elvaNiaIv, and getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
