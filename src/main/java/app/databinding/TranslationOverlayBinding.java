// View binding for res/layout/translation_overlay.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.common.utils.helpers.AutoFitEditText;

/**
 * Binds the translated-text field and a progress bar of the translation_overlay layout under a
 * RelativeLayout root.
 */
public final class TranslationOverlayBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final AutoFitEditText tvTranslatedText;
  public final ProgressBar progressBar;
  /**
   * Same AutoFitEditText as tvTranslatedText; both fields name one view.
   */
  public final AutoFitEditText textView;

  /**
   * Public constructor, so callers can build a binding without going through bind and its null
   * checks.
   */
  public TranslationOverlayBinding(RelativeLayout rootView, AutoFitEditText tvTranslatedText, ProgressBar progressBar) {
    this.rootView = rootView;
    this.tvTranslatedText = tvTranslatedText;
    this.progressBar = progressBar;
    this.textView = tvTranslatedText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TranslationOverlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TranslationOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below attaches and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.translation_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TranslationOverlayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_translated_text;
      AutoFitEditText tvTranslatedText = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatedText == null) break missingId;
      // The progressBar field comes from the view with ID loadingLayout, which must be a
      // ProgressBar or the assignment fails with ClassCastException.
      id = R.id.loadingLayout;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      // Root cast to RelativeLayout; a root of another type throws ClassCastException.
      return new TranslationOverlayBinding((RelativeLayout) rootView, tvTranslatedText, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
