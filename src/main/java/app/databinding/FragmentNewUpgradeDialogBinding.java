// View binding for res/layout/fragment_new_upgrade_dialog.xml, written in the form the view binding compiler generates.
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
 * Binds the fragment_new_upgrade_dialog layout. Four views are looked up, and each is also stored
 * under a second field.
 */
public final class FragmentNewUpgradeDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView btnCross;
  public final ImageView ivFlag;
  public final TextView tvLanguageName;
  public final AppCompatButton btnUpgrade;
  public final ImageView b;
  public final AppCompatButton c;
  public final ImageView d;
  public final TextView e;

  /**
   * The parameter order puts btnUpgrade before ivFlag, unlike the field order. bind passes its
   * arguments in this parameter order. b, c, d and e receive the same objects as btnCross,
   * btnUpgrade, ivFlag and tvLanguageName.
   */
  public FragmentNewUpgradeDialogBinding(ConstraintLayout rootView, ImageView btnCross, AppCompatButton btnUpgrade, ImageView ivFlag, TextView tvLanguageName) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.ivFlag = ivFlag;
    this.tvLanguageName = tvLanguageName;
    this.btnUpgrade = btnUpgrade;
    this.b = btnCross;
    this.c = btnUpgrade;
    this.d = ivFlag;
    this.e = tvLanguageName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentNewUpgradeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that bind gets the layout root. The root is added to parent only when
   * attachToParent is true, which needs a non-null parent.
   */
  public static FragmentNewUpgradeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks four ids in order, with id holding the current one. The first missing view ends the
   * search and leads to the exception below.
   */
  public static FragmentNewUpgradeDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      id = R.id.btnUpgrade;
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) break missingId;
      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) break missingId;
      id = R.id.tvLanguageName;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) break missingId;
      // The argument order matches the constructor: btnCross, btnUpgrade, ivFlag, tvLanguageName.
      return new FragmentNewUpgradeDialogBinding((ConstraintLayout) rootView, btnCross, btnUpgrade, ivFlag, tvLanguageName);
    }
    // Example: if ivFlag is missing, id is R.id.ivFlag, and the message ends with a name of the
    // form package:id/ivFlag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
