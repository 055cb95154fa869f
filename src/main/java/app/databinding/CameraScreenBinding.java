package app.databinding;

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

/**
 * Holds the views of the camera screen. It has no bind method here, so instances come only from
 * the constructors below.
 */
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
   * Declared View because the two constructors store different widget types in this field, such as
   * CircleImageView or ConstraintLayout.
   */
  public final View viewOne;

  public final ConstraintLayout mainLayout;

  public final View viewTwo;

  public final View viewThree;

  public final View viewFour;

  public final View viewFive;

  public final View viewSix;

  public final ConstraintLayout contentLayout;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  public final TextView textFour;

  public final TextView textFive;

  public final TextView textSix;

  public final TextView textSeven;

  public final View viewSeven;

  public final View viewEight;

  public final PreviewView previewView;

  public final View viewNine;

  public final View viewTen;

  public final View bottomView;

  /**
   * The first argument is not assigned to any field; topView and the other fields come from the
   * later parameters.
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
    // Each field is taken as passed; nothing here checks for null.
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
   * The second constructor fills the same fields from a different widget set; for example viewFour
   * holds an AdView here and a ProgressBar in the first. Code that reads the generic View fields
   * must not assume one concrete type.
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
    // Here mainLayout is the first argument, whereas the first constructor receives it in the
    // middle of its parameter list.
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
    // topView and bottomView come late in this parameter list but early in the first
    // constructor's. Argument order differs between the two overloads.
    this.topView = topView;
    this.bottomView = bottomView;
    this.viewNine = viewNine;
    this.viewTen = viewTen;
    this.previewView = previewView;
  }
}
