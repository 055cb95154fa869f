// View binding for res/layout/example_row.xml, written in the form the view binding compiler generates.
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
 * Binding for a single-text row: one TextView under a ConstraintLayout root.
 */
public final class ExampleRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView exampleText;

  private ExampleRowBinding(ConstraintLayout rootView, TextView exampleText) {
    this.rootView = rootView;
    this.exampleText = exampleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ExampleRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When used for list rows, the usual call passes the list as parent with attachToParent false,
   * so the row gets the list's layout params without being added to it.
   */
  public static ExampleRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.example_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single lookup. If exampleText is missing, the block exits at once with id = R.id.exampleText
   * and the exception names it; otherwise the row binding is returned.
   */
  public static ExampleRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.exampleText;
      TextView exampleText = ViewBindings.findChildViewById(rootView, id);
      if (exampleText == null) break missingId;
      return new ExampleRowBinding((ConstraintLayout) rootView, exampleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
