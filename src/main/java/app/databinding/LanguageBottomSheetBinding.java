// View binding for res/layout/language_bottom_sheet.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds language_bottom_sheet: the root ConstraintLayout, two ImageViews, a search EditText, two
 * RecyclerViews, an add button and a LinearLayout.
 */
public final class LanguageBottomSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView btnCross;
  public final ImageView ivSearch;
  public final EditText txtSearch;
  /**
   * etSearch and searchField are set to txtSearch in the constructor, so three fields refer to one
   * EditText.
   */
  public final EditText etSearch;
  public final RecyclerView rvSelectedLanguage;
  public final AppCompatButton btnAddLanguages;
  /**
   * A second RecyclerView, separate from rvSelectedLanguage, with its own adapter state.
   */
  public final RecyclerView sourceDeck;
  public final EditText searchField;
  /**
   * Bound as a LinearLayout. Its children are not bound here.
   */
  public final LinearLayout noLanguageLayout;

  /**
   * Takes seven child views plus the root and fills nine public fields. The two extra fields are
   * aliases of txtSearch.
   */
  private LanguageBottomSheetBinding(ConstraintLayout rootView, ImageView btnCross, ImageView ivSearch, EditText txtSearch, RecyclerView rvSelectedLanguage, AppCompatButton btnAddLanguages, RecyclerView sourceDeck, LinearLayout noLanguageLayout) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.ivSearch = ivSearch;
    this.txtSearch = txtSearch;
    this.etSearch = txtSearch;
    this.rvSelectedLanguage = rvSelectedLanguage;
    this.btnAddLanguages = btnAddLanguages;
    this.sourceDeck = sourceDeck;
    this.searchField = txtSearch;
    this.noLanguageLayout = noLanguageLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LanguageBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LanguageBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching, when requested, is done with addView
    // before binding.
    View root = inflater.inflate(R.layout.language_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups in field order. A missing view stops the search at that point, and the exception
   * names it.
   */
  public static LanguageBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) break missingId;
      id = R.id.txtSearch;
      EditText txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) break missingId;
      id = R.id.rvSelectedLanguage;
      RecyclerView rvSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedLanguage == null) break missingId;
      id = R.id.btnAddLanguages;
      AppCompatButton btnAddLanguages = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLanguages == null) break missingId;
      id = R.id.sourceDeck;
      RecyclerView sourceDeck = ViewBindings.findChildViewById(rootView, id);
      if (sourceDeck == null) break missingId;
      id = R.id.noLanguageLayout;
      LinearLayout noLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLanguageLayout == null) break missingId;
      // Built only when every lookup succeeded. The root cast throws ClassCastException if the
      // sheet's root is not a ConstraintLayout.
      return new LanguageBottomSheetBinding((ConstraintLayout) rootView, btnCross, ivSearch, txtSearch, rvSelectedLanguage, btnAddLanguages, sourceDeck, noLanguageLayout);
    }
    // Converts the failing int id to its "package:id/name" resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
