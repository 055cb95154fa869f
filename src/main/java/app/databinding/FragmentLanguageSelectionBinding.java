// View binding for res/layout/fragment_language_selection.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

/**
 * Holds final references to the views of one inflated fragment_language_selection tree. Instances
 * come only from bind, since the constructor is private.
 */
public final class FragmentLanguageSelectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView backArrowLanguageSelelction;
  public final TextView selectedLanguage;
  public final TextView text;
  /**
   * This is the platform android.widget.SearchView. If the layout declares a different class under
   * this id, the typed assignment in bind fails with ClassCastException.
   */
  public final SearchView searchView;
  public final LinearLayout noLanguageLayout;
  public final ConstraintLayout loadingLayout;
  public final RecyclerView languageRecyclerView;
  public final NativeAdView nativeAdContainer;
  /**
   * Not a second list: the constructor sets it to languageRecyclerView. Both names share one
   * RecyclerView, and so one adapter and one layout manager.
   */
  public final RecyclerView recyclerView;

  /**
   * Nine parameters fill ten fields. recyclerView is the only field without a parameter of its
   * own.
   */
  private FragmentLanguageSelectionBinding(ConstraintLayout rootView, ImageView backArrowLanguageSelelction, TextView selectedLanguage, TextView text, SearchView searchView, LinearLayout noLanguageLayout, ConstraintLayout loadingLayout, RecyclerView languageRecyclerView, NativeAdView nativeAdContainer) {
    this.rootView = rootView;
    this.backArrowLanguageSelelction = backArrowLanguageSelelction;
    this.selectedLanguage = selectedLanguage;
    this.text = text;
    this.searchView = searchView;
    this.noLanguageLayout = noLanguageLayout;
    this.loadingLayout = loadingLayout;
    this.languageRecyclerView = languageRecyclerView;
    this.nativeAdContainer = nativeAdContainer;
    this.recyclerView = languageRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no LayoutParams from a container, and the caller attaches it.
   */
  public static FragmentLanguageSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLanguageSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With false the return value is the layout root itself. The parent only provides LayoutParams
    // until it is added by hand below.
    View root = inflater.inflate(R.layout.fragment_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eight lookups in order and stops at the first null. The id left in id then becomes the
   * resource name in the exception message.
   */
  public static FragmentLanguageSelectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backArrowLanguageSelelction;
      ImageView backArrowLanguageSelelction = ViewBindings.findChildViewById(rootView, id);
      if (backArrowLanguageSelelction == null) break missingId;
      id = R.id.selectedLanguage;
      TextView selectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguage == null) break missingId;
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) break missingId;
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) break missingId;
      id = R.id.noLanguageLayout;
      LinearLayout noLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLanguageLayout == null) break missingId;
      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) break missingId;
      id = R.id.languageRecyclerView;
      RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerView == null) break missingId;
      id = R.id.nativeAdContainer;
      // Only checks that the ad container exists and stores it; nothing here loads or configures
      // an ad.
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      // Every lookup succeeded by this point. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new FragmentLanguageSelectionBinding((ConstraintLayout) rootView, backArrowLanguageSelelction, selectedLanguage, text, searchView, noLanguageLayout, loadingLayout, languageRecyclerView, nativeAdContainer);
    }
    // Example: if searchView is found but noLanguageLayout is not, id holds R.id.noLanguageLayout
    // and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
