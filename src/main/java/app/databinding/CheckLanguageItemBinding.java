// View binding for res/layout/check_language_item.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/** Row of the all-languages check list (app/ui/list/AllLanguagesAdapter). */
public final class CheckLanguageItemBinding implements ViewBinding {
  /**
   * The row root cast from the view handed to bind; each binding holds only its own row's views.
   */
  private final ConstraintLayout rootView;
  public final ImageView flagImage;
  public final TextView flagName;
  public final CheckBox cbSelected;

  /**
   * Stores the three child references as given, with no lookups or checks of its own.
   */
  private CheckLanguageItemBinding(ConstraintLayout rootView, ImageView flagImage, TextView flagName, CheckBox cbSelected) {
    this.rootView = rootView;
    this.flagImage = flagImage;
    this.flagName = flagName;
    this.cbSelected = cbSelected;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CheckLanguageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the row is returned unattached, yet passing parent still lets its
   * layout attributes resolve against that container; precondition: parent must be non-null when
   * attachToParent is true.
   */
  public static CheckLanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.check_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up flagImage, flagName and cbSelected in that order; the first one missing stops the
   * rest, e.g. with no flagName, cbSelected is never searched and id ends as R.id.flagName.
   */
  public static CheckLanguageItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) break missingId;
      id = R.id.flagName;
      TextView flagName = ViewBindings.findChildViewById(rootView, id);
      if (flagName == null) break missingId;
      id = R.id.cbSelected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) break missingId;
      // Runs only after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CheckLanguageItemBinding((ConstraintLayout) rootView, flagImage, flagName, cbSelected);
    }
    // Converts the remembered ID to package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
