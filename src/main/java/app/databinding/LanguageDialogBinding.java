// View binding for res/layout/language_dialog.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Holds typed references to the views of the language_dialog layout. Instances come only from
 * inflate or bind because the constructor is private, and bind fills every field before it
 * returns.
 */
public final class LanguageDialogBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the view it is given to ConstraintLayout,
   * so a root of any other class throws ClassCastException.
   */
  private final ConstraintLayout rootView;
  public final ImageView backArrowBtn;
  public final ImageView btnSearch;
  public final ImageView btnCross;
  public final SearchView searchView;
  public final Group viewGroups;
  public final Group viewGroupsSearch;
  public final RecyclerView languageRecyclerView;
  public final RecyclerView suggestionsRecyclerView;
  public final RecyclerView rvLanguages;
  public final LinearLayout noLanguageLayout;
  /**
   * This field has no lookup of its own. The constructor sets it from the noLanguageLayout
   * argument, so both fields refer to one LinearLayout.
   */
  public final LinearLayout languageLayout;
  public final TextView doneButton;
  public final AppCompatButton btnAddLanguages;

  /**
   * Thirteen views arrive here but fourteen fields are set, because languageLayout reuses the
   * noLanguageLayout argument.
   */
  private LanguageDialogBinding(ConstraintLayout rootView, ImageView backArrowBtn, ImageView btnSearch, ImageView btnCross, SearchView searchView, Group viewGroups, Group viewGroupsSearch, RecyclerView languageRecyclerView, RecyclerView suggestionsRecyclerView, RecyclerView rvLanguages, LinearLayout noLanguageLayout, TextView doneButton, AppCompatButton btnAddLanguages) {
    this.rootView = rootView;
    this.backArrowBtn = backArrowBtn;
    this.btnSearch = btnSearch;
    this.btnCross = btnCross;
    this.searchView = searchView;
    this.viewGroups = viewGroups;
    this.viewGroupsSearch = viewGroupsSearch;
    this.languageRecyclerView = languageRecyclerView;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
    this.rvLanguages = rvLanguages;
    this.noLanguageLayout = noLanguageLayout;
    this.languageLayout = noLanguageLayout;
    this.doneButton = doneButton;
    this.btnAddLanguages = btnAddLanguages;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container.
   */
  public static LanguageDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LanguageDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater builds layout params for it; attachToRoot stays
    // false, so the inflater returns the layout's own root and bind can work on that root
    // directly.
    View root = inflater.inflate(R.layout.language_dialog, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LanguageDialogBinding bind(View rootView) {
    // Each id is stored before its lookup, so when a break leaves the block this holds the first
    // id that was not found.
    int id;
    // The labeled block works as a forward jump to the error path. Lookup order decides which id
    // is reported: if both btnCross and doneButton are missing, only btnCross is named.
    missingId: {
      id = R.id.backArrowBtn;
      ImageView backArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (backArrowBtn == null) break missingId;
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
      Group viewGroups = ViewBindings.findChildViewById(rootView, id);
      if (viewGroups == null) break missingId;
      id = R.id.viewGroupsSearch;
      Group viewGroupsSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupsSearch == null) break missingId;
      id = R.id.languageRecyclerView;
      RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerView == null) break missingId;
      id = R.id.suggestionsRecyclerView;
      RecyclerView suggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecyclerView == null) break missingId;
      id = R.id.rvLanguages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) break missingId;
      id = R.id.noLanguageLayout;
      LinearLayout noLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLanguageLayout == null) break missingId;
      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) break missingId;
      id = R.id.btnAddLanguages;
      AppCompatButton btnAddLanguages = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLanguages == null) break missingId;
      return new LanguageDialogBinding((ConstraintLayout) rootView, backArrowBtn, btnSearch, btnCross, searchView, viewGroups, viewGroupsSearch, languageRecyclerView, suggestionsRecyclerView, rvLanguages, noLanguageLayout, doneButton, btnAddLanguages);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
