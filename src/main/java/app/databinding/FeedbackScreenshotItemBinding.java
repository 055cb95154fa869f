// View binding for res/layout/feedback_screenshot_item.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Inflates or binds the feedback screenshot item layout and exposes its views as final fields;
 * inflate builds the view tree and passes its root to bind, which looks up four required children
 * by ID in a fixed order and throws on the first one that is absent, otherwise constructing the
 * binding, which also stores each found view under a second field name.
 */
public final class FeedbackScreenshotItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView deleteButton;
  public final ImageFilterView preview;
  public final TextView label;
  public final View separator;
  public final ImageView iconView;
  public final ConstraintLayout rootLayout;
  public final ImageFilterView previewView;
  public final TextView auxiliaryView;

  public FeedbackScreenshotItemBinding(ConstraintLayout rootView, ImageView deleteButton, ImageFilterView preview, TextView label, View separator) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.preview = preview;
    this.label = label;
    this.separator = separator;
    // These four fields alias the views assigned just above, so iconView == deleteButton,
    // rootLayout == rootView, previewView == preview and auxiliaryView == label; a change made
    // through one name is seen through the other.
    this.iconView = deleteButton;
    this.rootLayout = rootView;
    this.previewView = preview;
    this.auxiliaryView = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FeedbackScreenshotItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FeedbackScreenshotItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root itself, which bind
    // needs; the parent still supplies layout params, and addView below attaches the root only
    // when asked, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.feedback_screenshot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedbackScreenshotItemBinding bind(View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup so that, after a break, it still holds the ID whose
      // lookup returned null.
      id = R.id.btnDelete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) break missingId;
      id = R.id.ivImagePreview;
      ImageFilterView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) break missingId;
      id = R.id.tvName;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) break missingId;
      id = R.id.view;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) break missingId;
      return new FeedbackScreenshotItemBinding((ConstraintLayout) rootView, deleteButton, preview, label, separator);
    }
    // getResourceName turns that ID into a package:id/name string; for example, a missing tvName
    // yields a message ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
