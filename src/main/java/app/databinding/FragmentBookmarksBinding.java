// View binding for res/layout/fragment_bookmarks.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

/**
 * Inflates or binds the bookmarks screen layout: a header with back, search, sort and clear
 * controls, a selection toolbar with count, select-all and delete, three category layouts, a
 * progress bar, the bookmark list, empty-state texts, a native ad container and an included banner
 * layout. bind looks up 23 required children in a fixed order, throws with the resource name of
 * the first missing one, and passes the banner's view to YandexAdBinding.bind. The private
 * constructor stores the 23 results and also publishes eight of them under a second field name.
 */
public final class FragmentBookmarksBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ConstraintLayout clHeader;
  public final ImageView btnBack;
  public final TextView tvAllHistory;
  public final TextView tvConversation;
  public final ImageView btnSearch;
  public final ImageView btnSorting;
  public final SearchView searchView;
  /**
   * spacerThree is the same SearchView as searchView, not a separate view.
   */
  public final SearchView spacerThree;
  public final ImageView btnCross;
  public final Group viewGroups;
  public final ConstraintLayout selectedToolBar;
  public final TextView tvSelectedCount;
  public final ImageView btnSelectAll;
  public final ImageView btnDelete;
  public final ConstraintLayout dictionaryLayout;
  public final ConstraintLayout multiLayout;
  public final ConstraintLayout phraseLayout;
  public final ProgressBar progressBar;
  public final RecyclerView rvBookmarks;
  /**
   * spacerTwo references rvBookmarks, so setting an adapter or layout manager through it affects
   * the bookmark list.
   */
  public final RecyclerView spacerTwo;
  public final TextView tvEmptyTitle;
  public final TextView tvEmptyDescription;
  public final Group viewGroupsPlaceHolder;
  /**
   * iconView is the viewGroupsPlaceHolder Group; changing its visibility shows or hides the views
   * that Group references.
   */
  public final Group iconView;
  public final NativeAdView nativeAdContainer;
  /**
   * Holds a nested binding rather than a view; bind creates it from the view found under
   * R.id.bannerLayout.
   */
  public final YandexAdBinding bannerLayout;
  /**
   * avatarOne and selectAllButton both reference btnSelectAll, and titleText references
   * tvSelectedCount.
   */
  public final ImageView avatarOne;
  public final TextView titleText;
  /**
   * spacerOne is the progressBar, and badgeView is the viewGroups Group.
   */
  public final ProgressBar spacerOne;
  public final Group badgeView;
  public final ImageView selectAllButton;

  /**
   * Private and called only from bind, with arguments in the same order as the lookups; bind has
   * checked each of the 23 for null.
   */
  private FragmentBookmarksBinding(ConstraintLayout rootView, ConstraintLayout clHeader, ImageView btnBack, TextView tvAllHistory, TextView tvConversation, ImageView btnSearch, ImageView btnSorting, SearchView searchView, ImageView btnCross, Group viewGroups, ConstraintLayout selectedToolBar, TextView tvSelectedCount, ImageView btnSelectAll, ImageView btnDelete, ConstraintLayout dictionaryLayout, ConstraintLayout multiLayout, ConstraintLayout phraseLayout, ProgressBar progressBar, RecyclerView rvBookmarks, TextView tvEmptyTitle, TextView tvEmptyDescription, Group viewGroupsPlaceHolder, NativeAdView nativeAdContainer, YandexAdBinding bannerLayout) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.btnBack = btnBack;
    this.tvAllHistory = tvAllHistory;
    this.tvConversation = tvConversation;
    this.btnSearch = btnSearch;
    this.btnSorting = btnSorting;
    this.searchView = searchView;
    this.spacerThree = searchView;
    this.btnCross = btnCross;
    this.viewGroups = viewGroups;
    this.selectedToolBar = selectedToolBar;
    this.tvSelectedCount = tvSelectedCount;
    this.btnSelectAll = btnSelectAll;
    this.btnDelete = btnDelete;
    this.dictionaryLayout = dictionaryLayout;
    this.multiLayout = multiLayout;
    this.phraseLayout = phraseLayout;
    this.progressBar = progressBar;
    this.rvBookmarks = rvBookmarks;
    this.spacerTwo = rvBookmarks;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvEmptyDescription = tvEmptyDescription;
    this.viewGroupsPlaceHolder = viewGroupsPlaceHolder;
    this.iconView = viewGroupsPlaceHolder;
    this.nativeAdContainer = nativeAdContainer;
    this.bannerLayout = bannerLayout;
    // With avatarOne and selectAllButton both set to btnSelectAll, three fields share one
    // ImageView, and the last listener set through any of them wins.
    this.avatarOne = btnSelectAll;
    this.titleText = tvSelectedCount;
    this.spacerOne = progressBar;
    this.badgeView = viewGroups;
    this.selectAllButton = btnSelectAll;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentBookmarksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBookmarksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the fragment's own root, not the parent, which
    // is what bind must cast and search.
    View root = inflater.inflate(R.layout.fragment_bookmarks, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBookmarksBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first missing ID; for example, if searchView is absent, the six views
      // before it were found, the 16 after it are never searched, and the message names
      // searchView.
      id = R.id.clHeader;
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
      id = R.id.tvSelectedCount;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) break missingId;
      id = R.id.btnSelectAll;
      ImageView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) break missingId;
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) break missingId;
      id = R.id.dictionaryLayout;
      ConstraintLayout dictionaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryLayout == null) break missingId;
      id = R.id.multiLayout;
      ConstraintLayout multiLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiLayout == null) break missingId;
      id = R.id.phraseLayout;
      ConstraintLayout phraseLayout = ViewBindings.findChildViewById(rootView, id);
      if (phraseLayout == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.rvBookmarks;
      RecyclerView rvBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (rvBookmarks == null) break missingId;
      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) break missingId;
      id = R.id.tvEmptyDescription;
      TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) break missingId;
      id = R.id.viewGroupsPlaceHolder;
      Group viewGroupsPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupsPlaceHolder == null) break missingId;
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      // The banner is an included layout, so it is first found as a plain View by its include ID
      // and only then bound.
      id = R.id.bannerLayout;
      View bannerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayoutView == null) break missingId;
      // An exception thrown by YandexAdBinding.bind is not caught here; it propagates instead of
      // reaching the missing-ID message below.
      YandexAdBinding bannerLayout = YandexAdBinding.bind(bannerLayoutView);
      // The cast requires rootView to be the layout's top-level ConstraintLayout; passing a child
      // view throws ClassCastException.
      return new FragmentBookmarksBinding((ConstraintLayout) rootView, clHeader, btnBack, tvAllHistory, tvConversation, btnSearch, btnSorting, searchView, btnCross, viewGroups, selectedToolBar, tvSelectedCount, btnSelectAll, btnDelete, dictionaryLayout, multiLayout, phraseLayout, progressBar, rvBookmarks, tvEmptyTitle, tvEmptyDescription, viewGroupsPlaceHolder, nativeAdContainer, bannerLayout);
    }
    // id holds the last ID assigned, which is the one whose lookup returned null, so the message
    // names a single view even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
