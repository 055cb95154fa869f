// View binding for res/layout/dialog_download_language.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binding for the download-language dialog. Its root is a public field named rootLayout, which
 * getRoot also returns.
 */
public final class DialogDownloadLanguageBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;
  public final ImageView languageFlag;
  /**
   * Alias of languageFlag. The constructor stores the same ImageView in both fields, so a change
   * made through either name affects one view.
   */
  public final ImageView flagIcon;
  public final TextView languageName;
  public final AppCompatButton btnDownload;
  public final ImageView btnCross;

  /**
   * Takes four child views but fills five view fields, because flagIcon reuses languageFlag
   * instead of being looked up.
   */
  private DialogDownloadLanguageBinding(ConstraintLayout rootLayout, ImageView languageFlag, TextView languageName, AppCompatButton btnDownload, ImageView btnCross) {
    this.rootLayout = rootLayout;
    this.languageFlag = languageFlag;
    this.flagIcon = languageFlag;
    this.languageName = languageName;
    this.btnDownload = btnDownload;
    this.btnCross = btnCross;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static DialogDownloadLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDownloadLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_download_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up languageFlag, languageName, btnDownload and btnCross in that order and stops at the
   * first one that is absent. flagIcon has no id of its own, so the layout needs only these four.
   * The generic lookup result is cast to each local's declared type, so btnDownload must be an
   * AppCompatButton or a subclass, or the assignment throws ClassCastException.
   */
  public static DialogDownloadLanguageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.languageFlag;
      ImageView languageFlag = ViewBindings.findChildViewById(rootView, id);
      if (languageFlag == null) break missingId;
      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) break missingId;
      id = R.id.btnDownload;
      AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) break missingId;
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      return new DialogDownloadLanguageBinding((ConstraintLayout) rootView, languageFlag, languageName, btnDownload, btnCross);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
