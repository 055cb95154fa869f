// View binding for res/layout/heading.xml, written in the form the view binding compiler generates.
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
 * Binds the heading layout: the root ConstraintLayout and one TextView.
 */
public final class HeadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView headingText;
  /**
   * Not looked up separately. The constructor sets text to the same TextView as headingText, so a
   * change through either field shows on one widget.
   */
  public final TextView text;

  private HeadingBinding(ConstraintLayout rootView, TextView headingText) {
    this.rootView = rootView;
    this.headingText = headingText;
    this.text = headingText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HeadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching, when requested, is done by
   * addView before binding.
   */
  public static HeadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires only headingText. If it is absent, the block is left and a NullPointerException
   * naming that id is thrown. The root must be a ConstraintLayout for the cast.
   */
  public static HeadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) break missingId;
      return new HeadingBinding((ConstraintLayout) rootView, headingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
