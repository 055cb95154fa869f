// View binding for res/layout/app_languages.xml, written in the form the view binding compiler generates.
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
 * Holds direct references to the views of one inflated app_languages tree so callers reach them
 * without repeated lookups; instances come only from bind, because the constructor is private.
 */
public final class AppLanguagesBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; bind casts the view it is given
   * to ConstraintLayout before storing it here.
   */
  private final ConstraintLayout rootView;
  public final ImageView backArrowAppLanguages;
  public final ImageView nextArrowBtn;
  public final SearchView searchView;
  public final ConstraintLayout languageSelectedLayout;
  public final ConstraintLayout defaultLanguageLayout;
  public final ImageView flagImage;
  public final TextView selectedLanguageName;
  public final ImageView selectedCheck;
  public final ImageView checkImage;
  public final RecyclerView languageRecyclerView;
  public final LinearLayout noLanguageLayout;
  public final LinearLayout languageLayout;
  public final NativeAdView nativeAdContainer;

  private AppLanguagesBinding(ConstraintLayout rootView, ImageView backArrowAppLanguages, ImageView nextArrowBtn, SearchView searchView, ConstraintLayout languageSelectedLayout, ImageView flagImage, TextView selectedLanguageName, ImageView selectedCheck, RecyclerView languageRecyclerView, LinearLayout noLanguageLayout, NativeAdView nativeAdContainer) {
    this.rootView = rootView;
    this.backArrowAppLanguages = backArrowAppLanguages;
    this.nextArrowBtn = nextArrowBtn;
    this.searchView = searchView;
    this.languageSelectedLayout = languageSelectedLayout;
    // defaultLanguageLayout receives the same object as languageSelectedLayout, so both fields
    // name one view and a change made through either is visible through the other.
    this.defaultLanguageLayout = languageSelectedLayout;
    this.flagImage = flagImage;
    this.selectedLanguageName = selectedLanguageName;
    this.selectedCheck = selectedCheck;
    // checkImage is another reference to the selectedCheck view; bind does no separate lookup for
    // it.
    this.checkImage = selectedCheck;
    this.languageRecyclerView = languageRecyclerView;
    this.noLanguageLayout = noLanguageLayout;
    // languageLayout is the same object as noLanguageLayout, so hiding or showing one of them
    // hides or shows the other.
    this.languageLayout = noLanguageLayout;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params come from a container and nothing is attached;
   * the caller places the returned root itself.
   */
  public static AppLanguagesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws
   * NullPointerException.
   */
  public static AppLanguagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root's layout attributes resolve against
    // it, while the actual attach happens only in the branch below.
    View root = inflater.inflate(R.layout.app_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required children in a fixed order and fails on the first one absent; the 10
   * views found fill 13 public fields once the aliases are counted.
   */
  public static AppLanguagesBinding bind(View rootView) {
    int id;
    // id is set before each search, so a break leaves it holding the first ID not found; e.g. if
    // searchView is absent, the two arrow lookups succeed and id ends as R.id.searchView.
    missingId: {
      id = R.id.backArrowAppLanguages;
      ImageView backArrowAppLanguages = ViewBindings.findChildViewById(rootView, id);
      if (backArrowAppLanguages == null) break missingId;
      id = R.id.nextArrowBtn;
      ImageView nextArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextArrowBtn == null) break missingId;
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) break missingId;
      id = R.id.languageSelectedLayout;
      ConstraintLayout languageSelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectedLayout == null) break missingId;
      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) break missingId;
      id = R.id.selectedLanguageName;
      TextView selectedLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguageName == null) break missingId;
      id = R.id.selectedCheck;
      ImageView selectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheck == null) break missingId;
      id = R.id.languageRecyclerView;
      RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerView == null) break missingId;
      id = R.id.noLanguageLayout;
      LinearLayout noLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLanguageLayout == null) break missingId;
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      // The cast runs only after every lookup succeeds and throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new AppLanguagesBinding((ConstraintLayout) rootView, backArrowAppLanguages, nextArrowBtn, searchView, languageSelectedLayout, flagImage, selectedLanguageName, selectedCheck, languageRecyclerView, noLanguageLayout, nativeAdContainer);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so the
    // message names the view, e.g. one ending in id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
