// View binding for res/layout/exit.xml, written in the form the view binding compiler generates.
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
import de.hdodenhof.circleimageview.CircleImageView;

/** Row of a selectable, downloadable language (R.layout.exit). */
public final class ExitBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final CircleImageView flagImage;
  public final TextView languageName;
  public final ImageView btnDownload;
  public final ProgressBar progressBar;
  public final ImageView checkImage;
  public final ImageView btnPremium;
  /**
   * The same CircleImageView as flagImage, under another name.
   */
  public final CircleImageView countryFlag;
  /**
   * The same object as rootView and getRoot, exposed as a public field.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Seven arguments fill nine fields; countryFlag and rootLayout are aliases of flagImage and
   * rootView.
   */
  private ExitBinding(ConstraintLayout rootView, CircleImageView flagImage, TextView languageName, ImageView btnDownload, ProgressBar progressBar, ImageView checkImage, ImageView btnPremium) {
    this.rootView = rootView;
    this.flagImage = flagImage;
    this.languageName = languageName;
    this.btnDownload = btnDownload;
    this.progressBar = progressBar;
    this.checkImage = checkImage;
    this.btnPremium = btnPremium;
    this.countryFlag = flagImage;
    this.rootLayout = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ExitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.exit with parent's layout params, attaches it only on request, then binds
   * the six required children.
   */
  public static ExitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six required children, checked in order. flagImage must be a CircleImageView and progressBar a
   * ProgressBar, or the assignment from the generic lookup throws ClassCastException. countryFlag
   * and rootLayout need no ids. A miss at, say, progressBar leaves checkImage and btnPremium
   * unsearched.
   */
  public static ExitBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.flagImage;
      CircleImageView flagImage = ViewBindings.findChildViewById(rootView, id);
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
      id = R.id.checkImage;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) break missingId;
      id = R.id.btnPremium;
      ImageView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) break missingId;
      return new ExitBinding((ConstraintLayout) rootView, flagImage, languageName, btnDownload, progressBar, checkImage, btnPremium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
