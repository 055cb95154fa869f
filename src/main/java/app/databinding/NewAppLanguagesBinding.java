// View binding for res/layout/new_app_languages.xml, written in the form the view binding compiler generates.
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
 * Fourteen views are looked up, but eighteen public fields are exposed: rvLanguages,
 * noLanguageFoundPlaceHolder, rvView and backArrowBtn hold the same objects as recyclerView,
 * placeholderLayout, bgView and btnBack.
 */
public final class NewAppLanguagesBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView btnBack;
  public final ImageView btnSearch;
  public final ImageView btnCross;
  public final SearchView searchView;
  /**
   * viewGroups and viewGroupsSearch are ConstraintLayout Group helpers. A Group applies its
   * visibility to every view it references, so setting one of them shows or hides a whole set of
   * views in one call.
   */
  public final Group viewGroups;
  public final Group viewGroupsSearch;
  public final ConstraintLayout defaultLanguageLayout;
  public final RecyclerView recyclerView;
  public final View bgView;
  public final ConstraintLayout placeholderLayout;
  public final NativeAdView nativeAdContainer;
  /**
   * adContainer holds a nested binding built from the view with that id, not a view; its children
   * are reached through that binding's fields.
   */
  public final YandexAdBinding adContainer;
  public final ConstraintLayout selectedLayout;
  /**
   * rvLanguages is a second name for recyclerView; both refer to one RecyclerView, so an adapter
   * set through either is the one shown.
   */
  public final RecyclerView rvLanguages;
  public final ConstraintLayout noLanguageFoundPlaceHolder;
  public final View rvView;
  public final ImageView backArrowBtn;
  public final AppCompatButton btnDone;

  /**
   * Takes fourteen views and fills eighteen fields by reusing four arguments. Each alias is
   * assigned from the same parameter as its partner, so the pairs can never point at different
   * views.
   */
  private NewAppLanguagesBinding(ConstraintLayout rootView, ImageView btnBack, ImageView btnSearch, ImageView btnCross, SearchView searchView, Group viewGroups, Group viewGroupsSearch, ConstraintLayout defaultLanguageLayout, RecyclerView recyclerView, View bgView, ConstraintLayout placeholderLayout, NativeAdView nativeAdContainer, YandexAdBinding adContainer, ConstraintLayout selectedLayout, AppCompatButton btnDone) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSearch = btnSearch;
    this.btnCross = btnCross;
    this.searchView = searchView;
    this.viewGroups = viewGroups;
    this.viewGroupsSearch = viewGroupsSearch;
    this.defaultLanguageLayout = defaultLanguageLayout;
    this.recyclerView = recyclerView;
    this.bgView = bgView;
    this.placeholderLayout = placeholderLayout;
    this.nativeAdContainer = nativeAdContainer;
    this.adContainer = adContainer;
    this.selectedLayout = selectedLayout;
    this.rvLanguages = recyclerView;
    this.noLanguageFoundPlaceHolder = placeholderLayout;
    this.rvView = bgView;
    this.backArrowBtn = btnBack;
    this.btnDone = btnDone;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NewAppLanguagesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attaching turned off so the root, not parent, is returned, then attaches by
   * hand; a true attachToParent with a null parent throws NullPointerException.
   */
  public static NewAppLanguagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_app_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the fourteen ids in the order the constructor takes them. Example: with searchView
   * missing, btnBack, btnSearch and btnCross are found, id holds the searchView id at the break,
   * and the exception names searchView.
   */
  public static NewAppLanguagesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) break missingId;
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) break missingId;
      id = R.id.viewGroups;
      // A Group is a View in the hierarchy, so it is found by id like any other child; a non-Group
      // view under this id fails the assignment with ClassCastException.
      Group viewGroups = ViewBindings.findChildViewById(rootView, id);
      if (viewGroups == null) break missingId;
      id = R.id.viewGroupsSearch;
      Group viewGroupsSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupsSearch == null) break missingId;
      id = R.id.defaultLanguageLayout;
      ConstraintLayout defaultLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLanguageLayout == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) break missingId;
      id = R.id.placeholderLayout;
      ConstraintLayout placeholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeholderLayout == null) break missingId;
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      id = R.id.adContainer;
      View adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) break missingId;
      // Any exception from the nested bind propagates here, before selectedLayout and btnDone are
      // checked.
      YandexAdBinding adContainer = YandexAdBinding.bind(adContainerView);
      id = R.id.selectedLayout;
      ConstraintLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) break missingId;
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) break missingId;
      // All lookups have succeeded; the root must still be a ConstraintLayout for this cast to
      // pass.
      return new NewAppLanguagesBinding((ConstraintLayout) rootView, btnBack, btnSearch, btnCross, searchView, viewGroups, viewGroupsSearch, defaultLanguageLayout, recyclerView, bgView, placeholderLayout, nativeAdContainer, adContainer, selectedLayout, btnDone);
    }
    // Turns the failed numeric id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
