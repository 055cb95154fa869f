// View binding for res/layout/fragment_step_three.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

/**
 * Holds the views of one inflated fragment_step_three layout. bind runs eight lookups, and the
 * class exposes ten fields, two of which alias others.
 */
public final class FragmentStepThreeBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final SearchView searchView;
  public final ProgressBar mainProgress;
  public final LinearLayout noLanguageLayout;
  public final RecyclerView languageList;
  public final NativeAdView nativeAdContainer;
  public final AppCompatButton nextBtn;
  /**
   * Bound from R.id.downloadedLanguagesRv.
   */
  public final RecyclerView languageListView;
  /**
   * The same SearchView as searchView, assigned in the constructor.
   */
  public final SearchView searchTextInput;
  public final TextView downloadedLanguagesTv;
  /**
   * The same RecyclerView as languageListView; both come from R.id.downloadedLanguagesRv.
   */
  public final RecyclerView downloadedLanguagesRv;

  /**
   * Private, so only bind calls it. It takes eight views and fills ten fields from them.
   */
  private FragmentStepThreeBinding(ConstraintLayout rootView, SearchView searchView, ProgressBar mainProgress, LinearLayout noLanguageLayout, RecyclerView languageList, NativeAdView nativeAdContainer, AppCompatButton nextBtn, RecyclerView languageListView, TextView downloadedLanguagesTv) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.mainProgress = mainProgress;
    this.noLanguageLayout = noLanguageLayout;
    this.languageList = languageList;
    this.nativeAdContainer = nativeAdContainer;
    this.nextBtn = nextBtn;
    this.languageListView = languageListView;
    this.searchTextInput = searchView;
    this.downloadedLanguagesTv = downloadedLanguagesTv;
    this.downloadedLanguagesRv = languageListView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentStepThreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, then adds the root by hand only when asked; a
   * null parent with attachToParent true throws on addView.
   */
  public static FragmentStepThreeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_step_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eight lookups in a fixed order. The RecyclerView under downloadedLanguagesRv is checked before
   * the TextView under downloadedLanguagesTv, so if both are missing the message names the Rv id.
   */
  public static FragmentStepThreeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) break missingId;
      id = R.id.mainProgress;
      ProgressBar mainProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainProgress == null) break missingId;
      id = R.id.noLanguageLayout;
      LinearLayout noLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLanguageLayout == null) break missingId;
      id = R.id.languageList;
      RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) break missingId;
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) break missingId;
      id = R.id.downloadedLanguagesRv;
      RecyclerView languageListView = ViewBindings.findChildViewById(rootView, id);
      if (languageListView == null) break missingId;
      id = R.id.downloadedLanguagesTv;
      TextView downloadedLanguagesTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadedLanguagesTv == null) break missingId;
      // Every lookup succeeded; the cast needs the layout root to be a ConstraintLayout.
      return new FragmentStepThreeBinding((ConstraintLayout) rootView, searchView, mainProgress, noLanguageLayout, languageList, nativeAdContainer, nextBtn, languageListView, downloadedLanguagesTv);
    }
    // Example: if R.id.nextBtn finds nothing, the two downloaded-languages views are never looked
    // up and the message names nextBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
