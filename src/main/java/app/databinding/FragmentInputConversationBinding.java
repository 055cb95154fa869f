// View binding for res/layout/fragment_input_conversation.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

/**
 * Binds the conversation layout: twenty-seven looked-up views plus the root, one of them turned
 * into a nested YandexAdBinding, and four more fields that expose three of those views under
 * second names.
 */
public final class FragmentInputConversationBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView btnBack;
  public final ImageView btnBookmarked;
  public final ImageView btnMenu;
  public final ConstraintLayout clHeader;
  /**
   * The selection bar's title view and select-all view are also exposed as selectedCountText and
   * selectAllButton.
   */
  public final ConstraintLayout selectedToolBar;
  public final ImageView btnCross;
  public final TextView selectedToolBarText;
  public final ImageView btnSelectAll;
  public final ImageView btnDelete;
  public final ImageView btnShare;
  public final ConstraintLayout inputSelectionLang;
  public final ConstraintLayout outputSelectionLang;
  public final RecyclerView rvConversation;
  public final ConstraintLayout placeHolder;
  public final ConstraintLayout inputCupLayout;
  public final ConstraintLayout outputCupLayout;
  public final ImageView btnEdit;
  public final TextView tvSearchText;
  public final NativeAdView nativeAdContainer;
  /**
   * A nested binding built from the included view with ID yandexBanner, not a view reference.
   */
  public final YandexAdBinding yandexBanner;
  /**
   * Same object as btnSelectAll, as is selectAllButton, so all three fields refer to one
   * ImageView.
   */
  public final ImageView selectAllView;
  /**
   * Same object as tvSearchText, typed as TextView like that field.
   */
  public final TextView inputField;
  public final ImageView btnAutoSpeak;
  public final TextView tvFromLanguage;
  public final TextView tvToLanguage;
  public final ImageView inputCupFlag;
  public final ImageView outputCupFlag;
  /**
   * Both speaking-state LottieAnimationView instances are required by bind just like the other
   * views.
   */
  public final LottieAnimationView inputCupLayoutSpeakingState;
  public final LottieAnimationView outputCupLayoutSpeakingState;
  public final ImageView selectAllButton;
  /**
   * Same object as selectedToolBarText.
   */
  public final TextView selectedCountText;

  /**
   * Private, with twenty-eight parameters: the root and the twenty-seven bound items. The four
   * alias fields are copied from btnSelectAll, tvSearchText and selectedToolBarText rather than
   * passed in.
   */
  private FragmentInputConversationBinding(ConstraintLayout rootView, ImageView btnBack, ImageView btnBookmarked, ImageView btnMenu, ConstraintLayout clHeader, ConstraintLayout selectedToolBar, ImageView btnCross, TextView selectedToolBarText, ImageView btnSelectAll, ImageView btnDelete, ImageView btnShare, ConstraintLayout inputSelectionLang, ConstraintLayout outputSelectionLang, RecyclerView rvConversation, ConstraintLayout placeHolder, ConstraintLayout inputCupLayout, ConstraintLayout outputCupLayout, ImageView btnEdit, TextView tvSearchText, NativeAdView nativeAdContainer, YandexAdBinding yandexBanner, ImageView btnAutoSpeak, TextView tvFromLanguage, TextView tvToLanguage, ImageView inputCupFlag, ImageView outputCupFlag, LottieAnimationView inputCupLayoutSpeakingState, LottieAnimationView outputCupLayoutSpeakingState) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBookmarked = btnBookmarked;
    this.btnMenu = btnMenu;
    this.clHeader = clHeader;
    this.selectedToolBar = selectedToolBar;
    this.btnCross = btnCross;
    this.selectedToolBarText = selectedToolBarText;
    this.btnSelectAll = btnSelectAll;
    this.btnDelete = btnDelete;
    this.btnShare = btnShare;
    this.inputSelectionLang = inputSelectionLang;
    this.outputSelectionLang = outputSelectionLang;
    this.rvConversation = rvConversation;
    this.placeHolder = placeHolder;
    this.inputCupLayout = inputCupLayout;
    this.outputCupLayout = outputCupLayout;
    this.btnEdit = btnEdit;
    this.tvSearchText = tvSearchText;
    this.nativeAdContainer = nativeAdContainer;
    this.yandexBanner = yandexBanner;
    // Each alias reads a parameter, not another field, so its place among these assignments does
    // not affect the result.
    this.selectAllView = btnSelectAll;
    this.inputField = tvSearchText;
    this.btnAutoSpeak = btnAutoSpeak;
    this.tvFromLanguage = tvFromLanguage;
    this.tvToLanguage = tvToLanguage;
    this.inputCupFlag = inputCupFlag;
    this.outputCupFlag = outputCupFlag;
    this.inputCupLayoutSpeakingState = inputCupLayoutSpeakingState;
    this.outputCupLayoutSpeakingState = outputCupLayoutSpeakingState;
    this.selectAllButton = btnSelectAll;
    this.selectedCountText = selectedToolBarText;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  public static FragmentInputConversationBinding inflate(LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  public static FragmentInputConversationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here; the addView below does the attach and throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_input_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInputConversationBinding bind(View rootView) {
    int id;
    // Twenty-seven IDs are checked in this order, and id is set before each lookup. For example,
    // if both btnMenu and btnShare are missing, the block is left at btnMenu and that is the ID
    // reported.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below rootView but not rootView itself. The target type comes
      // from the variable, so a view of the wrong class under this ID throws ClassCastException
      // instead of yielding null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.btnBookmarked;
      ImageView btnBookmarked = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmarked == null) break missingId;
      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) break missingId;
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) break missingId;
      id = R.id.selectedToolBar;
      ConstraintLayout selectedToolBar = ViewBindings.findChildViewById(rootView, id);
      if (selectedToolBar == null) break missingId;
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      id = R.id.selectedToolBarText;
      TextView selectedToolBarText = ViewBindings.findChildViewById(rootView, id);
      if (selectedToolBarText == null) break missingId;
      id = R.id.btnSelectAll;
      ImageView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) break missingId;
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) break missingId;
      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) break missingId;
      id = R.id.inputSelectionLang;
      ConstraintLayout inputSelectionLang = ViewBindings.findChildViewById(rootView, id);
      if (inputSelectionLang == null) break missingId;
      id = R.id.outputSelectionLang;
      ConstraintLayout outputSelectionLang = ViewBindings.findChildViewById(rootView, id);
      if (outputSelectionLang == null) break missingId;
      id = R.id.rvConversation;
      RecyclerView rvConversation = ViewBindings.findChildViewById(rootView, id);
      if (rvConversation == null) break missingId;
      id = R.id.placeHolder;
      ConstraintLayout placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) break missingId;
      id = R.id.inputCupLayout;
      ConstraintLayout inputCupLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputCupLayout == null) break missingId;
      id = R.id.outputCupLayout;
      ConstraintLayout outputCupLayout = ViewBindings.findChildViewById(rootView, id);
      if (outputCupLayout == null) break missingId;
      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) break missingId;
      id = R.id.tvSearchText;
      TextView tvSearchText = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchText == null) break missingId;
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      id = R.id.yandexBanner;
      // The include is first found as a plain View by its ID, so a missing yandexBanner is
      // reported like any other missing view.
      View yandexBannerView = ViewBindings.findChildViewById(rootView, id);
      if (yandexBannerView == null) break missingId;
      // Reached only when the include exists, so YandexAdBinding.bind is never called with null.
      // Any exception it raises comes before the lookups of btnAutoSpeak and the views after it.
      YandexAdBinding yandexBanner = YandexAdBinding.bind(yandexBannerView);
      id = R.id.btnAutoSpeak;
      ImageView btnAutoSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoSpeak == null) break missingId;
      id = R.id.tvFromLanguage;
      TextView tvFromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLanguage == null) break missingId;
      id = R.id.tvToLanguage;
      TextView tvToLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvToLanguage == null) break missingId;
      id = R.id.inputCupFlag;
      ImageView inputCupFlag = ViewBindings.findChildViewById(rootView, id);
      if (inputCupFlag == null) break missingId;
      id = R.id.outputCupFlag;
      ImageView outputCupFlag = ViewBindings.findChildViewById(rootView, id);
      if (outputCupFlag == null) break missingId;
      id = R.id.inputCupLayoutSpeakingState;
      LottieAnimationView inputCupLayoutSpeakingState = ViewBindings.findChildViewById(rootView, id);
      if (inputCupLayoutSpeakingState == null) break missingId;
      id = R.id.outputCupLayoutSpeakingState;
      LottieAnimationView outputCupLayoutSpeakingState = ViewBindings.findChildViewById(rootView, id);
      if (outputCupLayoutSpeakingState == null) break missingId;
      // The cast needs a ConstraintLayout root and throws ClassCastException for any other class.
      return new FragmentInputConversationBinding((ConstraintLayout) rootView, btnBack, btnBookmarked, btnMenu, clHeader, selectedToolBar, btnCross, selectedToolBarText, btnSelectAll, btnDelete, btnShare, inputSelectionLang, outputSelectionLang, rvConversation, placeHolder, inputCupLayout, outputCupLayout, btnEdit, tvSearchText, nativeAdContainer, yandexBanner, btnAutoSpeak, tvFromLanguage, tvToLanguage, inputCupFlag, outputCupFlag, inputCupLayoutSpeakingState, outputCupLayoutSpeakingState);
    }
    // The first missing ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so no caller gets a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
