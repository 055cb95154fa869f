// View binding for res/layout/conversation_card.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/** Card of the last conversation: title, the two languages and the last two sentences. */
public final class ConversationCardBinding implements ViewBinding {
  /**
   * Root of the card, cast in bind and returned by getRoot.
   */
  private final ConstraintLayout rootView;
  public final TextView labelView;
  public final ImageView btnBookMark;
  public final TextView btnViewDetails;
  public final LinearLayout bodyLayout;
  public final ImageView avatarOne;
  /**
   * spacerTwo, spacerThree, badgeView and iconView are all declared and looked up as TextView, so
   * text can be set on each.
   */
  public final TextView spacerTwo;
  public final TextView spacerThree;
  public final TextView badgeView;
  public final LinearLayout outputLayout;
  public final ImageView avatarTwo;
  public final TextView captionText;
  public final TextView subtitleText;
  public final TextView iconView;

  /**
   * Stores 13 child references in declared order, with no lookups or checks of its own.
   */
  private ConversationCardBinding(ConstraintLayout rootView, TextView labelView, ImageView btnBookMark, TextView btnViewDetails, LinearLayout bodyLayout, ImageView avatarOne, TextView spacerTwo, TextView spacerThree, TextView badgeView, LinearLayout outputLayout, ImageView avatarTwo, TextView captionText, TextView subtitleText, TextView iconView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.btnBookMark = btnBookMark;
    this.btnViewDetails = btnViewDetails;
    this.bodyLayout = bodyLayout;
    this.avatarOne = avatarOne;
    this.spacerTwo = spacerTwo;
    this.spacerThree = spacerThree;
    this.badgeView = badgeView;
    this.outputLayout = outputLayout;
    this.avatarTwo = avatarTwo;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConversationCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or addView throws
   * NullPointerException.
   */
  public static ConversationCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given with attachToRoot false so layout attributes resolve against it, while
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.conversation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes 13 lookups from labelView through iconView in declared order and fails on the first one
   * absent.
   */
  public static ConversationCardBinding bind(View rootView) {
    int id;
    // id tracks the search in progress; e.g. if outputLayout is missing, the eight lookups before
    // it succeed, id is left as R.id.outputLayout, and avatarTwo, captionText, subtitleText and
    // iconView are never searched.
    missingId: {
      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) break missingId;
      id = R.id.btnBookMark;
      ImageView btnBookMark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookMark == null) break missingId;
      id = R.id.btnViewDetails;
      TextView btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) break missingId;
      id = R.id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) break missingId;
      id = R.id.avatarOne;
      ImageView avatarOne = ViewBindings.findChildViewById(rootView, id);
      if (avatarOne == null) break missingId;
      id = R.id.spacerTwo;
      TextView spacerTwo = ViewBindings.findChildViewById(rootView, id);
      if (spacerTwo == null) break missingId;
      id = R.id.spacerThree;
      TextView spacerThree = ViewBindings.findChildViewById(rootView, id);
      if (spacerThree == null) break missingId;
      id = R.id.badgeView;
      TextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) break missingId;
      id = R.id.outputLayout;
      LinearLayout outputLayout = ViewBindings.findChildViewById(rootView, id);
      if (outputLayout == null) break missingId;
      id = R.id.avatarTwo;
      ImageView avatarTwo = ViewBindings.findChildViewById(rootView, id);
      if (avatarTwo == null) break missingId;
      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) break missingId;
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;
      id = R.id.iconView;
      TextView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) break missingId;
      // Built only after all 13 lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ConversationCardBinding((ConstraintLayout) rootView, labelView, btnBookMark, btnViewDetails, bodyLayout, avatarOne, spacerTwo, spacerThree, badgeView, outputLayout, avatarTwo, captionText, subtitleText, iconView);
    }
    // getResourceName maps the ID to package:id/entry so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
