// View binding for res/layout/sort_dialog.xml, written in the form the view binding compiler generates.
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
 * Binds ten views of the sort_dialog layout and publishes them under fourteen fields, four of them
 * aliases of other fields.
 */
public final class SortDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView btnCross;
  public final TextView primaryText;
  /**
   * Same TextView as primaryText; tvEmptyDescription likewise shares secondaryText's view.
   */
  public final TextView tvEmptyTitle;
  public final TextView secondaryText;
  public final TextView tvEmptyDescription;
  /**
   * tvAscending and tvDescending are separate views, each required by bind.
   */
  public final TextView tvAscending;
  public final TextView tvDescending;
  /**
   * nameLayout and dateCreatedLayout are nested ConstraintLayouts found by ID inside the root,
   * distinct from rootView.
   */
  public final ConstraintLayout nameLayout;
  public final ImageView nameCheck;
  /**
   * Same ImageView as nameCheck, just as ivDateSelected shares dateCreatedCheck's view, so showing
   * or hiding a check mark through either name affects one view.
   */
  public final ImageView ivNameSelected;
  public final ConstraintLayout dateCreatedLayout;
  public final ImageView dateCreatedCheck;
  public final ImageView ivDateSelected;
  public final AppCompatButton btnApply;

  /**
   * Takes eleven views (the root plus the ten found in bind) and fills the four alias fields from
   * them.
   */
  private SortDialogBinding(ConstraintLayout rootView, ImageView btnCross, TextView primaryText, TextView secondaryText, TextView tvAscending, TextView tvDescending, ConstraintLayout nameLayout, ImageView nameCheck, ConstraintLayout dateCreatedLayout, ImageView dateCreatedCheck, AppCompatButton btnApply) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.primaryText = primaryText;
    this.tvEmptyTitle = primaryText;
    this.secondaryText = secondaryText;
    this.tvEmptyDescription = secondaryText;
    this.tvAscending = tvAscending;
    this.tvDescending = tvDescending;
    this.nameLayout = nameLayout;
    this.nameCheck = nameCheck;
    this.ivNameSelected = nameCheck;
    this.dateCreatedLayout = dateCreatedLayout;
    this.dateCreatedCheck = dateCreatedCheck;
    this.ivDateSelected = dateCreatedCheck;
    this.btnApply = btnApply;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SortDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SortDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attachment happens in the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SortDialogBinding bind(View rootView) {
    int id;
    // Lookups run in the order btnCross, primaryText, secondaryText, tvAscending, tvDescending,
    // nameLayout, nameCheck, dateCreatedLayout, dateCreatedCheck, btnApply; the ID is written
    // before each, so the exception names the first one absent.
    missingId: {
      id = R.id.btnCross;
      // findChildViewById looks in rootView's children only, so a root that is itself a plain view
      // yields null here and the error names btnCross.
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) break missingId;
      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) break missingId;
      id = R.id.tvAscending;
      TextView tvAscending = ViewBindings.findChildViewById(rootView, id);
      if (tvAscending == null) break missingId;
      id = R.id.tvDescending;
      TextView tvDescending = ViewBindings.findChildViewById(rootView, id);
      if (tvDescending == null) break missingId;
      id = R.id.nameLayout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) break missingId;
      id = R.id.nameCheck;
      ImageView nameCheck = ViewBindings.findChildViewById(rootView, id);
      if (nameCheck == null) break missingId;
      id = R.id.dateCreatedLayout;
      ConstraintLayout dateCreatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateCreatedLayout == null) break missingId;
      id = R.id.dateCreatedCheck;
      ImageView dateCreatedCheck = ViewBindings.findChildViewById(rootView, id);
      if (dateCreatedCheck == null) break missingId;
      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) break missingId;
      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all ten lookups succeed.
      return new SortDialogBinding((ConstraintLayout) rootView, btnCross, primaryText, secondaryText, tvAscending, tvDescending, nameLayout, nameCheck, dateCreatedLayout, dateCreatedCheck, btnApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
