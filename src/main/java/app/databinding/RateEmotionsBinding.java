// View binding for res/layout/rate_emotions.xml, written in the form the view binding compiler generates.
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

/** Rating dialog with five emotion faces (app/settings/EmotionAction). */
public final class RateEmotionsBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  /**
   * The text view shown alongside the faces. bind requires it first, so when it is missing, it is
   * reported before any of the faces.
   */
  public final TextView tvEmotions;
  public final ImageView angryEmoji;
  public final ImageView sadEmoji;
  public final ImageView notbadEmoji;
  public final ImageView happyEmoji;
  public final ImageView loveEmoji;
  /**
   * A LottieAnimationView from com.airbnb.lottie. It is bound like any other child and is
   * required, so removing it from the XML makes bind throw.
   */
  public final LottieAnimationView rateUsAnimation;

  /**
   * Parameters follow the lookup order in bind. The five face views share one type, so a swapped
   * argument would compile and store a face under the wrong name.
   */
  private RateEmotionsBinding(ConstraintLayout rootView, TextView tvEmotions, ImageView angryEmoji, ImageView sadEmoji, ImageView notbadEmoji, ImageView happyEmoji, ImageView loveEmoji, LottieAnimationView rateUsAnimation) {
    this.rootView = rootView;
    this.tvEmotions = tvEmotions;
    this.angryEmoji = angryEmoji;
    this.sadEmoji = sadEmoji;
    this.notbadEmoji = notbadEmoji;
    this.happyEmoji = happyEmoji;
    this.loveEmoji = loveEmoji;
    this.rateUsAnimation = rateUsAnimation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RateEmotionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the layout's own root is handed to bind. The view is
   * attached afterwards only on request, which requires a non-null parent.
   */
  public static RateEmotionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_emotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up seven children: tvEmotions, then the five faces from angryEmoji to loveEmoji, then
   * rateUsAnimation. Each must exist, or the id of the first one missing is reported.
   */
  public static RateEmotionsBinding bind(View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the shared error path below know which view failed. For
      // example, a missing sadEmoji leaves id equal to R.id.sadEmoji when the break jumps out.
      id = R.id.tvEmotions;
      TextView tvEmotions = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotions == null) break missingId;
      id = R.id.angryEmoji;
      ImageView angryEmoji = ViewBindings.findChildViewById(rootView, id);
      if (angryEmoji == null) break missingId;
      id = R.id.sadEmoji;
      ImageView sadEmoji = ViewBindings.findChildViewById(rootView, id);
      if (sadEmoji == null) break missingId;
      id = R.id.notbadEmoji;
      ImageView notbadEmoji = ViewBindings.findChildViewById(rootView, id);
      if (notbadEmoji == null) break missingId;
      id = R.id.happyEmoji;
      ImageView happyEmoji = ViewBindings.findChildViewById(rootView, id);
      if (happyEmoji == null) break missingId;
      id = R.id.loveEmoji;
      ImageView loveEmoji = ViewBindings.findChildViewById(rootView, id);
      if (loveEmoji == null) break missingId;
      id = R.id.rateUsAnimation;
      LottieAnimationView rateUsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rateUsAnimation == null) break missingId;
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RateEmotionsBinding((ConstraintLayout) rootView, tvEmotions, angryEmoji, sadEmoji, notbadEmoji, happyEmoji, loveEmoji, rateUsAnimation);
    }
    // Resolves the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
