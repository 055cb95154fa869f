// View binding for res/layout/dialog_ad.xml, written in the form the view binding compiler generates.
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
 * Typed references to the root and the three child views of the dialog_ad layout, filled once by
 * bind.
 */
public final class DialogAdBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView backArrowFullScreen;
  public final ImageView copyIv;
  public final TextView text;

  /**
   * Private, so instances come only from bind, which passes only views it found non-null.
   */
  private DialogAdBinding(ConstraintLayout rootView, ImageView backArrowFullScreen, ImageView copyIv, TextView text) {
    this.rootView = rootView;
    this.backArrowFullScreen = backArrowFullScreen;
    this.copyIv = copyIv;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that parent only supplies layout params, then attaches with
   * addView when asked. With attachToParent true, a null parent makes addView throw.
   */
  public static DialogAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a null result breaks out with id naming that view. Views are
   * checked in the order backArrowFullScreen, copyIv, text, and only the first missing one is
   * reported.
   */
  public static DialogAdBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backArrowFullScreen;
      ImageView backArrowFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (backArrowFullScreen == null) break missingId;
      id = R.id.copyIv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) break missingId;
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) break missingId;
      return new DialogAdBinding((ConstraintLayout) rootView, backArrowFullScreen, copyIv, text);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
