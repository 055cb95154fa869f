// View binding for res/layout/item_conversation.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.torrovel.languagetranslate.R;

/**
 * Binds the item_conversation layout (two speaker animations, two progress bars, two texts and a
 * separator) under a class name that differs from the layout's name.
 */
public final class ContrastItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final LottieAnimationView inputLangSpeakerIv;
  public final LottieAnimationView outputLangSpeakerIv;
  public final ProgressBar inputProgress;
  public final ProgressBar outputProgress;
  public final TextView inputText;
  public final TextView outputText;
  public final View separatorView;
  /**
   * inputSpeakerIv and firstView are the same object as inputLangSpeakerIv, and outputSpeakerIv
   * and secondView are the same as outputLangSpeakerIv; these four fields add no views.
   */
  public final LottieAnimationView inputSpeakerIv;
  public final LottieAnimationView outputSpeakerIv;
  public final LottieAnimationView firstView;
  public final LottieAnimationView secondView;

  /**
   * The constructor is public and does no null checks, so views passed here bypass bind's
   * guarantees.
   */
  public ContrastItemBinding(ConstraintLayout rootView, LottieAnimationView inputLangSpeakerIv, LottieAnimationView outputLangSpeakerIv, ProgressBar inputProgress, ProgressBar outputProgress, TextView inputText, TextView outputText, View separatorView) {
    this.rootView = rootView;
    this.inputLangSpeakerIv = inputLangSpeakerIv;
    this.outputLangSpeakerIv = outputLangSpeakerIv;
    this.inputProgress = inputProgress;
    this.outputProgress = outputProgress;
    this.inputText = inputText;
    this.outputText = outputText;
    this.separatorView = separatorView;
    // Alias assignments: seven views found by bind fill eleven public fields.
    this.inputSpeakerIv = inputLangSpeakerIv;
    this.outputSpeakerIv = outputLangSpeakerIv;
    this.firstView = inputLangSpeakerIv;
    this.secondView = outputLangSpeakerIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ContrastItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or addView throws
   * NullPointerException.
   */
  public static ContrastItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes seven lookups; several fields differ from their IDs: progress_input feeds inputProgress,
   * progress_output feeds outputProgress, tvInputText feeds inputText, tvOutputText feeds
   * outputText.
   */
  public static ContrastItemBinding bind(View rootView) {
    int id;
    missingId: {
      // e.g. if outputLangSpeakerIv is missing, only inputLangSpeakerIv has been found, and the
      // break leaves id as R.id.outputLangSpeakerIv.
      id = R.id.inputLangSpeakerIv;
      LottieAnimationView inputLangSpeakerIv = ViewBindings.findChildViewById(rootView, id);
      if (inputLangSpeakerIv == null) break missingId;
      id = R.id.outputLangSpeakerIv;
      LottieAnimationView outputLangSpeakerIv = ViewBindings.findChildViewById(rootView, id);
      if (outputLangSpeakerIv == null) break missingId;
      id = R.id.progress_input;
      ProgressBar inputProgress = ViewBindings.findChildViewById(rootView, id);
      if (inputProgress == null) break missingId;
      id = R.id.progress_output;
      ProgressBar outputProgress = ViewBindings.findChildViewById(rootView, id);
      if (outputProgress == null) break missingId;
      id = R.id.tvInputText;
      TextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) break missingId;
      id = R.id.tvOutputText;
      TextView outputText = ViewBindings.findChildViewById(rootView, id);
      if (outputText == null) break missingId;
      // The view with the generic ID view is looked up as a plain View and stored as
      // separatorView.
      id = R.id.view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) break missingId;
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ContrastItemBinding((ConstraintLayout) rootView, inputLangSpeakerIv, outputLangSpeakerIv, inputProgress, outputProgress, inputText, outputText, separatorView);
    }
    // Reports the missing view by resource name, e.g. one ending in id/progress_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
