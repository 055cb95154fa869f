// View binding for res/layout/conversation_history_full_view.xml, written in the form the view binding compiler generates.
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
 * Typed references to the views of the conversation history screen, filled once by bind. Nine
 * child views are looked up; the other public fields are extra names for some of those same
 * objects, not separate views.
 */
public final class ConversationHistoryFullViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView btnBack;
  public final TextView tvTitle;
  public final ImageView btnBookmarked;
  public final ImageView btnSearch;
  public final SearchView searchView;
  public final Group viewGroups;
  public final ProgressBar progressBar;
  public final RecyclerView rvConversationHistory;
  public final LinearLayout noHistoryLayout;
  /**
   * Same SearchView object as searchView, so a listener set through either name acts on one view.
   */
  public final SearchView mainLayout;
  /**
   * Same RecyclerView object as rvConversationHistory.
   */
  public final RecyclerView listView;
  /**
   * Same LinearLayout object as noHistoryLayout.
   */
  public final LinearLayout primaryView;
  /**
   * favoriteIcon, favouriteIcon and icon all hold the btnBookmarked ImageView, so a click listener
   * set through any of the four names replaces one set through the others.
   */
  public final ImageView favoriteIcon;
  public final ImageView favouriteIcon;
  public final ImageView icon;

  /**
   * Takes the root and the nine looked-up views and copies some of them into the alias fields.
   * Being private, it is reached only from bind, after each argument has been checked non-null.
   */
  private ConversationHistoryFullViewBinding(ConstraintLayout rootView, ImageView btnBack, TextView tvTitle, ImageView btnBookmarked, ImageView btnSearch, SearchView searchView, Group viewGroups, ProgressBar progressBar, RecyclerView rvConversationHistory, LinearLayout noHistoryLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.btnBookmarked = btnBookmarked;
    this.btnSearch = btnSearch;
    this.searchView = searchView;
    this.viewGroups = viewGroups;
    this.progressBar = progressBar;
    this.rvConversationHistory = rvConversationHistory;
    this.noHistoryLayout = noHistoryLayout;
    this.mainLayout = searchView;
    this.listView = rvConversationHistory;
    this.primaryView = noHistoryLayout;
    this.favoriteIcon = btnBookmarked;
    this.favouriteIcon = btnBookmarked;
    this.icon = btnBookmarked;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConversationHistoryFullViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that parent only supplies layout params, then attaches with
   * addView when asked. With attachToParent true, a null parent makes addView throw a
   * NullPointerException.
   */
  public static ConversationHistoryFullViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conversation_history_full_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so when one returns null the break leaves the labeled block with
   * id naming that view. Lookups run in a fixed order from btnBack to noHistoryLayout, so if
   * several views are missing only the first is reported.
   */
  public static ConversationHistoryFullViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      id = R.id.btnBookmarked;
      ImageView btnBookmarked = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmarked == null) break missingId;
      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) break missingId;
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) break missingId;
      id = R.id.viewGroups;
      Group viewGroups = ViewBindings.findChildViewById(rootView, id);
      if (viewGroups == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.rvConversationHistory;
      RecyclerView rvConversationHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvConversationHistory == null) break missingId;
      id = R.id.noHistoryLayout;
      LinearLayout noHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryLayout == null) break missingId;
      // Reached only after all nine lookups returned a view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ConversationHistoryFullViewBinding((ConstraintLayout) rootView, btnBack, tvTitle, btnBookmarked, btnSearch, searchView, viewGroups, progressBar, rvConversationHistory, noHistoryLayout);
    }
    // Converts the integer id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
