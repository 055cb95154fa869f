// View binding for res/layout/fragment_new_history.xml, written in the form the view binding compiler generates.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds the fragment_new_history layout. Besides one field per looked-up view, it keeps six extra
 * fields that point at views already found. Some views can therefore be reached under two or three
 * names.
 */
public final class FragmentNewHistoryBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts it to ConstraintLayout, so a
   * different root type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;
  public final ConstraintLayout clHeader;
  public final ImageView btnBack;
  public final TextView tvAllHistory;
  public final TextView tvConversation;
  public final ImageView btnSearch;
  public final ImageView btnSorting;
  public final SearchView searchView;
  public final ImageView btnCross;
  /**
   * A ConstraintLayout Group, used to show or hide the views it references together.
   */
  public final Group viewGroups;
  public final ConstraintLayout selectedToolBar;
  public final ImageView btnSelectAll;
  /**
   * Has no lookup of its own; the constructor points it at the btnSelectAll view.
   */
  public final ImageView ivSelectAll;
  public final TextView bodyText;
  /**
   * tvSelected and tvSelectedCount both refer to the bodyText view. Text set through any of the
   * three names replaces what the other two show.
   */
  public final TextView tvSelected;
  public final TextView tvSelectedCount;
  public final ImageView btnDelete;
  public final ProgressBar progressBar;
  public final RecyclerView recentRv;
  /**
   * The same RecyclerView object as recentRv. An adapter or layout manager set through one name is
   * seen through the other.
   */
  public final RecyclerView listView;
  public final LinearLayout noHistoryLayout;
  /**
   * The same LinearLayout as noHistoryLayout, so changing the visibility of one changes both.
   */
  public final LinearLayout contentLayout;
  public final TextView subtitleText;
  /**
   * Refers to the subtitleText view under another name.
   */
  public final TextView secondaryText;
  public final TextView primaryText;

  /**
   * Takes nineteen views but fills twenty-five fields. The six alias fields are copied from other
   * parameters rather than passed in, so each alias always matches its source view.
   */
  private FragmentNewHistoryBinding(ConstraintLayout rootView, ConstraintLayout clHeader, ImageView btnBack, TextView tvAllHistory, TextView tvConversation, ImageView btnSearch, ImageView btnSorting, SearchView searchView, ImageView btnCross, Group viewGroups, ConstraintLayout selectedToolBar, ImageView btnSelectAll, TextView bodyText, ImageView btnDelete, ProgressBar progressBar, RecyclerView recentRv, LinearLayout noHistoryLayout, TextView subtitleText, TextView primaryText) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.btnBack = btnBack;
    this.tvAllHistory = tvAllHistory;
    this.tvConversation = tvConversation;
    this.btnSearch = btnSearch;
    this.btnSorting = btnSorting;
    this.searchView = searchView;
    this.btnCross = btnCross;
    this.viewGroups = viewGroups;
    this.selectedToolBar = selectedToolBar;
    this.btnSelectAll = btnSelectAll;
    this.ivSelectAll = btnSelectAll;
    this.bodyText = bodyText;
    this.tvSelected = bodyText;
    this.tvSelectedCount = bodyText;
    this.btnDelete = btnDelete;
    this.progressBar = progressBar;
    this.recentRv = recentRv;
    this.listView = recentRv;
    this.noHistoryLayout = noHistoryLayout;
    this.contentLayout = noHistoryLayout;
    this.subtitleText = subtitleText;
    this.secondaryText = subtitleText;
    this.primaryText = primaryText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentNewHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that bind receives the layout root rather than the parent. The root is
   * added to the parent only when attachToParent is true, and in that case parent must be
   * non-null.
   */
  public static FragmentNewHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks eighteen ids in order, and the first missing one ends the search. Alias fields such as
   * listView or tvSelected are never looked up, so the layout needs no views with those ids.
   */
  public static FragmentNewHistoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.clHeader;
      // findChildViewById looks below rootView and returns null for an absent id. That null is
      // what triggers the break.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) break missingId;
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.tvAllHistory;
      TextView tvAllHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvAllHistory == null) break missingId;
      id = R.id.tvConversation;
      TextView tvConversation = ViewBindings.findChildViewById(rootView, id);
      if (tvConversation == null) break missingId;
      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) break missingId;
      id = R.id.btnSorting;
      ImageView btnSorting = ViewBindings.findChildViewById(rootView, id);
      if (btnSorting == null) break missingId;
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) break missingId;
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      id = R.id.viewGroups;
      Group viewGroups = ViewBindings.findChildViewById(rootView, id);
      if (viewGroups == null) break missingId;
      id = R.id.selectedToolBar;
      ConstraintLayout selectedToolBar = ViewBindings.findChildViewById(rootView, id);
      if (selectedToolBar == null) break missingId;
      id = R.id.btnSelectAll;
      ImageView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) break missingId;
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) break missingId;
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.recentRv;
      RecyclerView recentRv = ViewBindings.findChildViewById(rootView, id);
      if (recentRv == null) break missingId;
      id = R.id.noHistoryLayout;
      LinearLayout noHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryLayout == null) break missingId;
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;
      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) break missingId;
      // The arguments must match the constructor's parameter order. Several are ImageView or
      // TextView, so a swap would compile and still bind the wrong views.
      return new FragmentNewHistoryBinding((ConstraintLayout) rootView, clHeader, btnBack, tvAllHistory, tvConversation, btnSearch, btnSorting, searchView, btnCross, viewGroups, selectedToolBar, btnSelectAll, bodyText, btnDelete, progressBar, recentRv, noHistoryLayout, subtitleText, primaryText);
    }
    // Example: if searchView is absent, the seven lookups before it succeed, id is left at
    // R.id.searchView, and the message ends with a name of the form package:id/searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
