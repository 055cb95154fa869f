// View binding for res/layout/section.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds the section layout: a ConstraintLayout root holding one TextView with id wordText. inflate
 * builds the layout and passes it to bind. bind throws if wordText is absent.
 */
public final class SectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView wordText;

  private SectionBinding(ConstraintLayout rootView, TextView wordText) {
    this.rootView = rootView;
    this.wordText = wordText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params. It gets the view only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.wordText;
      // Only descendants of the root are searched, so wordText cannot be the root itself.
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) break missingId;
      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new SectionBinding((ConstraintLayout) rootView, wordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
