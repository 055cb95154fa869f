// View binding for res/layout/fragment_dictionary_language_selection.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds the dictionary language selection layout to public fields whose names differ from the
 * layout IDs they come from. bind looks up six views by ID and passes them, with the root, to the
 * public constructor. canvas is a second field for the view held in noLanguageLayout, and getRoot
 * returns the public host field. A missing view stops bind with a NullPointerException naming its
 * ID.
 */
public final class FragmentDictionaryLanguageSelectionBinding implements ViewBinding {
  /**
   * Public, unlike the root field in the other bindings; getRoot returns this same reference.
   */
  public final ConstraintLayout host;
  /**
   * Filled from the view with ID back_arrow_language; resolver comes from searchView, paint from
   * selectedText and secondary from languageRecyclerView.
   */
  public final ImageView primary;
  public final SearchView resolver;
  public final TextView paint;
  public final RecyclerView secondary;
  public final LinearLayoutCompat noLanguageLayout;
  public final FrameLayout statusContainer;
  /**
   * Has no ID of its own; the constructor sets it to the noLanguageLayout argument, so both fields
   * hold one view.
   */
  public final LinearLayoutCompat canvas;

  /**
   * The parameter order (host, primary, secondary, noLanguageLayout, resolver, paint,
   * statusContainer) differs from the field order, and bind passes its arguments in exactly this
   * order. Because the constructor is public, other code can also build an instance from views it
   * found itself.
   */
  public FragmentDictionaryLanguageSelectionBinding(ConstraintLayout host, ImageView primary, RecyclerView secondary, LinearLayoutCompat noLanguageLayout, SearchView resolver, TextView paint, FrameLayout statusContainer) {
    this.host = host;
    this.primary = primary;
    this.resolver = resolver;
    this.paint = paint;
    this.secondary = secondary;
    this.noLanguageLayout = noLanguageLayout;
    this.statusContainer = statusContainer;
    this.canvas = noLanguageLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return host;
  }

  public static FragmentDictionaryLanguageSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false at the inflater so the inflated root, not the parent, comes back;
   * it is added to a non-null parent only when attachToParent is set.
   */
  public static FragmentDictionaryLanguageSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dictionary_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in constructor order, and id is set before each one so the error path can name the
   * view that failed.
   */
  public static FragmentDictionaryLanguageSelectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_arrow_language;
      ImageView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) break missingId;
      id = R.id.languageRecyclerView;
      RecyclerView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) break missingId;
      id = R.id.no_language_layout;
      LinearLayoutCompat noLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLanguageLayout == null) break missingId;
      id = R.id.searchView;
      SearchView resolver = ViewBindings.findChildViewById(rootView, id);
      if (resolver == null) break missingId;
      id = R.id.selectedText;
      TextView paint = ViewBindings.findChildViewById(rootView, id);
      if (paint == null) break missingId;
      id = R.id.statusContainer;
      FrameLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) break missingId;
      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // six lookups succeed.
      return new FragmentDictionaryLanguageSelectionBinding((ConstraintLayout) rootView, primary, secondary, noLanguageLayout, resolver, paint, statusContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
