/*
 * Gives callers direct references to the views of the ad card layout, so they are looked up once
 * instead of on every use. inflate builds the view tree from R.layout.ad_card and hands its root
 * to bind. bind checks each required child by numeric id in a fixed order, then either returns a
 * populated binding or throws a NullPointerException naming the first id it could not find. The
 * root must be a ConstraintLayout, and bind stores it both as rootView, which getRoot returns, and
 * as bodyLayout. Every field is final and is set once by a constructor.
 */
package app.databinding;

import com.torrovel.languagetranslate.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

import views.ViewFinder;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdCardBinding {
  /**
   * The layout root that getRoot hands back; after bind it is the same object that was passed in.
   */
  public final ConstraintLayout rootView;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final TextView titleText;

  public final ConstraintLayout contentLayout;

  /**
   * Declared as View although bind supplies a CardView; the wider type is also what lets the
   * second constructor store an ImageView in this slot.
   */
  public final View cardView;

  public final ConstraintLayout headerLayout;

  public final ImageView avatarOne;

  public final ImageView avatarTwo;

  public final ConstraintLayout footerLayout;

  /**
   * bind fills this with the same object as rootView, so the two fields are two names for one
   * layout.
   */
  public final ConstraintLayout bodyLayout;

  public final View dividerView;

  /**
   * Typed ViewGroup so that it can take either the ConstraintLayout that bind finds or the
   * NativeAdView that the second constructor receives.
   */
  public final ViewGroup actionLayout;

  public final View spacerOne;

  public final View spacerTwo;

  public final View spacerThree;

  public final TextView subtitleText;

  public final TextView captionText;

  public final View badgeView;

  public final View iconView;

  /**
   * Typed Object because the second constructor stores an IncludedLayoutBinding here rather than a
   * view; readers must cast before using it.
   */
  public final Object labelView;

  /**
   * Constructor that bind uses: the parameters are narrower than the fields they fill (CardView,
   * CircleImageView, TextView), and each one is assigned unchanged.
   */
  public AdCardBinding(ConstraintLayout rootView, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, TextView titleText,
      ConstraintLayout contentLayout, CardView cardView,
      ConstraintLayout headerLayout, CircleImageView avatarOne,
      CircleImageView avatarTwo, ConstraintLayout footerLayout,
      ConstraintLayout bodyLayout, View dividerView,
      ConstraintLayout actionLayout, TextView spacerOne,
      TextView spacerTwo, TextView spacerThree, TextView subtitleText,
      TextView captionText, TextView badgeView, TextView iconView,
      TextView labelView) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.headerLayout = headerLayout;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.footerLayout = footerLayout;
    this.bodyLayout = bodyLayout;
    this.dividerView = dividerView;
    this.actionLayout = actionLayout;
    this.spacerOne = spacerOne;
    this.spacerTwo = spacerTwo;
    this.spacerThree = spacerThree;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.badgeView = badgeView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  /**
   * Walks the required ids inside a labeled block, writing each id into id before its lookup and
   * breaking out on null, so the throw below always reports the lookup that failed. Example: if
   * the first two lookups succeed and the third returns null, the message names that third id and
   * no later lookup runs. With several absent views, the lookup order decides which one gets
   * reported.
   */
  public static AdCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131296588;
      // This view must exist for bind to succeed, but the binding keeps no reference to it; the
      // same holds for the other lookups whose result is only compared with null.
      if ((ConstraintLayout) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131296613;
      ImageView imageOne = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131296657;
      ImageView imageTwo = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131296662;
      if ((ImageView) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131296702;
      ImageView imageThree = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131296726;
      TextView titleText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296861;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131297107;
      CardView cardView = (CardView) ViewFinder.findChildViewById(id, rootView);
      if (cardView == null) {
        break missingId;
      }

      id = 2131297197;
      if ((ConstraintLayout) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131297205;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131297293;
      CircleImageView avatarOne = (CircleImageView) ViewFinder.findChildViewById(id, rootView);
      if (avatarOne == null) {
        break missingId;
      }

      id = 2131297301;
      CircleImageView avatarTwo = (CircleImageView) ViewFinder.findChildViewById(id, rootView);
      if (avatarTwo == null) {
        break missingId;
      }

      id = 2131297774;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast comes after the footer check, so a root that is not a ConstraintLayout passes
      // every earlier lookup and then fails here with ClassCastException instead of the missing-id
      // exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131297993;
      View dividerView = ViewFinder.findChildViewById(id, rootView);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131298127;
      ConstraintLayout actionLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, rootView);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131298305;
      TextView spacerOne = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (spacerOne == null) {
        break missingId;
      }

      id = 2131298330;
      TextView spacerTwo = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (spacerTwo == null) {
        break missingId;
      }

      id = 2131298332;
      TextView spacerThree = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (spacerThree == null) {
        break missingId;
      }

      id = 2131298333;
      TextView subtitleText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131298370;
      TextView captionText = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (captionText == null) {
        break missingId;
      }

      id = 2131298372;
      TextView badgeView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (badgeView == null) {
        break missingId;
      }

      id = 2131298373;
      TextView iconView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (iconView == null) {
        break missingId;
      }

      id = 2131298406;
      TextView labelView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (labelView == null) {
        break missingId;
      }

      id = 2131298451;
      if ((ImageView) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131298452;
      if ((ImageView) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      // The root view also serves as the body layout.
      return new AdCardBinding(root, imageOne, imageTwo, imageThree,
          titleText, contentLayout, cardView, headerLayout, avatarOne, avatarTwo, footerLayout,
          root, dividerView, actionLayout, spacerOne, spacerTwo, spacerThree, subtitleText,
          captionText, badgeView, iconView, labelView);
    }
    // Reached only after a break, because a successful run returns from inside the block.
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Alternate constructor that fills the same fields from different widget types; getRoot returns
   * the value of its rootView argument, and bodyLayout gets its own argument instead of sharing
   * the root.
   */
  public AdCardBinding(ConstraintLayout layout, ImageView imageOne, ImageView imageTwo,
      ImageView imageThree, ImageView cardView, ImageView avatarOne, ImageView avatarTwo,
      ConstraintLayout rootView, ConstraintLayout contentLayout, ConstraintLayout headerLayout,
      NativeAdView actionLayout, ConstraintLayout footerLayout, ProgressBar spacerOne,
      RecyclerView spacerTwo, SearchView spacerThree, ConstraintLayout bodyLayout,
      AppCompatButton subtitleText, AppCompatButton captionText, TextView titleText,
      View dividerView, Group badgeView, Group iconView, IncludedLayoutBinding labelView) {
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.cardView = cardView;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.actionLayout = actionLayout;
    this.footerLayout = footerLayout;
    this.spacerOne = spacerOne;
    this.spacerTwo = spacerTwo;
    this.spacerThree = spacerThree;
    this.bodyLayout = bodyLayout;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.badgeView = badgeView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

    // ---- view binding entry points (added) ----

    public ConstraintLayout getRoot() {
        // Returns the stored root with its ConstraintLayout type, so callers can use it directly
        // as a content view.
        return rootView;
    }

    public static AdCardBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the layout's top view gets no parent-derived layout params
        // and is attached nowhere.
        return inflate(inflater, null, false);
    }

    public static AdCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than parent. A non-null parent is still used to build layout params that suit it.
        View root = inflater.inflate(R.layout.ad_card, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps root as the view handed to bind. parent must be non-null
            // whenever attachToParent is true, or this call throws NullPointerException.
            parent.addView(root);
        }
        // bind runs after addView, so if it throws, the view is already in parent.
        return bind(root);
    }
}
