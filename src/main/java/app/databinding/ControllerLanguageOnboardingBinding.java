// View binding for res/layout/controller_language_onboarding.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

/**
 * Binds the onboarding language screen, including an ad container and a nested YandexAdBinding for
 * an included layout.
 */
public final class ControllerLanguageOnboardingBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final SearchView searchView;
  public final Group viewGroups;
  public final Group viewGroupsSearch;
  public final ImageView btnSearch;
  public final AppCompatButton btnDone;
  public final ConstraintLayout selectedLayout;
  /**
   * bottomLeftCorner is the RecyclerView found under ID bottomLeftCorner; rvLanguages and
   * bottomLeftSize are the same object.
   */
  public final RecyclerView bottomLeftCorner;
  /**
   * topLeftSize is the searchView widget under a second name.
   */
  public final SearchView topLeftSize;
  public final NativeAdView nativeAdContainer;
  /**
   * extraTwo is a nested binding; the included layout's own views are reached through its fields.
   */
  public final YandexAdBinding extraTwo;
  public final ConstraintLayout emptyView;
  public final View backgroundView;
  public final RecyclerView rvLanguages;
  public final RecyclerView bottomLeftSize;

  /**
   * The root plus 11 found views fill 15 fields once the aliases are added.
   */
  private ControllerLanguageOnboardingBinding(ConstraintLayout rootView, SearchView searchView, Group viewGroups, Group viewGroupsSearch, ImageView btnSearch, AppCompatButton btnDone, ConstraintLayout selectedLayout, RecyclerView bottomLeftCorner, NativeAdView nativeAdContainer, YandexAdBinding extraTwo, ConstraintLayout emptyView, View backgroundView) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.viewGroups = viewGroups;
    this.viewGroupsSearch = viewGroupsSearch;
    this.btnSearch = btnSearch;
    this.btnDone = btnDone;
    this.selectedLayout = selectedLayout;
    this.bottomLeftCorner = bottomLeftCorner;
    // Alias: topLeftSize and searchView point to one SearchView.
    this.topLeftSize = searchView;
    this.nativeAdContainer = nativeAdContainer;
    this.extraTwo = extraTwo;
    this.emptyView = emptyView;
    this.backgroundView = backgroundView;
    // Both assignments reuse bottomLeftCorner, so all three RecyclerView fields refer to one list.
    this.rvLanguages = bottomLeftCorner;
    this.bottomLeftSize = bottomLeftCorner;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ControllerLanguageOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or addView throws
   * NullPointerException.
   */
  public static ControllerLanguageOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controller_language_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes 11 lookups in order, one of which builds a nested binding; the first missing view ends
   * the search.
   */
  public static ControllerLanguageOnboardingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) break missingId;
      // Group is a ConstraintLayout helper rather than a visible container, yet it is found by ID
      // like any other view.
      id = R.id.viewGroups;
      Group viewGroups = ViewBindings.findChildViewById(rootView, id);
      if (viewGroups == null) break missingId;
      id = R.id.viewGroupsSearch;
      Group viewGroupsSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupsSearch == null) break missingId;
      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) break missingId;
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) break missingId;
      id = R.id.selectedLayout;
      ConstraintLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) break missingId;
      id = R.id.bottomLeftCorner;
      RecyclerView bottomLeftCorner = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftCorner == null) break missingId;
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      id = R.id.extraTwo;
      // The included root is found first; YandexAdBinding.bind then checks its own children, and
      // if one is missing that call throws its own exception instead of breaking out here.
      View extraTwoView = ViewBindings.findChildViewById(rootView, id);
      if (extraTwoView == null) break missingId;
      YandexAdBinding extraTwo = YandexAdBinding.bind(extraTwoView);
      id = R.id.emptyView;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) break missingId;
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) break missingId;
      // The cast happens last and throws ClassCastException if the root is not a ConstraintLayout.
      return new ControllerLanguageOnboardingBinding((ConstraintLayout) rootView, searchView, viewGroups, viewGroupsSearch, btnSearch, btnDone, selectedLayout, bottomLeftCorner, nativeAdContainer, extraTwo, emptyView, backgroundView);
    }
    // Names the first missing ID in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
