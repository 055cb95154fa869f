// View binding for res/layout/fragment_favourites.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds the favourites layout to typed fields. bind looks up twelve views by ID and passes them to
 * the public constructor, which fills eighteen public fields. The six extra fields are second
 * names for views already held: favouritesRv and recyclerView are favouritesRecycler,
 * emptyListLayout and emptyView are linearLayout, emptyFilteredListLayout is secondLinearLayout,
 * and searchEt is searchFavEt. A missing required view stops bind with a NullPointerException
 * naming its ID.
 */
public final class FragmentFavouritesBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView backArrowFavourites;
  /**
   * Filled from the view with ID emptyLayout; secondLinearLayout comes from emptyLayout2.
   */
  public final LinearLayout linearLayout;
  public final LinearLayout secondLinearLayout;
  public final ImageView favAllBtn;
  public final RecyclerView favouritesRecycler;
  public final ProgressBar progressBar;
  public final ImageView removeAllBtn;
  /**
   * Filled from the view with ID searchBtnAll, whose word order differs from the field name.
   */
  public final ImageView searchAllBtn;
  public final EditText searchFavEt;
  public final ImageView selectAllBtn;
  public final ImageView shareAllBtn;
  public final TextView toolbarTitleTv;
  /**
   * This field and the five after it have no lookups; each one repeats a view already held in an
   * earlier field, so setting an adapter, text or visibility through one name changes the same
   * view seen through the other.
   */
  public final RecyclerView favouritesRv;
  public final LinearLayout emptyListLayout;
  public final LinearLayout emptyFilteredListLayout;
  public final EditText searchEt;
  public final LinearLayout emptyView;
  public final RecyclerView recyclerView;

  /**
   * Takes the root and the twelve looked-up views in bind's order. Because it is public, other
   * code can also build an instance, and the aliases below are filled from whatever views it is
   * given.
   */
  public FragmentFavouritesBinding(ConstraintLayout rootView, ImageView backArrowFavourites, LinearLayout linearLayout, LinearLayout secondLinearLayout, ImageView favAllBtn, RecyclerView favouritesRecycler, ProgressBar progressBar, ImageView removeAllBtn, ImageView searchAllBtn, EditText searchFavEt, ImageView selectAllBtn, ImageView shareAllBtn, TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.backArrowFavourites = backArrowFavourites;
    this.linearLayout = linearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.favAllBtn = favAllBtn;
    this.favouritesRecycler = favouritesRecycler;
    this.progressBar = progressBar;
    this.removeAllBtn = removeAllBtn;
    this.searchAllBtn = searchAllBtn;
    this.searchFavEt = searchFavEt;
    this.selectAllBtn = selectAllBtn;
    this.shareAllBtn = shareAllBtn;
    this.toolbarTitleTv = toolbarTitleTv;
    // Both favouritesRv and recyclerView receive favouritesRecycler, so one RecyclerView is
    // reachable under three names.
    this.favouritesRv = favouritesRecycler;
    // emptyListLayout and emptyView both receive linearLayout, the emptyLayout view, while
    // emptyFilteredListLayout receives the separate emptyLayout2 view.
    this.emptyListLayout = linearLayout;
    this.emptyFilteredListLayout = secondLinearLayout;
    this.searchEt = searchFavEt;
    this.emptyView = linearLayout;
    this.recyclerView = favouritesRecycler;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFavouritesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false at the inflater so the inflated root, not the parent, is
   * returned; the root is added to a non-null parent only when attachToParent is true.
   */
  public static FragmentFavouritesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favourites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so after a break, id holds the ID of the first view that
   * was missing.
   */
  public static FragmentFavouritesBinding bind(View rootView) {
    int id;
    missingId: {
      // The IDs use snake_case, as in back_arrow_favourites and toolbar_title_tv, or other
      // spellings, while the fields use camelCase; renaming an ID in the layout needs the matching
      // R.id reference here changed too.
      id = R.id.back_arrow_favourites;
      ImageView backArrowFavourites = ViewBindings.findChildViewById(rootView, id);
      if (backArrowFavourites == null) break missingId;
      id = R.id.emptyLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) break missingId;
      id = R.id.emptyLayout2;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) break missingId;
      id = R.id.favAllBtn;
      ImageView favAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (favAllBtn == null) break missingId;
      id = R.id.favouritesRecycler;
      RecyclerView favouritesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favouritesRecycler == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.removeAllBtn;
      ImageView removeAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeAllBtn == null) break missingId;
      id = R.id.searchBtnAll;
      ImageView searchAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchAllBtn == null) break missingId;
      id = R.id.searchFavEt;
      EditText searchFavEt = ViewBindings.findChildViewById(rootView, id);
      if (searchFavEt == null) break missingId;
      id = R.id.selectAllBtn;
      ImageView selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) break missingId;
      id = R.id.shareAllBtn;
      ImageView shareAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareAllBtn == null) break missingId;
      id = R.id.toolbar_title_tv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) break missingId;
      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // twelve lookups succeed.
      return new FragmentFavouritesBinding((ConstraintLayout) rootView, backArrowFavourites, linearLayout, secondLinearLayout, favAllBtn, favouritesRecycler, progressBar, removeAllBtn, searchAllBtn, searchFavEt, selectAllBtn, shareAllBtn, toolbarTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:type/entry resource name of the first missing view
    // only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
