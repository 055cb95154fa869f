// View binding for res/layout/fragment_new_app_languages.xml, written in the form the view binding compiler generates.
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

/** Language selection sheet (layout 0x7f0c00a8, the one ItemBinding.inflate looks up). */
public final class LanguageSelectionBinding implements ViewBinding {
  /**
   * The root view itself, returned by getRoot. This class keeps no separate rootView field.
   */
  public final ConstraintLayout rootLayout;
  public final ImageView backArrowBtn;
  public final AppCompatButton btnApplySelection;
  public final ImageView btnCross;
  public final ImageView btnSearch;
  /**
   * Holds the view found under R.id.imgFlag. selectedLangFlag refers to the same view.
   */
  public final ImageView closeIcon;
  /**
   * The CircleImageView found under R.id.inputFlag, also exposed as inputLangFlag.
   */
  public final CircleImageView avatarImage;
  public final ConstraintLayout inputSelectionLang;
  public final TextView titleText;
  /**
   * A RecyclerView, found under R.id.languageRecyclerView.
   */
  public final RecyclerView separator;
  public final ConstraintLayout bodyLayout;
  /**
   * This is the same view as bodyLayout, found under R.id.noLanguageFoundPlaceHolder.
   */
  public final ConstraintLayout noLanguageFoundPlaceHolder;
  public final CircleImageView thumbnailImage;
  public final ConstraintLayout outputSelectionLang;
  public final SearchView searchView;
  /**
   * This is the same SearchView as searchView, found under R.id.searchBar.
   */
  public final SearchView bottomDivider;
  public final TextView primaryText;
  public final TextView secondaryText;
  public final Group viewGroups;
  public final Group viewGroupsSearch;
  public final ImageView languageSwap;
  public final ImageView shareIcon;
  public final TextView helpIcon;
  public final TextView handBg;
  public final ImageView botBg;
  public final TextView langName;
  public final ImageView tick;
  /**
   * From here through selectedLangName, each field is a second name set from an argument that
   * already fills another field; none has its own lookup.
   */
  public final TextView inputLangName;
  public final CircleImageView inputLangFlag;
  public final TextView outputLangName;
  public final CircleImageView outputLangFlag;
  public final ImageView selectedLangFlag;
  public final TextView selectedLangName;
  public final TextView tvLanguageLabel;

