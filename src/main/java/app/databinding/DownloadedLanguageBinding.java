// View binding for res/layout/downloaded_language.xml, written in the form the view binding compiler generates.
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
 * Binding for a downloaded-language row: a flag image, a name label, a delete icon and a check
 * image.
 */
public final class DownloadedLanguageBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView flagImage;
  public final TextView languageName;
  public final ImageView btnDelete;
  /**
   * name and tvLangTitle are the languageName TextView under other names.
   */
  public final TextView name;
  /**
   * flag and ivLangFlag are the flagImage ImageView, so updating any of the three updates the same
   * view.
   */
  public final ImageView flag;
  public final TextView tvLangTitle;
  public final ImageView ivLangFlag;
  public final ImageView checkBox;

  /**
   * Five views come in but eight child fields are filled; the four extra fields alias flagImage
   * and languageName.
   */
  private DownloadedLanguageBinding(ConstraintLayout rootView, ImageView flagImage, TextView languageName, ImageView btnDelete, ImageView checkBox) {
    this.rootView = rootView;
    this.flagImage = flagImage;
    this.languageName = languageName;
    this.btnDelete = btnDelete;
    this.name = languageName;
    this.flag = flagImage;
    this.tvLangTitle = languageName;
    this.ivLangFlag = flagImage;
    this.checkBox = checkBox;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DownloadedLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DownloadedLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.downloaded_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only flagImage, languageName, btnDelete and checkBox must exist. checkBox is typed as an
   * ImageView, so the view with that id must be an ImageView or a subclass. The aliases need no
   * ids.
   */
  public static DownloadedLanguageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) break missingId;
      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) break missingId;
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) break missingId;
      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) break missingId;
      return new DownloadedLanguageBinding((ConstraintLayout) rootView, flagImage, languageName, btnDelete, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
