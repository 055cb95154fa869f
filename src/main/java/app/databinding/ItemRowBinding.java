/*
 * Binds one row layout. bind checks the row's required children by numeric id and builds the
 * binding through the first constructor. It then points firstWordText, secondWordText and
 * thirdWordText at three of those same views. A missing child stops the walk and raises a
 * NullPointerException carrying the resource name of the id that failed. inflate produces
 * R.layout.item_row and routes it through bind, and several further constructors fill the same
 * fields from other widget types, which the wide View and Object field types allow.
 */
package app.databinding;

import android.widget.FrameLayout;
import com.torrovel.languagetranslate.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.torrovel.languagetranslate.ads.admob.bannerAd.BannerAdView;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

import views.ViewFinder;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRowBinding {
  /**
   * The row's root; getRoot returns it, and bind fills it with the view it was given, cast to
   * ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final View dividerView;

  public final View titleView;

  public final View subtitleView;

  public final View buttonView;

  public final View listView;

  public final View footerView;

  public final View progressView;

  /**
   * Typed Object so that it can hold either the TextView that bind finds or the
   * IncludedLayoutBinding the second constructor takes; readers must cast.
   */
  public final Object labelView;

  public final View groupView;

  public final View badgeView;

  public final View contentView;

  /**
   * Constructor that bind uses. Its parameters are narrower than the View fields they fill, and
   * each one is stored unchanged.
   */
  public ItemRowBinding(ConstraintLayout rootView, ImageView imageOne,
      ImageView imageTwo, ImageView dividerView, TextView titleView,
      TextView subtitleView, TextView buttonView, TextView listView,
      TextView footerView, TextView progressView, TextView labelView,
      Group groupView, TextView badgeView, View contentView) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.buttonView = buttonView;
    this.listView = listView;
    this.footerView = footerView;
    this.progressView = progressView;
    this.labelView = labelView;
    this.groupView = groupView;
    this.badgeView = badgeView;
    this.contentView = contentView;
  }

  /**
   * Each step sets id before its lookup, so after a break the throw below reports exactly the id
   * that was null. When several views are absent, the lookup order decides which name is reported.
   */
  public static ItemRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131296526;
      ImageView imageOne = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131296527;
      ImageView imageTwo = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131296528;
      ImageView dividerView = (ImageView) ViewFinder.findChildViewById(id, rootView);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131296871;
      // The view must be present for bind to succeed, yet nothing from it is stored; the same
      // applies to the other checks that only compare a result with null.
      if ((TextView) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131296969;
      TextView titleView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = 2131297023;
      TextView subtitleView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131297024;
      if ((Group) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = 2131297025;
      TextView buttonView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (buttonView == null) {
        break missingId;
      }

      id = 2131297026;
      TextView listView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (listView == null) {
        break missingId;
      }

      id = 2131297027;
      TextView footerView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (footerView == null) {
        break missingId;
      }

      // The cast sits midway through the checks, so a root that is not a ConstraintLayout passes
      // the earlier lookups and then fails here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131297799;
      TextView progressView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (progressView == null) {
        break missingId;
      }

      id = 2131297978;
      TextView labelView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (labelView == null) {
        break missingId;
      }

      id = 2131297979;
      Group groupView = (Group) ViewFinder.findChildViewById(id, rootView);
      if (groupView == null) {
        break missingId;
      }

      id = 2131297980;
      TextView badgeView = (TextView) ViewFinder.findChildViewById(id, rootView);
      if (badgeView == null) {
        break missingId;
      }

      id = 2131298462;
      View contentView = ViewFinder.findChildViewById(id, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = 2131298514;
      if ((TextView) ViewFinder.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      // The three word fields set right after this construction alias buttonView, listView and
      // footerView; they are the same view objects, so a change through either name affects one
      // view.
      ItemRowBinding binding = new ItemRowBinding(root, imageOne, imageTwo, dividerView, titleView,
          subtitleView, buttonView, listView, footerView, progressView, labelView, groupView,
          badgeView, contentView);
      // The three word cells of a related-words row.
      binding.firstWordText = buttonView;
      binding.secondWordText = listView;
      binding.thirdWordText = footerView;
      return binding;
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not know, in
    // which case that exception surfaces instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the stored ConstraintLayout root, which after bind is the view that was passed in.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Alternate constructor that fills the View fields with widget types unlike those bind finds,
   * such as a BannerAdView, an EditText and a RecyclerView, while labelView takes an
   * IncludedLayoutBinding.
   */
  public ItemRowBinding(ConstraintLayout layout, BannerAdView dividerView,
      LinearLayout subtitleView, ImageView imageOne, ImageView imageTwo,
      AppCompatButton badgeView, CircleImageView buttonView, ConstraintLayout rootView,
      EditText listView, ImageView footerView, NativeAdView progressView,
      RecyclerView groupView, TextView titleView, View contentView,
      IncludedLayoutBinding labelView) {
    this.dividerView = dividerView;
    this.subtitleView = subtitleView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.badgeView = badgeView;
    this.buttonView = buttonView;
    this.rootView = rootView;
    this.listView = listView;
    this.footerView = footerView;
    this.progressView = progressView;
    this.groupView = groupView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.labelView = labelView;
  }

  /**
   * Variant in which most slots take ConstraintLayouts; as with the other constructors, getRoot
   * returns its rootView argument.
   */
  public ItemRowBinding(ConstraintLayout layout, ConstraintLayout rootView, ImageView imageOne,
      ConstraintLayout dividerView, ConstraintLayout titleView, ConstraintLayout subtitleView,
      ConstraintLayout buttonView, ConstraintLayout listView, ImageView imageTwo,
      ConstraintLayout footerView, View contentView, View labelView, View progressView,
      View groupView, View badgeView) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.buttonView = buttonView;
    this.listView = listView;
    this.imageTwo = imageTwo;
    this.footerView = footerView;
    this.contentView = contentView;
    this.labelView = labelView;
    this.progressView = progressView;
    this.groupView = groupView;
    this.badgeView = badgeView;
  }

  /**
   * This and the next constructor share the same argument count and differ in order and in which
   * slots take ConstraintLayout, AppCompatButton or TextView. Java picks among them by argument
   * types, so a reordered call can quietly match a different one.
   */
  public ItemRowBinding(ConstraintLayout layout, ConstraintLayout rootView, TextView titleView,
      ImageView imageOne, Group groupView, ImageView imageTwo, View contentView, View labelView,
      ConstraintLayout dividerView, AppCompatButton badgeView, TextView subtitleView,
      TextView buttonView, TextView listView, TextView footerView, TextView progressView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.imageOne = imageOne;
    this.groupView = groupView;
    this.imageTwo = imageTwo;
    this.contentView = contentView;
    this.labelView = labelView;
    this.dividerView = dividerView;
    this.badgeView = badgeView;
    this.subtitleView = subtitleView;
    this.buttonView = buttonView;
    this.listView = listView;
    this.footerView = footerView;
    this.progressView = progressView;
  }

  public ItemRowBinding(ConstraintLayout layout, ConstraintLayout rootView, TextView titleView,
      TextView subtitleView, ImageView imageOne, Group groupView, ImageView imageTwo,
      View contentView, View labelView, AppCompatButton badgeView, ConstraintLayout dividerView,
      TextView buttonView, TextView listView, ConstraintLayout progressView,
      TextView footerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.imageOne = imageOne;
    this.groupView = groupView;
    this.imageTwo = imageTwo;
    this.contentView = contentView;
    this.labelView = labelView;
    this.badgeView = badgeView;
    this.dividerView = dividerView;
    this.buttonView = buttonView;
    this.listView = listView;
    this.progressView = progressView;
    this.footerView = footerView;
  }

    // ---- view binding entry points (added) ----
    public View firstWordText;
    public View secondWordText;
    public View thirdWordText;

    public static ItemRowBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned row.
        return inflate(inflater, null, false);
    }

    public static ItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns the row's root rather than parent, and parent
        // only informs the layout params.
        View root = inflater.inflate(R.layout.item_row, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true. Because addView runs
            // before bind, a failed bind leaves the row already attached.
            parent.addView(root);
        }
        return bind(root);
    }
}
