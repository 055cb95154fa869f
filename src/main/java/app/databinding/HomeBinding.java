// View binding for res/layout/home.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/** Translation popup of the tap-to-translate overlay. */
public final class HomeBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot and the cast in bind use that type, not
   * ConstraintLayout.
   */
  private final LinearLayout rootView;
  public final TextView statusText;
  public final TextView translationText;
  /**
   * textView, outputView and translatedText are all assigned translationText in the constructor,
   * so four fields point at one widget.
   */
  public final TextView textView;
  public final ProgressBar progress;
  /**
   * Same object as progress, and never looked up on its own.
   */
  public final ProgressBar progressBar;
  public final TextView outputView;
  public final TextView translatedText;

  /**
   * Takes three views and spreads them over seven public fields. Only statusText has no alias.
   */
  private HomeBinding(LinearLayout rootView, TextView statusText, TextView translationText, ProgressBar progress) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.translationText = translationText;
    this.textView = translationText;
    this.progress = progress;
    this.progressBar = progress;
    this.outputView = translationText;
    this.translatedText = translationText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires statusText, translationText and progress, in that order. The first one missing is
   * named in the exception.
   */
  public static HomeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) break missingId;
      id = R.id.translationText;
      TextView translationText = ViewBindings.findChildViewById(rootView, id);
      if (translationText == null) break missingId;
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) break missingId;
      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new HomeBinding((LinearLayout) rootView, statusText, translationText, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
