// View binding for res/layout/crop.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.common.simpleCropView.CropImageView;

/**
 * Typed references to the views of the crop screen, filled once by bind. Seventeen child views are
 * looked up; cropView and swapIv are extra names for cropImageView and swapIcon, not separate
 * views.
 */
public final class CropBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts its input to ConstraintLayout, so the crop layout
   * root must be one.
   */
  private final ConstraintLayout rootView;
  public final ImageView btnBack;
  /**
   * The app's own CropImageView class. bind assigns the lookup to this type, so the view with this
   * id must be that class or a subclass.
   */
  public final CropImageView cropImageView;
  public final ImageView swapIcon;
  public final TextView fromLanguageText;
  public final TextView toLanguageText;
  public final AppCompatButton btnTranslate;
  public final ConstraintLayout layoutPremium;
  /**
   * Same CropImageView object as cropImageView, so anything set through either name acts on one
   * view.
   */
  public final CropImageView cropView;
  public final AppCompatButton btnPremium;
  public final AppCompatButton btnWatchAd;
  public final LinearLayout translateToOptionLl;
  public final LinearLayout translateFromOptionLl;
  /**
   * Same ImageView object as swapIcon; a click listener set through one name replaces a listener
   * set through the other.
   */
  public final ImageView swapIv;
  /**
   * btnNext, like btnTranslate, btnPremium and btnWatchAd, must be an AppCompatButton in the
   * layout for bind's typed lookup to succeed.
   */
  public final AppCompatButton btnNext;
  public final ImageView btnContrast;
  public final ImageView btnDragHandle;
  public final ConstraintLayout dialogLayout;
  public final ConstraintLayout languageSelectionLayout;
  public final TextView translatedText;

  /**
   * Takes the root and the seventeen looked-up views, eighteen arguments in all, and copies two of
   * them into the alias fields. Being private, it is reached only from bind.
   */
  private CropBinding(ConstraintLayout rootView, ImageView btnBack, CropImageView cropImageView, ImageView swapIcon, TextView fromLanguageText, TextView toLanguageText, AppCompatButton btnTranslate, ConstraintLayout layoutPremium, AppCompatButton btnPremium, AppCompatButton btnWatchAd, LinearLayout translateToOptionLl, LinearLayout translateFromOptionLl, AppCompatButton btnNext, ImageView btnContrast, ImageView btnDragHandle, ConstraintLayout dialogLayout, ConstraintLayout languageSelectionLayout, TextView translatedText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cropImageView = cropImageView;
    this.swapIcon = swapIcon;
    this.fromLanguageText = fromLanguageText;
    this.toLanguageText = toLanguageText;
    this.btnTranslate = btnTranslate;
    this.layoutPremium = layoutPremium;
    this.cropView = cropImageView;
    this.btnPremium = btnPremium;
    this.btnWatchAd = btnWatchAd;
    this.translateToOptionLl = translateToOptionLl;
    this.translateFromOptionLl = translateFromOptionLl;
    this.swapIv = swapIcon;
    this.btnNext = btnNext;
    this.btnContrast = btnContrast;
    this.btnDragHandle = btnDragHandle;
    this.dialogLayout = dialogLayout;
    this.languageSelectionLayout = languageSelectionLayout;
    this.translatedText = translatedText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  public static CropBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that parent only supplies layout params, then attaches with
   * addView when asked. With attachToParent true, a null parent makes addView throw a
   * NullPointerException.
   */
  public static CropBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup so that, when one returns null, the break leaves the block with
   * id still naming that view. Checks run from btnBack to translatedText, so if several views are
   * missing only the first is reported. A found view of the wrong class throws ClassCastException
   * at its assignment.
   */
  public static CropBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) break missingId;
      id = R.id.swapIcon;
      ImageView swapIcon = ViewBindings.findChildViewById(rootView, id);
      if (swapIcon == null) break missingId;
      id = R.id.fromLanguageText;
      TextView fromLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguageText == null) break missingId;
      id = R.id.toLanguageText;
      TextView toLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (toLanguageText == null) break missingId;
      id = R.id.btnTranslate;
      AppCompatButton btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) break missingId;
      id = R.id.layoutPremium;
      ConstraintLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) break missingId;
      id = R.id.btnPremium;
      AppCompatButton btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) break missingId;
      id = R.id.btnWatchAd;
      AppCompatButton btnWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAd == null) break missingId;
      id = R.id.translateToOptionLl;
      LinearLayout translateToOptionLl = ViewBindings.findChildViewById(rootView, id);
      if (translateToOptionLl == null) break missingId;
      id = R.id.translateFromOptionLl;
      LinearLayout translateFromOptionLl = ViewBindings.findChildViewById(rootView, id);
      if (translateFromOptionLl == null) break missingId;
      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) break missingId;
      id = R.id.btnContrast;
      ImageView btnContrast = ViewBindings.findChildViewById(rootView, id);
      if (btnContrast == null) break missingId;
      id = R.id.btnDragHandle;
      ImageView btnDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnDragHandle == null) break missingId;
      id = R.id.dialogLayout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) break missingId;
      id = R.id.languageSelectionLayout;
      ConstraintLayout languageSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionLayout == null) break missingId;
      id = R.id.translatedText;
      TextView translatedText = ViewBindings.findChildViewById(rootView, id);
      if (translatedText == null) break missingId;
      // Reached only when all seventeen lookups found a view. Argument order must match the
      // constructor, because many neighbours share a type and a swap would still compile.
      return new CropBinding((ConstraintLayout) rootView, btnBack, cropImageView, swapIcon, fromLanguageText, toLanguageText, btnTranslate, layoutPremium, btnPremium, btnWatchAd, translateToOptionLl, translateFromOptionLl, btnNext, btnContrast, btnDragHandle, dialogLayout, languageSelectionLayout, translatedText);
    }
    // Resolves the integer id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
