// View binding for res/layout/included_layout.xml, written in the form the view binding compiler generates.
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
 * Binds included_layout: the root ConstraintLayout, a TextView for the language name and an
 * ImageView for the flag.
 */
public final class IncludedLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView languageName;
  public final ImageView flagImage;

  private IncludedLayoutBinding(ConstraintLayout rootView, TextView languageName, ImageView flagImage) {
    this.rootView = rootView;
    this.languageName = languageName;
    this.flagImage = flagImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IncludedLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params only. The root is attached afterwards with
   * addView when attachToParent is true.
   */
  public static IncludedLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.included_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up languageName before flagImage, so when both are missing the exception names
   * languageName.
   */
  public static IncludedLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) break missingId;
      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) break missingId;
      // Builds the binding only after both views are found and the root has been cast to
      // ConstraintLayout.
      return new IncludedLayoutBinding((ConstraintLayout) rootView, languageName, flagImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
