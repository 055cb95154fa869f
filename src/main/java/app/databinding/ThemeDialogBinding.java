// View binding for res/layout/theme_dialog.xml, written in the form the view binding compiler generates.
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
 * Binds the eight views of the theme_dialog layout, a text and a check image for each of three
 * theme choices plus OK and cancel, and adds three alias fields.
 */
public final class ThemeDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  /**
   * Each theme row has a TextView label and an ImageView check; the matching Option field points
   * at that same check image.
   */
  public final TextView systemThemeText;
  public final ImageView systemThemeCheck;
  /**
   * Alias of systemThemeCheck; lightOption and darkOption alias lightThemeCheck and darkThemeCheck
   * the same way, so there are eight distinct views behind eleven fields.
   */
  public final ImageView systemOption;
  public final TextView lightThemeText;
  public final ImageView lightThemeCheck;
  public final ImageView lightOption;
  public final TextView darkThemeText;
  public final ImageView darkThemeCheck;
  public final ImageView darkOption;
  public final TextView okThemeDialogBtn;
  public final TextView cancelThemeDialogBtn;

  /**
   * Private; bind is the only caller and passes views that were all found.
   */
  private ThemeDialogBinding(ConstraintLayout rootView, TextView systemThemeText, ImageView systemThemeCheck, TextView lightThemeText, ImageView lightThemeCheck, TextView darkThemeText, ImageView darkThemeCheck, TextView okThemeDialogBtn, TextView cancelThemeDialogBtn) {
    this.rootView = rootView;
    this.systemThemeText = systemThemeText;
    this.systemThemeCheck = systemThemeCheck;
    this.systemOption = systemThemeCheck;
    this.lightThemeText = lightThemeText;
    this.lightThemeCheck = lightThemeCheck;
    this.lightOption = lightThemeCheck;
    this.darkThemeText = darkThemeText;
    this.darkThemeCheck = darkThemeCheck;
    this.darkOption = darkThemeCheck;
    this.okThemeDialogBtn = okThemeDialogBtn;
    this.cancelThemeDialogBtn = cancelThemeDialogBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ThemeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ThemeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the addView below attaches the root and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.theme_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ThemeDialogBinding bind(View rootView) {
    int id;
    // Lookups go row by row (system, light, dark: text then check) and then OK, cancel; id is set
    // before each so a break names the first missing one, e.g. darkThemeCheck if only that image
    // is absent.
    missingId: {
      id = R.id.systemThemeText;
      TextView systemThemeText = ViewBindings.findChildViewById(rootView, id);
      if (systemThemeText == null) break missingId;
      id = R.id.systemThemeCheck;
      ImageView systemThemeCheck = ViewBindings.findChildViewById(rootView, id);
      if (systemThemeCheck == null) break missingId;
      id = R.id.lightThemeText;
      TextView lightThemeText = ViewBindings.findChildViewById(rootView, id);
      if (lightThemeText == null) break missingId;
      id = R.id.lightThemeCheck;
      ImageView lightThemeCheck = ViewBindings.findChildViewById(rootView, id);
      if (lightThemeCheck == null) break missingId;
      id = R.id.darkThemeText;
      TextView darkThemeText = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeText == null) break missingId;
      id = R.id.darkThemeCheck;
      ImageView darkThemeCheck = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeCheck == null) break missingId;
      id = R.id.okThemeDialogBtn;
      TextView okThemeDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (okThemeDialogBtn == null) break missingId;
      id = R.id.cancelThemeDialogBtn;
      TextView cancelThemeDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelThemeDialogBtn == null) break missingId;
      // Casting to ConstraintLayout requires the layout root to be of that type; otherwise
      // ClassCastException is thrown here.
      return new ThemeDialogBinding((ConstraintLayout) rootView, systemThemeText, systemThemeCheck, lightThemeText, lightThemeCheck, darkThemeText, darkThemeCheck, okThemeDialogBtn, cancelThemeDialogBtn);
    }
    // id always holds a value from R.id here, because it is assigned before every lookup that can
    // break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