  /**
   * The constructor takes 26 views but fills 34 fields. noLanguageFoundPlaceHolder, bottomDivider,
   * inputLangName, inputLangFlag, outputLangName, outputLangFlag, selectedLangFlag and
   * selectedLangName each reuse an argument.
   */
  private LanguageSelectionBinding(ConstraintLayout rootLayout, ImageView backArrowBtn, AppCompatButton btnApplySelection, ImageView btnCross, ImageView btnSearch, ImageView closeIcon, CircleImageView avatarImage, ConstraintLayout inputSelectionLang, TextView titleText, RecyclerView separator, ConstraintLayout bodyLayout, CircleImageView thumbnailImage, ConstraintLayout outputSelectionLang, SearchView searchView, TextView primaryText, TextView secondaryText, Group viewGroups, Group viewGroupsSearch, ImageView languageSwap, ImageView shareIcon, TextView helpIcon, TextView handBg, ImageView botBg, TextView langName, ImageView tick, TextView tvLanguageLabel) {
    this.rootLayout = rootLayout;
    this.backArrowBtn = backArrowBtn;
    this.btnApplySelection = btnApplySelection;
    this.btnCross = btnCross;
    this.btnSearch = btnSearch;
    this.closeIcon = closeIcon;
    this.avatarImage = avatarImage;
    this.inputSelectionLang = inputSelectionLang;
    this.titleText = titleText;
    this.separator = separator;
    this.bodyLayout = bodyLayout;
    this.noLanguageFoundPlaceHolder = bodyLayout;
    this.thumbnailImage = thumbnailImage;
    this.outputSelectionLang = outputSelectionLang;
    this.searchView = searchView;
    this.bottomDivider = searchView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.viewGroups = viewGroups;
    this.viewGroupsSearch = viewGroupsSearch;
    this.languageSwap = languageSwap;
    this.shareIcon = shareIcon;
    this.helpIcon = helpIcon;
    this.handBg = handBg;
    this.botBg = botBg;
    this.langName = langName;
    this.tick = tick;
    this.inputLangName = primaryText;
    this.inputLangFlag = avatarImage;
    this.outputLangName = secondaryText;
    this.outputLangFlag = thumbnailImage;
    this.selectedLangFlag = closeIcon;
    this.selectedLangName = titleText;
    this.tvLanguageLabel = tvLanguageLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static LanguageSelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params only, leaving attaching to the caller.
   */
  public static LanguageSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  public static LanguageSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which is then attached by
    // hand when asked.
    View root = inflater.inflate(R.layout.fragment_new_app_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LanguageSelectionBinding bind(View rootView) {
    // Each lookup stores its id here before the call, so the error path can name the first view
    // that was not found.
    int id;
    missingId: {
      // From here on, field names and resource ids often differ, and each local takes the view
      // under the id assigned just before it. For example, closeIcon comes from imgFlag and
      // primaryText from tvInput, so trace a view back to the layout by its id.
      id = R.id.back_arrow_btn;
      ImageView backArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (backArrowBtn == null) break missingId;
      id = R.id.btnApplySelection;
      AppCompatButton btnApplySelection = ViewBindings.findChildViewById(rootView, id);
      if (btnApplySelection == null) break missingId;
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) break missingId;
      id = R.id.imgFlag;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) break missingId;
      id = R.id.inputFlag;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) break missingId;
      id = R.id.inputLangHeader;
      ConstraintLayout inputSelectionLang = ViewBindings.findChildViewById(rootView, id);
      if (inputSelectionLang == null) break missingId;
      // The languageName view is stored as titleText and, through the constructor, also as
      // selectedLangName.
      id = R.id.languageName;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.languageRecyclerView;
      RecyclerView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) break missingId;
      id = R.id.noLanguageFoundPlaceHolder;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) break missingId;
      id = R.id.outputFlag;
      CircleImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) break missingId;
      id = R.id.outputLangCard;
      ConstraintLayout outputSelectionLang = ViewBindings.findChildViewById(rootView, id);
      if (outputSelectionLang == null) break missingId;
      // The SearchView is looked up by the searchBar id.
      id = R.id.searchBar;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) break missingId;
      id = R.id.tvInput;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) break missingId;
      id = R.id.tvOutputLang;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) break missingId;
      id = R.id.viewGroups;
      Group viewGroups = ViewBindings.findChildViewById(rootView, id);
      if (viewGroups == null) break missingId;
      id = R.id.viewGroupsSearch;
      Group viewGroupsSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupsSearch == null) break missingId;
      id = R.id.languageSwap;
      ImageView languageSwap = ViewBindings.findChildViewById(rootView, id);
      if (languageSwap == null) break missingId;
      id = R.id.langShareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) break missingId;
      id = R.id.helpIcon;
      TextView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) break missingId;
      id = R.id.handBg;
      TextView handBg = ViewBindings.findChildViewById(rootView, id);
      if (handBg == null) break missingId;
      id = R.id.botBg;
      ImageView botBg = ViewBindings.findChildViewById(rootView, id);
      if (botBg == null) break missingId;
      id = R.id.langName;
      TextView langName = ViewBindings.findChildViewById(rootView, id);
      if (langName == null) break missingId;
      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) break missingId;
      // This is the last of 26 lookups, and tvLanguageLabel comes from the tvAllLanguages id.
      // Reaching the return below means all 26 were found.
      id = R.id.tvAllLanguages;
      TextView tvLanguageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLabel == null) break missingId;
      // The argument order must match the constructor. Eight parameters are ImageViews and seven
      // are TextViews, so swapping two of the same type still compiles but binds the wrong view to
      // a field.
      return new LanguageSelectionBinding((ConstraintLayout) rootView, backArrowBtn, btnApplySelection, btnCross, btnSearch, closeIcon, avatarImage, inputSelectionLang, titleText, separator, bodyLayout, thumbnailImage, outputSelectionLang, searchView, primaryText, secondaryText, viewGroups, viewGroupsSearch, languageSwap, shareIcon, helpIcon, handBg, botBg, langName, tick, tvLanguageLabel);
    }
    // Reports the first missing id by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
