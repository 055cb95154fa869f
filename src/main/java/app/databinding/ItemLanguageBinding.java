// View binding for res/layout/item_language.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.torrovel.languagetranslate.R;

/**
 * Binds item_language: the root ConstraintLayout, a copy ImageView, two TextViews and one
 * animation view stored under three names.
 */
public final class ItemLanguageBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView copyIv;
  /**
   * Filled from R.id.inputLangTv. The field name differs from the layout id.
   */
  public final TextView languageTv;
  /**
   * speakerIv, inputLangSpeakerIv and speakerView are all set to the same view in the constructor.
   */
  public final LottieAnimationView speakerIv;
  /**
   * Filled from R.id.translatedTv, so the field name and the layout id differ here too.
   */
  public final TextView translationTv;
  public final LottieAnimationView inputLangSpeakerIv;
  public final LottieAnimationView speakerView;

  /**
   * Public, so it can be called without the existence checks in bind. It takes four views and
   * fills six public fields.
   */
  public ItemLanguageBinding(ConstraintLayout rootView, ImageView copyIv, TextView languageTv, LottieAnimationView speakerIv, TextView translationTv) {
    this.rootView = rootView;
    this.copyIv = copyIv;
    this.languageTv = languageTv;
    this.speakerIv = speakerIv;
    this.translationTv = translationTv;
    this.inputLangSpeakerIv = speakerIv;
    this.speakerView = speakerIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemLanguageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups in this order: copy icon, input text, speaker animation, translated text. The
   * first missing id ends the search and is reported.
   */
  public static ItemLanguageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.copyIv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) break missingId;
      id = R.id.inputLangTv;
      TextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) break missingId;
      id = R.id.inputLangSpeakerIv;
      LottieAnimationView speakerIv = ViewBindings.findChildViewById(rootView, id);
      if (speakerIv == null) break missingId;
      id = R.id.translatedTv;
      TextView translationTv = ViewBindings.findChildViewById(rootView, id);
      if (translationTv == null) break missingId;
      // The cast to ConstraintLayout runs only after all four views have been found.
      return new ItemLanguageBinding((ConstraintLayout) rootView, copyIv, languageTv, speakerIv, translationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
