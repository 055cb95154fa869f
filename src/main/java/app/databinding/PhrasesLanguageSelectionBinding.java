// View binding for res/layout/phrases_language_selection.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds phrases_language_selection. recyclerView and backArrowIxroNiaSelection are second names
 * for languageRecyclerView and backArrow, so five public fields hold three distinct child views.
 */
public final class PhrasesLanguageSelectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView backArrow;
  public final RecyclerView languageRecyclerView;
  public final RecyclerView recyclerView;
  public final ImageView backArrowIxroNiaSelection;
  public final TextView title;

  private PhrasesLanguageSelectionBinding(ConstraintLayout rootView, ImageView backArrow, RecyclerView languageRecyclerView, TextView title) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.languageRecyclerView = languageRecyclerView;
    // Because of this aliasing, code that uses recyclerView and code that uses
    // languageRecyclerView share one adapter and one layout manager.
    this.recyclerView = languageRecyclerView;
    // Same object as backArrow. A View holds a single OnClickListener, so a listener set through
    // one name replaces a listener set through the other.
    this.backArrowIxroNiaSelection = backArrow;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PhrasesLanguageSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhrasesLanguageSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phrases_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires backArrow, languageRecyclerView and title, in that order. The alias fields need no
   * lookup of their own because the constructor copies them from these.
   */
  public static PhrasesLanguageSelectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) break missingId;
      id = R.id.languageRecyclerView;
      RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerView == null) break missingId;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PhrasesLanguageSelectionBinding((ConstraintLayout) rootView, backArrow, languageRecyclerView, title);
    }
    // Reports the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
