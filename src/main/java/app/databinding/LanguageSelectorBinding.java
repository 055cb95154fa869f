// View binding for res/layout/language_selector.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed references to the language_selector layout: 20 views looked up under ids that match their
 * field names, plus groupView as a second name.
 */
public final class LanguageSelectorBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView backArrowBtn;
  public final ImageView btnSearch;
  public final ImageView btnCross;
  public final SearchView searchView;
  public final Group normalViewsGroup;
  /**
   * This is the same Group as normalViewsGroup, and the constructor has no separate parameter for
   * it.
   */
  public final Group groupView;
  public final Group overlayView;
  public final TextView titleText;
  public final TextView bodyText;
  /**
   * A ConstraintLayout found under R.id.rootLayout, distinct from rootView, which getRoot returns.
   */
  public final ConstraintLayout rootLayout;
  public final ConstraintLayout footerLayout;
  public final CircleImageView avatarImage;
  public final ImageView flagIcon;
  public final TextView subtitleText;
  public final ImageView languageSwap;
  public final ConstraintLayout outputSelectionLang;
  /**
   * Declared and looked up as an ImageView, so callers get only ImageView methods on it.
   */
  public final ImageView progressBar;
  public final RecyclerView listView;
  public final ConstraintLayout contentLayout;
  public final AppCompatButton btnApplySelection;
  public final ImageView btnDownload;

  /**
   * Twenty-one parameters fill twenty-two fields, since groupView is copied from normalViewsGroup.
   */
  private LanguageSelectorBinding(ConstraintLayout rootView, ImageView backArrowBtn, ImageView btnSearch, ImageView btnCross, SearchView searchView, Group normalViewsGroup, Group overlayView, TextView titleText, TextView bodyText, ConstraintLayout rootLayout, ConstraintLayout footerLayout, CircleImageView avatarImage, ImageView flagIcon, TextView subtitleText, ImageView languageSwap, ConstraintLayout outputSelectionLang, ImageView progressBar, RecyclerView listView, ConstraintLayout contentLayout, AppCompatButton btnApplySelection, ImageView btnDownload) {
    this.rootView = rootView;
    this.backArrowBtn = backArrowBtn;
    this.btnSearch = btnSearch;
    this.btnCross = btnCross;
    this.searchView = searchView;
    this.normalViewsGroup = normalViewsGroup;
    this.groupView = normalViewsGroup;
    this.overlayView = overlayView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.rootLayout = rootLayout;
    this.footerLayout = footerLayout;
    this.avatarImage = avatarImage;
    this.flagIcon = flagIcon;
    this.subtitleText = subtitleText;
    this.languageSwap = languageSwap;
    this.outputSelectionLang = outputSelectionLang;
    this.progressBar = progressBar;
    this.listView = listView;
    this.contentLayout = contentLayout;
    this.btnApplySelection = btnApplySelection;
    this.btnDownload = btnDownload;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LanguageSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LanguageSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done manually below.
    View root = inflater.inflate(R.layout.language_selector, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and a null parent then throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LanguageSelectorBinding bind(View rootView) {
    int id;
    // Twenty required lookups run in field order, and id is set before each. If footerLayout is
    // absent, the nine lookups before it succeed and footerLayout is the one reported.
    missingId: {
      id = R.id.backArrowBtn;
      ImageView backArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (backArrowBtn == null) break missingId;
      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) break missingId;
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) break missingId;
      id = R.id.normalViewsGroup;
      Group normalViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (normalViewsGroup == null) break missingId;
      id = R.id.overlayView;
      Group overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) break missingId;
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) break missingId;
      // The lookup looks among the root's children, so this finds a descendant with the rootLayout
      // id, not the root view.
      id = R.id.rootLayout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) break missingId;
      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) break missingId;
      id = R.id.avatarImage;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) break missingId;
      id = R.id.flagIcon;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) break missingId;
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;
      id = R.id.languageSwap;
      ImageView languageSwap = ViewBindings.findChildViewById(rootView, id);
      if (languageSwap == null) break missingId;
      id = R.id.outputSelectionLang;
      ConstraintLayout outputSelectionLang = ViewBindings.findChildViewById(rootView, id);
      if (outputSelectionLang == null) break missingId;
      // The view under this id is assigned to an ImageView local, so a view of an unrelated class
      // fails here with ClassCastException.
      id = R.id.progressBar;
      ImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) break missingId;
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) break missingId;
      id = R.id.btnApplySelection;
      AppCompatButton btnApplySelection = ViewBindings.findChildViewById(rootView, id);
      if (btnApplySelection == null) break missingId;
      id = R.id.btnDownload;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) break missingId;
      // Arguments must follow the constructor order. Several share a type, so a swapped pair would
      // compile and bind the wrong views.
      return new LanguageSelectorBinding((ConstraintLayout) rootView, backArrowBtn, btnSearch, btnCross, searchView, normalViewsGroup, overlayView, titleText, bodyText, rootLayout, footerLayout, avatarImage, flagIcon, subtitleText, languageSwap, outputSelectionLang, progressBar, listView, contentLayout, btnApplySelection, btnDownload);
    }
    // The id left by the break is turned into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
