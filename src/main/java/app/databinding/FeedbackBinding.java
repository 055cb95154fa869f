// View binding for res/layout/feedback.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.torrovel.languagetranslate.R;

/**
 * Binding for the feedback screen: a back arrow, a ChipGroup with eight chip fields, a role
 * EditText, add and submit buttons, a screenshots RecyclerView, and a feedback text field that is
 * not required.
 */
public final class FeedbackBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView backArrowBtn;
  /**
   * Found by its own id. The chip fields below are looked up independently, not read from this
   * group.
   */
  public final ChipGroup chipGroup;
  public final Chip chipCrash;
  public final Chip chipCluetter;
  public final Chip chipLoss;
  public final Chip chipSlow;
  public final Chip chipPoor;
  public final Chip chipWifi;
  public final Chip chipLanguage;
  public final Chip chipOther;
  public final EditText etRole;
  public final ImageView btnAdd;
  public final AppCompatButton btnSubmit;
  public final RecyclerView rvScreenshots;
  /**
   * Neither passed in nor checked by bind. The constructor fetches it itself, so it is null
   * whenever the layout has no feedbackText view, and callers must null-check it before use.
   */
  public final EditText feedbackText;

  /**
   * Fifteen parameters: the root and the fourteen children that bind requires. feedbackText is the
   * one view field filled inside the constructor.
   */
  private FeedbackBinding(ConstraintLayout rootView, ImageView backArrowBtn, ChipGroup chipGroup, Chip chipCrash, Chip chipCluetter, Chip chipLoss, Chip chipSlow, Chip chipPoor, Chip chipWifi, Chip chipLanguage, Chip chipOther, EditText etRole, ImageView btnAdd, AppCompatButton btnSubmit, RecyclerView rvScreenshots) {
    this.rootView = rootView;
    this.backArrowBtn = backArrowBtn;
    this.chipGroup = chipGroup;
    this.chipCrash = chipCrash;
    this.chipCluetter = chipCluetter;
    this.chipLoss = chipLoss;
    this.chipSlow = chipSlow;
    this.chipPoor = chipPoor;
    this.chipWifi = chipWifi;
    this.chipLanguage = chipLanguage;
    this.chipOther = chipOther;
    this.etRole = etRole;
    this.btnAdd = btnAdd;
    this.btnSubmit = btnSubmit;
    this.rvScreenshots = rvScreenshots;
    // View.findViewById searches the root and all its descendants and returns null rather than
    // throwing when nothing matches. A missing feedbackText therefore never stops construction.
    this.feedbackText = rootView.findViewById(R.id.feedbackText);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.feedback against parent for layout params, adds it only when attachToParent
   * is true, then runs bind.
   */
  public static FeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fourteen required children, checked in declaration order. A miss at any step, for example
   * chipWifi, leaves id = R.id.chipWifi and skips every later lookup. feedbackText is not in this
   * list, so its absence does not trigger this exception.
   */
  public static FeedbackBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backArrowBtn;
      ImageView backArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (backArrowBtn == null) break missingId;
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) break missingId;
      id = R.id.chipCrash;
      Chip chipCrash = ViewBindings.findChildViewById(rootView, id);
      if (chipCrash == null) break missingId;
      id = R.id.chipCluetter;
      Chip chipCluetter = ViewBindings.findChildViewById(rootView, id);
      if (chipCluetter == null) break missingId;
      id = R.id.chipLoss;
      Chip chipLoss = ViewBindings.findChildViewById(rootView, id);
      if (chipLoss == null) break missingId;
      id = R.id.chipSlow;
      Chip chipSlow = ViewBindings.findChildViewById(rootView, id);
      if (chipSlow == null) break missingId;
      id = R.id.chipPoor;
      Chip chipPoor = ViewBindings.findChildViewById(rootView, id);
      if (chipPoor == null) break missingId;
      id = R.id.chipWifi;
      Chip chipWifi = ViewBindings.findChildViewById(rootView, id);
      if (chipWifi == null) break missingId;
      id = R.id.chipLanguage;
      Chip chipLanguage = ViewBindings.findChildViewById(rootView, id);
      if (chipLanguage == null) break missingId;
      id = R.id.chipOther;
      Chip chipOther = ViewBindings.findChildViewById(rootView, id);
      if (chipOther == null) break missingId;
      id = R.id.etRole;
      EditText etRole = ViewBindings.findChildViewById(rootView, id);
      if (etRole == null) break missingId;
      id = R.id.btnAdd;
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) break missingId;
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) break missingId;
      id = R.id.rvScreenshots;
      RecyclerView rvScreenshots = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenshots == null) break missingId;
      // Reached only after all fourteen lookups succeed. The constructor then adds feedbackText
      // with its own search.
      return new FeedbackBinding((ConstraintLayout) rootView, backArrowBtn, chipGroup, chipCrash, chipCluetter, chipLoss, chipSlow, chipPoor, chipWifi, chipLanguage, chipOther, etRole, btnAdd, btnSubmit, rvScreenshots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
