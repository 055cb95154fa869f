// View binding for res/layout/fragment_offline_package.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

/**
 * Holds direct references to the views of one inflated fragment_offline_package layout. The
 * constructor is private, so instances come only from bind, and every field is non-null once an
 * instance exists.
 */
public final class FragmentOfflinePackageBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView backArrowOfflinePackage;
  public final SearchView searchView;
  public final ProgressBar mainProgress;
  public final LinearLayout noLanguageLayout;
  public final RecyclerView recyclerView;
  public final RecyclerView secondRecycler;
  public final NativeAdView nativeAdContainer;
  /**
   * Bound from R.id.downloadedLanguagesTv, not from an id that matches this field's name.
   */
  public final TextView primaryView;
  /**
   * Bound from R.id.downloadedLanguagesRv. It is a third RecyclerView alongside recyclerView and
   * secondRecycler.
   */
  public final RecyclerView secondaryView;
  /**
   * Never looked up on its own: the constructor points it at the same LinearLayout as
   * noLanguageLayout, so both fields reach one view.
   */
  public final LinearLayout mainLayout;

  private FragmentOfflinePackageBinding(ConstraintLayout rootView, ImageView backArrowOfflinePackage, SearchView searchView, ProgressBar mainProgress, LinearLayout noLanguageLayout, RecyclerView recyclerView, RecyclerView secondRecycler, NativeAdView nativeAdContainer, TextView primaryView, RecyclerView secondaryView) {
    this.rootView = rootView;
    this.backArrowOfflinePackage = backArrowOfflinePackage;
    this.searchView = searchView;
    this.mainProgress = mainProgress;
    this.noLanguageLayout = noLanguageLayout;
    this.recyclerView = recyclerView;
    this.secondRecycler = secondRecycler;
    this.nativeAdContainer = nativeAdContainer;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.mainLayout = noLanguageLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes have no parent to build LayoutParams from
   * and are not applied; the caller attaches the returned root itself.
   */
  public static FragmentOfflinePackageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand afterwards. The parent is still
   * handed in so the root gets LayoutParams of the parent's type. With attachToParent true the
   * parent must be non-null, or addView throws a NullPointerException.
   */
  public static FragmentOfflinePackageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offline_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a required view is missing, the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Looks up nine required children in a fixed order and stops at the first absent one, so later
   * views go unchecked and the error names only that first gap. The final cast needs the layout
   * root to be a ConstraintLayout, or it throws ClassCastException.
   */
  public static FragmentOfflinePackageBinding bind(View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the one shared error path below,
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.backArrowOfflinePackage;
      ImageView backArrowOfflinePackage = ViewBindings.findChildViewById(rootView, id);
      if (backArrowOfflinePackage == null) break missingId;
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) break missingId;
      id = R.id.mainProgress;
      ProgressBar mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) break missingId;
      id = R.id.noLanguageLayout;
      LinearLayout noLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLanguageLayout == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.secondRecycler;
      RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) break missingId;
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      id = R.id.downloadedLanguagesTv;
      TextView primaryView = ViewBindings.findChildViewById(rootView, id);
      if (primaryView == null) break missingId;
      id = R.id.downloadedLanguagesRv;
      RecyclerView secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) break missingId;
      // Reached only when all nine lookups returned a view.
      return new FragmentOfflinePackageBinding((ConstraintLayout) rootView, backArrowOfflinePackage, searchView, mainProgress, noLanguageLayout, recyclerView, secondRecycler, nativeAdContainer, primaryView, secondaryView);
    }
    // Example: if R.id.mainProgress finds nothing, id still equals R.id.mainProgress here, and
    // getResourceName turns it into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
