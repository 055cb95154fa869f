// View binding for res/layout/fragment_new_offline_languages.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

/**
 * Binds the fragment_new_offline_languages layout. Twelve views are required and looked up, five
 * more fields alias some of them, and labelView holds a nested binding that is set after
 * construction.
 */
public final class FragmentNewOfflineLanguagesBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView backArrowBtn;
  public final ImageView btnSearch;
  public final NestedScrollView contentLayout;
  public final NativeAdView nativeAdContainer;
  public final ConstraintLayout noLanguageFoundPlaceHolder;
  public final RecyclerView rvAvailableLangs;
  /**
   * Declared as a plain View, so a view of any class with this id satisfies the lookup.
   */
  public final View rvBgView;
  public final RecyclerView rvDownloadedLangs;
  public final SearchView searchView;
  public final ShimmerFrameLayout shimmerLayout;
  public final Group viewGroups;
  public final Group viewGroupsSearch;
  /**
   * The same SearchView object as searchView.
   */
  public final SearchView bottomRightSize;
  /**
   * Refers to the noLanguageFoundPlaceHolder view, as placeholderLayout does too. All three names
   * reach one ConstraintLayout.
   */
  public final ConstraintLayout bottomLeftSize;
  /**
   * Not final, because bind assigns it after the constructor returns. Any code holding the binding
   * can also reassign it.
   */
  public YandexAdBinding labelView;
  /**
   * The same ShimmerFrameLayout as shimmerLayout.
   */
  public final ShimmerFrameLayout loaderView;
  public final ConstraintLayout placeholderLayout;
  /**
   * The same NestedScrollView as contentLayout.
   */
  public final NestedScrollView contentScroll;

  /**
   * Fills the five alias fields from the parameters it already has. labelView is left null here,
   * so a binding made through this public constructor has no nested binding until one is assigned.
   */
  public FragmentNewOfflineLanguagesBinding(ConstraintLayout rootView, ImageView backArrowBtn, ImageView btnSearch, NestedScrollView contentLayout, NativeAdView nativeAdContainer, ConstraintLayout noLanguageFoundPlaceHolder, RecyclerView rvAvailableLangs, View rvBgView, RecyclerView rvDownloadedLangs, SearchView searchView, ShimmerFrameLayout shimmerLayout, Group viewGroups, Group viewGroupsSearch) {
    this.rootView = rootView;
    this.backArrowBtn = backArrowBtn;
    this.btnSearch = btnSearch;
    this.contentLayout = contentLayout;
    this.nativeAdContainer = nativeAdContainer;
    this.noLanguageFoundPlaceHolder = noLanguageFoundPlaceHolder;
    this.rvAvailableLangs = rvAvailableLangs;
    this.rvBgView = rvBgView;
    this.rvDownloadedLangs = rvDownloadedLangs;
    this.searchView = searchView;
    this.shimmerLayout = shimmerLayout;
    this.viewGroups = viewGroups;
    this.viewGroupsSearch = viewGroupsSearch;
    this.bottomRightSize = searchView;
    this.bottomLeftSize = noLanguageFoundPlaceHolder;
    this.loaderView = shimmerLayout;
    this.placeholderLayout = noLanguageFoundPlaceHolder;
    this.contentScroll = contentLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentNewOfflineLanguagesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that bind receives the layout root, then adds it to parent only on
   * request. In that case parent must be non-null.
   */
  public static FragmentNewOfflineLanguagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_offline_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks twelve required ids in order, leaving id at the one being looked up. The first absent
   * view breaks out to the error path.
   */
  public static FragmentNewOfflineLanguagesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_arrow_btn;
      ImageView backArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (backArrowBtn == null) break missingId;
      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) break missingId;
      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) break missingId;
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      id = R.id.noLanguageFoundPlaceHolder;
      ConstraintLayout noLanguageFoundPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (noLanguageFoundPlaceHolder == null) break missingId;
      id = R.id.rvAvailableLangs;
      RecyclerView rvAvailableLangs = ViewBindings.findChildViewById(rootView, id);
      if (rvAvailableLangs == null) break missingId;
      id = R.id.rvBgView;
      View rvBgView = ViewBindings.findChildViewById(rootView, id);
      if (rvBgView == null) break missingId;
      id = R.id.rvDownloadedLangs;
      RecyclerView rvDownloadedLangs = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadedLangs == null) break missingId;
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) break missingId;
      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) break missingId;
      id = R.id.viewGroups;
      Group viewGroups = ViewBindings.findChildViewById(rootView, id);
      if (viewGroups == null) break missingId;
      id = R.id.viewGroupsSearch;
      Group viewGroupsSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupsSearch == null) break missingId;
      // Constructed only after all twelve required lookups returned a view. The arguments follow
      // the constructor's parameter order.
      FragmentNewOfflineLanguagesBinding binding = new FragmentNewOfflineLanguagesBinding((ConstraintLayout) rootView, backArrowBtn, btnSearch, contentLayout, nativeAdContainer, noLanguageFoundPlaceHolder, rvAvailableLangs, rvBgView, rvDownloadedLangs, searchView, shimmerLayout, viewGroups, viewGroupsSearch);
      // This lookup sits outside the null checks of the block, so an absent yandexAdLayout never
      // produces this method's "Missing required view" message. What happens in that case is
      // decided by YandexAdBinding.bind.
      binding.labelView = YandexAdBinding.bind(ViewBindings.findChildViewById(rootView, R.id.yandexAdLayout));
      return binding;
    }
    // Example: if rvBgView is missing, id is R.id.rvBgView at the break, and the message ends with
    // a name of the form package:id/rvBgView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
