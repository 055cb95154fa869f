// View binding for res/layout/loading_dialog.xml, written in the form the view binding compiler generates.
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
 * Four views are looked up, but eight public fields are exposed, because several fields are extra
 * names for the same view objects.
 */
public final class LoadingDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView titleText;
  public final TextView progressTitle;
  public final TextView messageText;
  public final TextView description;
  public final TextView cancelBtn;
  public final TextView confirmBtn;
  public final TextView tvTitle;
  public final TextView tvMessage;

  /**
   * progressTitle and tvTitle receive the same reference as titleText, and description and
   * tvMessage the same as messageText. Setting text through any of these names changes the one
   * shared TextView.
   */
  private LoadingDialogBinding(ConstraintLayout rootView, TextView titleText, TextView messageText, TextView cancelBtn, TextView confirmBtn) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.progressTitle = titleText;
    this.messageText = messageText;
    this.description = messageText;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.tvTitle = titleText;
    this.tvMessage = messageText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoadingDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the inflater returns the new root and not parent; attaching is
   * done by hand afterwards and then needs a non-null parent.
   */
  public static LoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks titleText, messageText, cancelBtn and confirmBtn in that order, and the first one
   * missing is named in the exception. The alias fields need no ids of their own, so nothing here
   * looks them up.
   */
  public static LoadingDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) break missingId;
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) break missingId;
      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) break missingId;
      // The root is cast to ConstraintLayout, so the layout's top element must be one, or a
      // ClassCastException is thrown here.
      return new LoadingDialogBinding((ConstraintLayout) rootView, titleText, messageText, cancelBtn, confirmBtn);
    }
    // Converts the failed numeric id into its resource name so the message names the view, for
    // example ending in id/cancelBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
