// View binding for res/layout/fragment_new_crop_ocr.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.common.simpleCropView.CropImageView;

/**
 * Holds direct references to the views of the fragment_new_crop_ocr layout, so callers do not
 * repeat findViewById calls. Every field is final and set exactly once. The constructor is
 * private, so bind is the only way to build an instance.
 */
public final class FragmentNewCropOcrBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so a layout whose root is another view type fails there with
   * ClassCastException.
   */
  private final ConstraintLayout rootView;
  public final ImageView btnCross;
  public final ImageView btnRetake;
  public final CropImageView cropImageView;
  public final ConstraintLayout listView;
  public final ConstraintLayout bodyLayout;
  public final ImageView avatarImage;
  public final ImageView thumbnailImage;
  public final TextView primaryText;
  public final TextView secondaryText;
  public final TextView tvTranslation;
  public final ProgressBar progressBar;
  /**
   * A ConstraintLayout Group draws nothing itself; the library uses it to change the visibility of
   * the views it references as one unit.
   */
  public final Group buttonViews;
  public final ImageView btnFullMode;
  public final ImageView btnCopy;
  public final ImageView btnShare;
  public final ImageView btnSpeaker;
  public final ConstraintLayout layoutPremium;
  public final AppCompatButton btnPremium;
  public final AppCompatButton btnWatchAd;
  public final TextView separator;
  public final RelativeLayout translateView;

  /**
   * Only bind calls this, and only after all twenty-one child lookups returned a view. Every child
   * field therefore arrives non-null whenever construction succeeds.
   */
  private FragmentNewCropOcrBinding(ConstraintLayout rootView, ImageView btnCross, ImageView btnRetake, CropImageView cropImageView, ConstraintLayout listView, ConstraintLayout bodyLayout, ImageView avatarImage, ImageView thumbnailImage, TextView primaryText, TextView secondaryText, TextView tvTranslation, ProgressBar progressBar, Group buttonViews, ImageView btnFullMode, ImageView btnCopy, ImageView btnShare, ImageView btnSpeaker, ConstraintLayout layoutPremium, AppCompatButton btnPremium, AppCompatButton btnWatchAd, TextView separator, RelativeLayout translateView) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.btnRetake = btnRetake;
    this.cropImageView = cropImageView;
    this.listView = listView;
    this.bodyLayout = bodyLayout;
    this.avatarImage = avatarImage;
    this.thumbnailImage = thumbnailImage;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tvTranslation = tvTranslation;
    this.progressBar = progressBar;
    this.buttonViews = buttonViews;
    this.btnFullMode = btnFullMode;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.btnSpeaker = btnSpeaker;
    this.layoutPremium = layoutPremium;
    this.btnPremium = btnPremium;
    this.btnWatchAd = btnWatchAd;
    this.separator = separator;
    this.translateView = translateView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a container
   * and is returned unattached.
   */
  public static FragmentNewCropOcrBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false. With true, LayoutInflater returns the parent rather
   * than the layout's own root, and bind must receive the layout root. The parent still supplies
   * layout params for the root when it is non-null.
   */
  public static FragmentNewCropOcrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_crop_ocr, parent, false);
    // Attaching needs a non-null parent; with null here, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and stops at the first one that is absent. id
   * always holds the id of the lookup in progress, so after a break it names the view that was
   * missing.
   */
  public static FragmentNewCropOcrBinding bind(View rootView) {
    int id;
    // Each break jumps past the return and falls through to the error code after the block. A full
    // pass returns from inside the block and never reaches that code.
    missingId: {
      id = R.id.btnCross;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has this id.
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      id = R.id.btnRetake;
      ImageView btnRetake = ViewBindings.findChildViewById(rootView, id);
      if (btnRetake == null) break missingId;
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) break missingId;
      id = R.id.listView;
      ConstraintLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) break missingId;
      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) break missingId;
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) break missingId;
      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) break missingId;
      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) break missingId;
      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) break missingId;
      id = R.id.tvTranslation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.buttonViews;
      Group buttonViews = ViewBindings.findChildViewById(rootView, id);
      if (buttonViews == null) break missingId;
      id = R.id.btnFullMode;
      ImageView btnFullMode = ViewBindings.findChildViewById(rootView, id);
      if (btnFullMode == null) break missingId;
      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) break missingId;
      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) break missingId;
      id = R.id.btnSpeaker;
      ImageView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) break missingId;
      id = R.id.layoutPremium;
      ConstraintLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) break missingId;
      id = R.id.btnPremium;
      AppCompatButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) break missingId;
      id = R.id.btnWatchAd;
      AppCompatButton btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) break missingId;
      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) break missingId;
      id = R.id.translateView;
      RelativeLayout translateView = ViewBindings.findChildViewById(rootView, id);
      if (translateView == null) break missingId;
      // Reached only when all twenty-one lookups succeeded. The arguments must follow the
      // constructor's parameter order, because many share a type. Swapping btnCross and btnRetake,
      // both ImageView, would still compile but bind the wrong views.
      return new FragmentNewCropOcrBinding((ConstraintLayout) rootView, btnCross, btnRetake, cropImageView, listView, bodyLayout, avatarImage, thumbnailImage, primaryText, secondaryText, tvTranslation, progressBar, buttonViews, btnFullMode, btnCopy, btnShare, btnSpeaker, layoutPremium, btnPremium, btnWatchAd, separator, translateView);
    }
    // Example: if btnRetake is missing, the block breaks with id equal to R.id.btnRetake.
    // getResourceName then returns a name of the form package:id/btnRetake, and the message
    // becomes "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here even though nothing was dereferenced. A caller that
    // catches it learns which view was missing only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
