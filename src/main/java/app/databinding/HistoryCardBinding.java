// View binding for res/layout/ad_card.xml, written in the form the view binding compiler generates.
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
 * Binds the ad_card layout: the root ConstraintLayout, twenty child views found by bind, and one
 * alias field that shares a view with another field.
 */
public final class HistoryCardBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot, so callers can also read it directly.
   */
  public final ConstraintLayout rootView;
  public final ConstraintLayout cardView;
  public final ConstraintLayout dateLayout;
  public final TextView dateText;
  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  public final View selectionBg;
  public final ImageView btnSelection;
  public final ConstraintLayout headerLayout;
  public final TextView labelView;
  public final TextView titleText;
  public final ConstraintLayout actionLayout;
  public final ConstraintLayout inputLayout;
  /**
   * CircleImageView comes from the imported circle image library. The lookup assigns to this type,
   * so a different widget under inputFlag would throw ClassCastException at bind time.
   */
  public final CircleImageView inputFlag;
  public final TextView countryInput;
  public final TextView countryText;
  /**
   * Typed as TextView. bind assigns the lookup result to TextView, so any other widget under
   * R.id.imageIcon fails with ClassCastException.
   */
  public final TextView imageIcon;
  public final CircleImageView outputFlag;
  public final TextView countryOutput;
  public final TextView countryTextTwo;
  public final TextView countryIcon;
  public final ImageView imageOne;
  public final ImageView imageTwo;
  /**
   * Never looked up on its own. The constructor copies imageIcon into it, so both fields refer to
   * one TextView.
   */
  public final TextView iconView;

  /**
   * Takes twenty-one views and fills twenty-two fields. The extra field is iconView, set from
   * imageIcon.
   */
  private HistoryCardBinding(ConstraintLayout rootView, ConstraintLayout cardView, ConstraintLayout dateLayout, TextView dateText, View selectionBg, ImageView btnSelection, ConstraintLayout headerLayout, TextView labelView, TextView titleText, ConstraintLayout actionLayout, ConstraintLayout inputLayout, CircleImageView inputFlag, TextView countryInput, TextView countryText, TextView imageIcon, CircleImageView outputFlag, TextView countryOutput, TextView countryTextTwo, TextView countryIcon, ImageView imageOne, ImageView imageTwo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.selectionBg = selectionBg;
    this.btnSelection = btnSelection;
    this.headerLayout = headerLayout;
    this.labelView = labelView;
    this.titleText = titleText;
    this.actionLayout = actionLayout;
    this.inputLayout = inputLayout;
    this.inputFlag = inputFlag;
    this.countryInput = countryInput;
    this.countryText = countryText;
    this.imageIcon = imageIcon;
    this.outputFlag = outputFlag;
    this.countryOutput = countryOutput;
    this.countryTextTwo = countryTextTwo;
    this.countryIcon = countryIcon;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.iconView = imageIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HistoryCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HistoryCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates R.layout.ad_card. The class name and the layout name differ, so a change to the
    // layout name must be made on this line.
    View root = inflater.inflate(R.layout.ad_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs twenty lookups in field order. The first one that returns null ends the search, so
   * views after it are not looked up.
   */
  public static HistoryCardBinding bind(View rootView) {
    int id;
    missingId: {
      // findChildViewById searches rootView's children and their subtrees but not rootView itself.
      // If rootView is not a ViewGroup, every lookup returns null and the error names cardView.
      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) break missingId;
      id = R.id.dateLayout;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) break missingId;
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) break missingId;
      id = R.id.selectionBg;
      View selectionBg = ViewBindings.findChildViewById(rootView, id);
      if (selectionBg == null) break missingId;
      id = R.id.btnSelection;
      ImageView btnSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelection == null) break missingId;
      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) break missingId;
      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) break missingId;
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) break missingId;
      id = R.id.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) break missingId;
      id = R.id.inputFlag;
      CircleImageView inputFlag = ViewBindings.findChildViewById(rootView, id);
      if (inputFlag == null) break missingId;
      id = R.id.countryInput;
      TextView countryInput = ViewBindings.findChildViewById(rootView, id);
      if (countryInput == null) break missingId;
      id = R.id.countryText;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) break missingId;
      // The result is assigned to a TextView. This must match the widget declared under this id in
      // the layout.
      id = R.id.imageIcon;
      TextView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) break missingId;
      id = R.id.outputFlag;
      CircleImageView outputFlag = ViewBindings.findChildViewById(rootView, id);
      if (outputFlag == null) break missingId;
      id = R.id.countryOutput;
      TextView countryOutput = ViewBindings.findChildViewById(rootView, id);
      if (countryOutput == null) break missingId;
      id = R.id.countryTextTwo;
      TextView countryTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (countryTextTwo == null) break missingId;
      id = R.id.countryIcon;
      TextView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) break missingId;
      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) break missingId;
      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) break missingId;
      // The cast to ConstraintLayout runs only after all twenty views have been found, so a wrong
      // root type shows up as ClassCastException, not as a missing id.
      return new HistoryCardBinding((ConstraintLayout) rootView, cardView, dateLayout, dateText, selectionBg, btnSelection, headerLayout, labelView, titleText, actionLayout, inputLayout, inputFlag, countryInput, countryText, imageIcon, outputFlag, countryOutput, countryTextTwo, countryIcon, imageOne, imageTwo);
    }
    // Turns the last id tried into its resource name for the message. For example, a missing
    // imageTwo gives a name ending in ":id/imageTwo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
