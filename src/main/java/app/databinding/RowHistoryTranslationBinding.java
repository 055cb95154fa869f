// View binding for res/layout/row_history_translation.xml, written in the form the view binding compiler generates.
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
 * Holds typed references to the fourteen views of one translation history row, plus its
 * ConstraintLayout root. inflate builds the row from row_history_translation and passes it to
 * bind. bind looks each view up by its id in the order the fields are declared. It constructs the
 * binding only if every lookup succeeds. Otherwise it throws with the resource name of the first
 * id it could not find.
 */
public final class RowHistoryTranslationBinding implements ViewBinding {
  /**
   * Reached only through getRoot.
   */
  private final ConstraintLayout rootView;
  public final ConstraintLayout itemLayout;
  public final ImageView inputFlag;
  public final TextView inputLangText;
  public final TextView fromText;
  public final ImageView outputFlag;
  public final TextView outputLangText;
  public final TextView toText;
  public final ConstraintLayout dateLayout;
  public final TextView dateText;
  public final ImageView btnSelection;
  public final View selectionBg;
  public final ImageView imageView;
  public final TextView btnViewDetails;
  public final ImageView btnExpandable;

  /**
   * Private, so instances come only from bind, which checks each argument for null first. The
   * parameter order matches the call in bind.
   */
  private RowHistoryTranslationBinding(ConstraintLayout rootView, ConstraintLayout itemLayout, ImageView inputFlag, TextView inputLangText, TextView fromText, ImageView outputFlag, TextView outputLangText, TextView toText, ConstraintLayout dateLayout, TextView dateText, ImageView btnSelection, View selectionBg, ImageView imageView, TextView btnViewDetails, ImageView btnExpandable) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.inputFlag = inputFlag;
    this.inputLangText = inputLangText;
    this.fromText = fromText;
    this.outputFlag = outputFlag;
    this.outputLangText = outputLangText;
    this.toText = toText;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.btnSelection = btnSelection;
    this.selectionBg = selectionBg;
    this.imageView = imageView;
    this.btnViewDetails = btnViewDetails;
    this.btnExpandable = btnExpandable;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RowHistoryTranslationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowHistoryTranslationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The row is attached by the
    // explicit addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_history_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowHistoryTranslationBinding bind(View rootView) {
    // id is reassigned before every lookup. After a break it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.itemLayout;
      // findChildViewById searches the root's descendants, not the root itself. It returns null
      // when the root is not a ViewGroup.
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) break missingId;
      id = R.id.inputFlag;
      ImageView inputFlag = ViewBindings.findChildViewById(rootView, id);
      if (inputFlag == null) break missingId;
      id = R.id.inputLangText;
      TextView inputLangText = ViewBindings.findChildViewById(rootView, id);
      if (inputLangText == null) break missingId;
      id = R.id.fromText;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) break missingId;
      id = R.id.outputFlag;
      ImageView outputFlag = ViewBindings.findChildViewById(rootView, id);
      if (outputFlag == null) break missingId;
      id = R.id.outputLangText;
      TextView outputLangText = ViewBindings.findChildViewById(rootView, id);
      if (outputLangText == null) break missingId;
      id = R.id.toText;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) break missingId;
      id = R.id.dateLayout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) break missingId;
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) break missingId;
      id = R.id.btnSelection;
      ImageView btnSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelection == null) break missingId;
      id = R.id.selectionBg;
      View selectionBg = ViewBindings.findChildViewById(rootView, id);
      if (selectionBg == null) break missingId;
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) break missingId;
      id = R.id.btnViewDetails;
      TextView btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) break missingId;
      id = R.id.btnExpandable;
      ImageView btnExpandable = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandable == null) break missingId;
      // Reached only after all fourteen lookups succeed. The cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new RowHistoryTranslationBinding((ConstraintLayout) rootView, itemLayout, inputFlag, inputLangText, fromText, outputFlag, outputLangText, toText, dateLayout, dateText, btnSelection, selectionBg, imageView, btnViewDetails, btnExpandable);
    }
    // The first missing view in lookup order is the one reported. Others after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
