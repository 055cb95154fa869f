// View binding for res/layout/selected_language_item.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds the selected_language_item layout: an image, a name TextView and two image buttons under a
 * ConstraintLayout root. inflate builds the layout and passes it to bind. bind finds the four
 * views in declaration order. It constructs the binding only when each is present. Otherwise it
 * throws with the resource name of the first one it could not find.
 */
public final class SelectedLanguageItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView flagImage;
  public final TextView flagName;
  public final ImageView btnExpand;
  public final ImageView btnDelete;

  /**
   * Private, so every instance comes from bind with all four views non-null.
   */
  private SelectedLanguageItemBinding(ConstraintLayout rootView, ImageView flagImage, TextView flagName, ImageView btnExpand, ImageView btnDelete) {
    this.rootView = rootView;
    this.flagImage = flagImage;
    this.flagName = flagName;
    this.btnExpand = btnExpand;
    this.btnDelete = btnDelete;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SelectedLanguageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectedLanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A non-null parent only contributes layout params here. The manual addView below attaches the
    // view when attachToParent is true. A null parent with true fails there.
    View root = inflater.inflate(R.layout.selected_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectedLanguageItemBinding bind(View rootView) {
    // Reassigned before each lookup. After a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) break missingId;
      id = R.id.flagName;
      TextView flagName = ViewBindings.findChildViewById(rootView, id);
      if (flagName == null) break missingId;
      id = R.id.btnExpand;
      ImageView btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) break missingId;
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) break missingId;
      // Reached only when all four lookups succeed. A non-ConstraintLayout root fails the cast.
      return new SelectedLanguageItemBinding((ConstraintLayout) rootView, flagImage, flagName, btnExpand, btnDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
