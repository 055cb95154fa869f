// View binding for res/layout/full_view.xml, written in the form the view binding compiler generates.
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
 * Holds the root ConstraintLayout of full_view and eleven child views. Each child is resolved once
 * by bind and kept in a final field, so callers reach them without repeating findViewById lookups.
 */
public final class FullViewBinding implements ViewBinding {
  /**
   * Private field, read only through getRoot.
   */
  private final ConstraintLayout rootView;
  public final ImageView btnBack;
  public final ImageView btnSave;
  public final ImageView btnDownload;
  public final ImageView ivFirstFlag;
  public final TextView tvFirstLang;
  public final TextView tvUF;
  public final ImageView ivSecondFlag;
  public final TextView tvSecondLang;
  public final TextView tvTF1;
  public final ImageView btnSpeaker;
  public final ImageView btnCopy;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FullViewBinding(ConstraintLayout rootView, ImageView btnBack, ImageView btnSave, ImageView btnDownload, ImageView ivFirstFlag, TextView tvFirstLang, TextView tvUF, ImageView ivSecondFlag, TextView tvSecondLang, TextView tvTF1, ImageView btnSpeaker, ImageView btnCopy) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnDownload = btnDownload;
    this.ivFirstFlag = ivFirstFlag;
    this.tvFirstLang = tvFirstLang;
    this.tvUF = tvUF;
    this.ivSecondFlag = ivSecondFlag;
    this.tvSecondLang = tvSecondLang;
    this.tvTF1 = tvTF1;
    this.btnSpeaker = btnSpeaker;
    this.btnCopy = btnCopy;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  public static FullViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching; the parent only supplies layout params
   * for the root. Attaching happens afterwards through addView, and bind runs in both cases.
   * Passing attachToParent true requires a non-null parent, because addView is called on it.
   */
  public static FullViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.full_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in field order and then builds the binding.
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  public static FullViewBinding bind(View rootView) {
    // id always holds the id currently being searched, so after a break it names the view that was
    // not found.
    int id;
    // Labeled block: any null lookup breaks past the return to the exception below, so the code
    // after the block runs only when a view is missing.
    missingId: {
      // Example: if btnBack is found but btnSave is not, id is R.id.btnSave at the break, and the
      // message reports that entry. Views after it are never looked up.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.btnSave;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) break missingId;
      id = R.id.btnDownload;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) break missingId;
      id = R.id.ivFirstFlag;
      ImageView ivFirstFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstFlag == null) break missingId;
      id = R.id.tvFirstLang;
      TextView tvFirstLang = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLang == null) break missingId;
      id = R.id.tvUF;
      TextView tvUF = ViewBindings.findChildViewById(rootView, id);
      if (tvUF == null) break missingId;
      id = R.id.ivSecondFlag;
      ImageView ivSecondFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondFlag == null) break missingId;
      id = R.id.tvSecondLang;
      TextView tvSecondLang = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLang == null) break missingId;
      id = R.id.tvTF1;
      TextView tvTF1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTF1 == null) break missingId;
      id = R.id.btnSpeaker;
      ImageView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) break missingId;
      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) break missingId;
      return new FullViewBinding((ConstraintLayout) rootView, btnBack, btnSave, btnDownload, ivFirstFlag, tvFirstLang, tvUF, ivSecondFlag, tvSecondLang, tvTF1, btnSpeaker, btnCopy);
    }
    // getResourceName gives the full "package:id/name" form, for example ending in ":id/btnSave",
    // which turns the plain int back into a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
