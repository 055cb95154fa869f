// View binding for res/layout/search_item.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds the search_item layout: a SearchView and two constraint Groups under a ConstraintLayout
 * root. inflate builds the layout and passes it to bind. bind finds the three views in order and
 * constructs the binding only if all exist. Otherwise it throws, naming the first missing id.
 */
public final class SearchItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final SearchView searchView;
  public final Group viewGroups;
  public final Group viewGroupsSearch;

  /**
   * Private, so only bind creates instances, after checking every view for null.
   */
  private SearchItemBinding(ConstraintLayout rootView, SearchView searchView, Group viewGroups, Group viewGroupsSearch) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.viewGroups = viewGroups;
    this.viewGroupsSearch = viewGroupsSearch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, when non-null, provides layout params. The view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchItemBinding bind(View rootView) {
    // Holds the id of the current lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) break missingId;
      id = R.id.viewGroups;
      // The two Group views are looked up like any other child. A missing Group fails the bind
      // just as a missing SearchView does.
      Group viewGroups = ViewBindings.findChildViewById(rootView, id);
      if (viewGroups == null) break missingId;
      id = R.id.viewGroupsSearch;
      Group viewGroupsSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupsSearch == null) break missingId;
      // A root that is not a ConstraintLayout fails this cast.
      return new SearchItemBinding((ConstraintLayout) rootView, searchView, viewGroups, viewGroupsSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
