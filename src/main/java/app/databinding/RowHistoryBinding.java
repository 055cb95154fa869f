// View binding for res/layout/row_history.xml, written in the form the view binding compiler generates.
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
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds typed references to the twenty views of one history row, plus its ConstraintLayout root.
 * inflate builds the row from row_history and hands it to bind. bind looks up every view in a
 * fixed order and constructs the binding only when all are found. Otherwise it throws, naming the
 * first missing id. Several field names differ from the ids they hold, so bind is the place that
 * shows which view each field refers to.
 */
public final class RowHistoryBinding implements ViewBinding {
  /**
   * Reached only through getRoot.
   */
  private final ConstraintLayout rootView;
  public final ConstraintLayout historyItem;
  public final ConstraintLayout dateLayout;
  /**
   * bind fills this from id tvDate. spacerTwo comes from tvInputLanguage and spacerThree from
   * tvInputText.
   */
  public final TextView spacerOne;
  public final View selectionBg;
  public final ImageView btnSelection;
  public final ConstraintLayout headerLayout;
  public final ConstraintLayout actionLayout;
  /**
   * bind fills avatarOne from ivInputFlag and avatarTwo from ivOutputFlag. Both are
   * CircleImageView, so the views with those ids must be of that class.
   */
  public final CircleImageView avatarOne;
  public final TextView spacerThree;
  public final TextView subtitleText;
  public final TextView spacerTwo;
  public final TextView labelView;
  public final ConstraintLayout outputLayout;
  public final CircleImageView avatarTwo;
  public final TextView badgeView;
  /**
   * bind fills this TextView from tvOutputTitle. badgeView comes from tvOutputText and captionText
   * from tvOutputLanguage.
   */
  public final TextView iconView;
  public final TextView captionText;
  public final ImageView btnBookMark;
  public final ImageView btnExpandable;
  public final TextView btnViewDetails;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null. Adding a view means extending this parameter list, the field list and the lookup
   * chain in bind together.
   */
  private RowHistoryBinding(ConstraintLayout rootView, ConstraintLayout historyItem, ConstraintLayout dateLayout, TextView spacerOne, View selectionBg, ImageView btnSelection, ConstraintLayout headerLayout, ConstraintLayout actionLayout, CircleImageView avatarOne, TextView spacerThree, TextView subtitleText, TextView spacerTwo, TextView labelView, ConstraintLayout outputLayout, CircleImageView avatarTwo, TextView badgeView, TextView iconView, TextView captionText, ImageView btnBookMark, ImageView btnExpandable, TextView btnViewDetails) {
    this.rootView = rootView;
    this.historyItem = historyItem;
    this.dateLayout = dateLayout;
    this.spacerOne = spacerOne;
    this.selectionBg = selectionBg;
    this.btnSelection = btnSelection;
    this.headerLayout = headerLayout;
    this.actionLayout = actionLayout;
    this.avatarOne = avatarOne;
    this.spacerThree = spacerThree;
    this.subtitleText = subtitleText;
    this.spacerTwo = spacerTwo;
    this.labelView = labelView;
    this.outputLayout = outputLayout;
    this.avatarTwo = avatarTwo;
    this.badgeView = badgeView;
    this.iconView = iconView;
    this.captionText = captionText;
    this.btnBookMark = btnBookMark;
    this.btnExpandable = btnExpandable;
    this.btnViewDetails = btnViewDetails;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RowHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RowHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The manual addView below is the only way the row joins
    // the parent, and it happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowHistoryBinding bind(View rootView) {
    // id is declared outside the labeled block and set before each lookup. When a lookup returns
    // null and breaks out, id still names the view that was missing.
    int id;
    missingId: {
      id = R.id.historyItem;
      // findChildViewById returns null for a root that is not a ViewGroup. Otherwise it searches
      // only the root's descendants, so an id carried by the root alone is not found. A found view
      // of a different class fails the assignment with ClassCastException.
      ConstraintLayout historyItem = ViewBindings.findChildViewById(rootView, id);
      if (historyItem == null) break missingId;
      id = R.id.dateLayout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) break missingId;
      id = R.id.tvDate;
      TextView spacerOne = ViewBindings.findChildViewById(rootView, id);
      if (spacerOne == null) break missingId;
      id = R.id.selectionBg;
      View selectionBg = ViewBindings.findChildViewById(rootView, id);
      if (selectionBg == null) break missingId;
      id = R.id.btnSelection;
      ImageView btnSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelection == null) break missingId;
      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) break missingId;
      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) break missingId;
      id = R.id.ivInputFlag;
      CircleImageView avatarOne = ViewBindings.findChildViewById(rootView, id);
      if (avatarOne == null) break missingId;
      id = R.id.tvInputText;
      TextView spacerThree = ViewBindings.findChildViewById(rootView, id);
      if (spacerThree == null) break missingId;
      id = R.id.tvInputTitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;
      id = R.id.tvInputLanguage;
      TextView spacerTwo = ViewBindings.findChildViewById(rootView, id);
      if (spacerTwo == null) break missingId;
      id = R.id.tvTitle;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) break missingId;
      id = R.id.outputLayout;
      ConstraintLayout outputLayout = ViewBindings.findChildViewById(rootView, id);
      if (outputLayout == null) break missingId;
      id = R.id.ivOutputFlag;
      CircleImageView avatarTwo = ViewBindings.findChildViewById(rootView, id);
      if (avatarTwo == null) break missingId;
      id = R.id.tvOutputText;
      TextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) break missingId;
      id = R.id.tvOutputTitle;
      TextView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) break missingId;
      id = R.id.tvOutputLanguage;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) break missingId;
      id = R.id.btnBookMark;
      ImageView btnBookMark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookMark == null) break missingId;
      id = R.id.btnExpandable;
      ImageView btnExpandable = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandable == null) break missingId;
      id = R.id.btnViewDetails;
      TextView btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) break missingId;
      // Reached only when all twenty lookups succeed. A root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new RowHistoryBinding((ConstraintLayout) rootView, historyItem, dateLayout, spacerOne, selectionBg, btnSelection, headerLayout, actionLayout, avatarOne, spacerThree, subtitleText, spacerTwo, labelView, outputLayout, avatarTwo, badgeView, iconView, captionText, btnBookMark, btnExpandable, btnViewDetails);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message. A
    // NullPointerException, not a null return, is what callers see for an incomplete layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
