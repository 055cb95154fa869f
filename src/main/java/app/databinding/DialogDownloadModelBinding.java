// View binding for res/layout/dialog_download_model.xml, written in the form the view binding compiler generates.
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
 * Binding for the download-model dialog: a language-name label plus download and cancel text
 * buttons under a ConstraintLayout root.
 */
public final class DialogDownloadModelBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView languageName;
  /**
   * The same TextView as languageName. Both fields come from one constructor argument, so text set
   * through either name appears in the one label.
   */
  public final TextView tvLanguageName;
  public final TextView downloadModelBtn;
  public final TextView cancelModelBtn;

  /**
   * Three children fill four view fields, because tvLanguageName copies the languageName
   * reference.
   */
  private DialogDownloadModelBinding(ConstraintLayout rootView, TextView languageName, TextView downloadModelBtn, TextView cancelModelBtn) {
    this.rootView = rootView;
    this.languageName = languageName;
    this.tvLanguageName = languageName;
    this.downloadModelBtn = downloadModelBtn;
    this.cancelModelBtn = cancelModelBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogDownloadModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDownloadModelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_download_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires languageName, downloadModelBtn and cancelModelBtn, in that order. If downloadModelBtn
   * is absent, id still holds R.id.downloadModelBtn when the block is left. The exception then
   * names that view, and cancelModelBtn is never searched.
   */
  public static DialogDownloadModelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) break missingId;
      id = R.id.downloadModelBtn;
      TextView downloadModelBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadModelBtn == null) break missingId;
      id = R.id.cancelModelBtn;
      TextView cancelModelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelModelBtn == null) break missingId;
      return new DialogDownloadModelBinding((ConstraintLayout) rootView, languageName, downloadModelBtn, cancelModelBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
