// View binding for res/layout/language_item.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Typed view references for one language_item row. Six views are looked up, and five more fields
 * are second names for those same views.
 */
public final class LanguageItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView flagImage;
  public final TextView languageName;
  public final TextView tvLanguageName;
  public final ImageView selectionIndicator;
  public final ImageView checkIcon;
  public final ImageView downloadIconIv;
  public final ConstraintLayout itemContainer;
  public final ProgressBar progressBarItem;
  public final ConstraintLayout rootLayout;
  public final ImageView iconView;
  public final ProgressBar auxiliaryView;

  /**
   * Each alias comes from its partner's argument: tvLanguageName from languageName, checkIcon from
   * selectionIndicator, rootLayout from the root, iconView from downloadIconIv and auxiliaryView
   * from progressBarItem. Work done through either name of a pair affects one view.
   */
  private LanguageItemBinding(ConstraintLayout rootView, ImageView flagImage, TextView languageName, ImageView selectionIndicator, ImageView downloadIconIv, ConstraintLayout itemContainer, ProgressBar progressBarItem) {
    this.rootView = rootView;
    this.flagImage = flagImage;
    this.languageName = languageName;
    this.tvLanguageName = languageName;
    this.selectionIndicator = selectionIndicator;
    this.checkIcon = selectionIndicator;
    this.downloadIconIv = downloadIconIv;
    this.itemContainer = itemContainer;
    this.progressBarItem = progressBarItem;
    this.rootLayout = rootView;
    this.iconView = downloadIconIv;
    this.auxiliaryView = progressBarItem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LanguageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This form inflates against the parent without attaching, which is the form a RecyclerView
   * adapter needs because the RecyclerView adds item views itself.
   */
  public static LanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  public static LanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LanguageItemBinding bind(View rootView) {
    int id;
    // The lookups run in field order, and the first null breaks out with id still set. For
    // example, a missing downloadIconIv skips the itemContainer and progressBarItem lookups and is
    // the id reported.
    missingId: {
      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) break missingId;
      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) break missingId;
      id = R.id.selectionIndicator;
      ImageView selectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectionIndicator == null) break missingId;
      id = R.id.downloadIconIv;
      ImageView downloadIconIv = ViewBindings.findChildViewById(rootView, id);
      if (downloadIconIv == null) break missingId;
      id = R.id.itemContainer;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) break missingId;
      id = R.id.progressBarItem;
      ProgressBar progressBarItem = ViewBindings.findChildViewById(rootView, id);
      if (progressBarItem == null) break missingId;
      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LanguageItemBinding((ConstraintLayout) rootView, flagImage, languageName, selectionIndicator, downloadIconIv, itemContainer, progressBarItem);
    }
    // The throw stops construction, so no binding with a null field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
