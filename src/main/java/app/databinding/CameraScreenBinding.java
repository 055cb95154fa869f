/*
 * Binds the camera screen layout. inflate builds R.layout.camera_screen, and bind looks up each
 * required child through ViewBindings, throwing a NullPointerException that names the first absent
 * id. Once the binding exists, bind runs a second pass that fills the non-final fields from
 * hintText to bannerLayout with whatever those lookups return, null included. That pass also
 * records the root in boundRoot for getRoot. The required views are final fields set by one of two
 * constructors; bind uses the first, whose parameter order matches the lookup order.
 */
package app.databinding;

import com.torrovel.languagetranslate.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torrovel.languagetranslate.common.utils.helpers.GraphicOverlay;
import com.google.android.gms.ads.AdView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CameraScreenBinding {
  public final View topView;

  public final ImageView imageOne;

  public final ImageView imageTwo;

  public final ImageView imageThree;

  public final ImageView imageFour;

  public final ImageView imageFive;

  public final ImageView imageSix;

  public final ImageView imageSeven;

  public final TextView labelText;

  public final ImageView imageEight;

  public final ImageView imageNine;

  public final ImageView imageTen;

  public final ImageView imageEleven;

  public final GraphicOverlay graphicOverlay;

  /**
   * Declared as View so that it can hold the CircleImageView that bind finds or the
   * ConstraintLayout the second constructor takes.
   */
  public final View viewOne;

  public final ConstraintLayout mainLayout;

  public final View viewTwo;

  public final View viewThree;

  /**
   * bind stores a ProgressBar here and the second constructor an AdView; only the View type fits
   * both.
   */
  public final View viewFour;

  public final View viewFive;

  public final View viewSix;

  public final ConstraintLayout contentLayout;

  /**
   * textOne to textSeven are required TextViews that bind finds by id and stores without further
   * handling.
   */
  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  public final TextView textSix;

  public final TextView textSeven;

  public final View viewSeven;

  public final View viewEight;

  /**
   * Required preview surface; bind fails with the missing-id exception if the layout has no view
   * with this id.
   */
  public final PreviewView previewView;

  /**
   * bind stores a ConstraintLayout Group here. A Group controls the visibility of the views it
   * references and draws nothing of its own, so toggling it shows or hides several views at once.
   */
  public final View viewNine;

  public final View viewTen;

  public final View bottomView;

  /**
   * Constructor that bind calls. Its first argument is the root already cast to ConstraintLayout,
   * and the remaining arguments follow the order of the lookups in bind.
   */
  public CameraScreenBinding(ConstraintLayout layout, View topView, ImageView imageOne,
      ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive,
      ImageView imageSix, ImageView imageSeven, TextView labelText, ImageView imageEight,
      ImageView imageNine, ImageView imageTen, ImageView imageEleven,
      GraphicOverlay graphicOverlay, CircleImageView viewOne, ConstraintLayout mainLayout,
      CircleImageView viewTwo, ImageView viewThree, ProgressBar viewFour,
      CircleImageView viewFive, CircleImageView viewSix, ConstraintLayout contentLayout,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour,
      TextView textFive, TextView textSix, TextView textSeven, TextView viewSeven,
      TextView viewEight, PreviewView previewView, Group viewNine, Group viewTen,
      View bottomView) {
    this.topView = topView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.labelText = labelText;
    this.imageEight = imageEight;
    this.imageNine = imageNine;
    this.imageTen = imageTen;
    this.imageEleven = imageEleven;
    this.graphicOverlay = graphicOverlay;
    this.viewOne = viewOne;
    this.mainLayout = mainLayout;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.viewFive = viewFive;
    this.viewSix = viewSix;
    this.contentLayout = contentLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.viewSeven = viewSeven;
    this.viewEight = viewEight;
    this.previewView = previewView;
    this.viewNine = viewNine;
    this.viewTen = viewTen;
    this.bottomView = bottomView;
  }

  /**
   * Second constructor with a different argument order and different widget types for several View
   * fields. An instance built here gets no boundRoot, so getRoot returns null for it, and the
   * later non-final fields stay null as well.
   */
  public CameraScreenBinding(ConstraintLayout mainLayout, AdView viewFour, ImageView imageOne,
      ImageView imageTwo, ConstraintLayout contentLayout, ImageView imageThree,
      ImageView imageFour, ConstraintLayout viewOne, ImageView imageFive, LinearLayout viewFive,
      ImageView imageSix, TextView labelText, GraphicOverlay graphicOverlay, TextView textOne,
      ImageView imageSeven, LinearLayout viewSix, ImageView imageEight, TextView textTwo,
      LinearLayout viewSeven, ImageView imageNine, TextView textThree, TextView textFour,
      TextView textFive, TextView textSix, LinearLayout viewEight, ImageView imageTen,
      TextView textSeven, ImageView imageEleven, ConstraintLayout viewTwo,
      ConstraintLayout viewThree, View topView, View bottomView, View viewNine, View viewTen,
      PreviewView previewView) {
    this.mainLayout = mainLayout;
    this.viewFour = viewFour;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.contentLayout = contentLayout;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.viewOne = viewOne;
    this.imageFive = imageFive;
    this.viewFive = viewFive;
    this.imageSix = imageSix;
    this.labelText = labelText;
    this.graphicOverlay = graphicOverlay;
    this.textOne = textOne;
    this.imageSeven = imageSeven;
    this.viewSix = viewSix;
    this.imageEight = imageEight;
    this.textTwo = textTwo;
    this.viewSeven = viewSeven;
    this.imageNine = imageNine;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.viewEight = viewEight;
    this.imageTen = imageTen;
    this.textSeven = textSeven;
    this.imageEleven = imageEleven;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
    this.topView = topView;
    this.bottomView = bottomView;
    this.viewNine = viewNine;
    this.viewTen = viewTen;
    this.previewView = previewView;
  }

    // ---- view binding entry points (added) ----
    public TextView hintText;
    public TextView languageText;
    public TextView counterText;
    public TextView modeText;
    public TextView statusText;
    public TextView nameText;
    public TextView timerText;
    public TextView titleText;
    /**
     * Typed View, so any widget class under R.id.zoomControl is accepted without a cast failure.
     */
    public View zoomControl;
    public TextView primaryText;
    public TextView secondaryText;
    public ConstraintLayout resultLayout;
    public View bannerLayout;
    /**
     * Holds the exact View that was given to bind; only bind writes it.
     */
    private View boundRoot;

    /**
     * Returns View rather than ConstraintLayout because it hands back boundRoot exactly as bind
     * received it.
     */
    public View getRoot() {
        return boundRoot;
    }

    public static CameraScreenBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent and no attaching; the returned root has to be placed in a
        // hierarchy by the caller.
        return inflate(inflater, null, false);
    }

    public static CameraScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which is what bind
        // expects. Passing parent still lets the inflater build matching layout params.
        View root = inflater.inflate(R.layout.camera_screen, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // Because this runs after addView, a bind failure leaves the half-set-up view already
        // attached to parent.
        return bind(root);
    }

    /**
     * Checks the required ids in the order of the first constructor's parameters, writing each
     * into id before its lookup, so a break leaves the failing id behind. Example: if topView and
     * imageOne are found but imageTwo is not, the exception names R.id.imageTwo and nothing after
     * it is looked up.
     */
    public static CameraScreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.topView;
            // ViewBindings.findChildViewById returns null when no view under rootView carries the
            // id. Because it is generic, its result is cast to the local variable's type at this
            // assignment, so a view of the wrong class throws ClassCastException here and never
            // reaches the missing-id path.
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }
            id = R.id.imageOne;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }
            id = R.id.imageTwo;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }
            id = R.id.imageThree;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }
            id = R.id.imageFour;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }
            id = R.id.imageFive;
            ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
            if (imageFive == null) {
                break missingId;
            }
            id = R.id.imageSix;
            ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
            if (imageSix == null) {
                break missingId;
            }
            id = R.id.imageSeven;
            ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
            if (imageSeven == null) {
                break missingId;
            }
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.imageEight;
            ImageView imageEight = ViewBindings.findChildViewById(rootView, id);
            if (imageEight == null) {
                break missingId;
            }
            id = R.id.imageNine;
            ImageView imageNine = ViewBindings.findChildViewById(rootView, id);
            if (imageNine == null) {
                break missingId;
            }
            id = R.id.imageTen;
            ImageView imageTen = ViewBindings.findChildViewById(rootView, id);
            if (imageTen == null) {
                break missingId;
            }
            id = R.id.imageEleven;
            ImageView imageEleven = ViewBindings.findChildViewById(rootView, id);
            if (imageEleven == null) {
                break missingId;
            }
            id = R.id.graphicOverlay;
            // GraphicOverlay is this app's own view type; a view of another class under this id
            // fails at the assignment rather than at the null check.
            GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
            if (graphicOverlay == null) {
                break missingId;
            }
            id = R.id.viewOne;
            // The local type is CircleImageView while the field is a plain View, so bind demands
            // the narrower class even though the binding only keeps a View.
            CircleImageView viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }
            id = R.id.mainLayout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }
            id = R.id.viewTwo;
            CircleImageView viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }
            id = R.id.viewThree;
            ImageView viewThree = ViewBindings.findChildViewById(rootView, id);
            if (viewThree == null) {
                break missingId;
            }
            id = R.id.viewFour;
            ProgressBar viewFour = ViewBindings.findChildViewById(rootView, id);
            if (viewFour == null) {
                break missingId;
            }
            id = R.id.viewFive;
            CircleImageView viewFive = ViewBindings.findChildViewById(rootView, id);
            if (viewFive == null) {
                break missingId;
            }
            id = R.id.viewSix;
            CircleImageView viewSix = ViewBindings.findChildViewById(rootView, id);
            if (viewSix == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.textOne;
            TextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }
            id = R.id.textTwo;
            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }
            id = R.id.textThree;
            TextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }
            id = R.id.textFour;
            TextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }
            id = R.id.textFive;
            TextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }
            id = R.id.textSix;
            TextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }
            id = R.id.textSeven;
            TextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }
            id = R.id.viewSeven;
            TextView viewSeven = ViewBindings.findChildViewById(rootView, id);
            if (viewSeven == null) {
                break missingId;
            }
            id = R.id.viewEight;
            TextView viewEight = ViewBindings.findChildViewById(rootView, id);
            if (viewEight == null) {
                break missingId;
            }
            id = R.id.previewView;
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }
            id = R.id.viewNine;
            // Group is a constraint helper rather than a visible widget, but it still needs an id
            // in the layout for this lookup to succeed.
            Group viewNine = ViewBindings.findChildViewById(rootView, id);
            if (viewNine == null) {
                break missingId;
            }
            id = R.id.viewTen;
            Group viewTen = ViewBindings.findChildViewById(rootView, id);
            if (viewTen == null) {
                break missingId;
            }
            id = R.id.bottomView;
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }
            // The cast to ConstraintLayout runs only after every required lookup has succeeded, so
            // a root of another type throws ClassCastException here rather than earlier.
            CameraScreenBinding binding = new CameraScreenBinding((ConstraintLayout) rootView, topView, imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix, imageSeven, labelText, imageEight, imageNine, imageTen, imageEleven, graphicOverlay, viewOne, mainLayout, viewTwo, viewThree, viewFour, viewFive, viewSix, contentLayout, textOne, textTwo, textThree, textFour, textFive, textSix, textSeven, viewSeven, viewEight, previewView, viewNine, viewTen, bottomView);
            // boundRoot keeps the uncast View, which is the value getRoot later returns.
            binding.boundRoot = rootView;
            // These extra lookups never break out of the block, so each field may be left null;
            // callers must test before use. Example: if the layout has no hintText id, hintText
            // stays null and bind still returns normally.
            binding.hintText = ViewBindings.findChildViewById(rootView, R.id.hintText);
            binding.languageText = ViewBindings.findChildViewById(rootView, R.id.languageText);
            binding.counterText = ViewBindings.findChildViewById(rootView, R.id.counterText);
            binding.modeText = ViewBindings.findChildViewById(rootView, R.id.modeText);
            binding.statusText = ViewBindings.findChildViewById(rootView, R.id.statusText);
            binding.nameText = ViewBindings.findChildViewById(rootView, R.id.nameText);
            binding.timerText = ViewBindings.findChildViewById(rootView, R.id.timerText);
            binding.titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
            // zoomControl is typed View, so whatever widget carries this id is accepted here.
            binding.zoomControl = ViewBindings.findChildViewById(rootView, R.id.zoomControl);
            binding.primaryText = ViewBindings.findChildViewById(rootView, R.id.primaryText);
            binding.secondaryText = ViewBindings.findChildViewById(rootView, R.id.secondaryText);
            // resultLayout is typed ConstraintLayout, so the generic lookup casts here and a view
            // of another class under this id throws ClassCastException.
            binding.resultLayout = ViewBindings.findChildViewById(rootView, R.id.resultLayout);
            binding.bannerLayout = ViewBindings.findChildViewById(rootView, R.id.bannerLayout);
            // Returning from inside the labeled block is what skips the throw below.
            return binding;
        }
        // Reached only after a break; the id left in id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
