// View binding for res/layout/language_picker.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Typed view references for the language_picker layout. name and flag are second names for
 * languageName and flagImage.
 */
public final class LanguagePickerBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView flagImage;
  public final TextView languageName;
  public final ImageView btnDownload;
  public final ProgressBar progressBar;
  public final TextView name;
  public final ImageView flag;
  public final ImageView btnPremium;

  /**
   * Five looked-up views and the root arrive here. name and flag are copied from the languageName
   * and flagImage arguments rather than looked up.
   */
  private LanguagePickerBinding(ConstraintLayout rootView, ImageView flagImage, TextView languageName, ImageView btnDownload, ProgressBar progressBar, ImageView btnPremium) {
    this.rootView = rootView;
    this.flagImage = flagImage;
    this.languageName = languageName;
    this.btnDownload = btnDownload;
    this.progressBar = progressBar;
    this.name = languageName;
    this.flag = flagImage;
    this.btnPremium = btnPremium;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LanguagePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LanguagePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params, and attaching is done by hand afterwards.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.language_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LanguagePickerBinding bind(View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves the missing view's id for the
    // message. btnPremium is checked last, so it is named only when the four views before it
    // exist.
    missingId: {
      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) break missingId;
      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) break missingId;
      id = R.id.btnDownload;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.btnPremium;
      ImageView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) break missingId;
      // The root is cast to ConstraintLayout, so a root of another class throws
      // ClassCastException.
      return new LanguagePickerBinding((ConstraintLayout) rootView, flagImage, languageName, btnDownload, progressBar, btnPremium);
    }
    // The remembered id becomes its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
