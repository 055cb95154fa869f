// View binding for res/layout/layout_conversation_screen.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

/**
 * Holds direct references to the views of one inflated conversation-screen layout, so callers
 * reach each widget through a field instead of searching by id. An instance is only created by
 * bind, which either finds every listed id or throws.
 */
public final class LayoutConversationScreenBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a ConstraintLayout and returned unchanged by getRoot.
   */
  private final ConstraintLayout rootView;
  public final ImageView btnSettings;
  public final ConstraintLayout inputSelectionLang;
  public final ImageView ivInputFlag;
  public final ConstraintLayout outputSelectionLang;
  public final ImageView ivOutputFlag;
  /**
   * flagIcon holds a binding, not a view: the view found under this id is wrapped by
   * ConversationCardBinding.bind, so its own children are reached through this field's members.
   */
  public final ConversationCardBinding flagIcon;
  public final ConstraintLayout inputCupLayout;
  public final ConstraintLayout outputCupLayout;
  public final ConstraintLayout bookmarkedSentencesLayout;
  public final ImageView btnViewHistory;
  public final AppCompatButton btnStartNewConversation;
  public final ImageView btnAutoSpeak;
  public final NativeAdView nativeAdContainer;
  /**
   * Like flagIcon, overlayView holds a nested binding built from the view with the overlayView id,
   * not the view itself.
   */
  public final YandexAdBinding overlayView;
  public final TextView bodyText;
  public final TextView titleText;
  public final TextView subtitleText;
  public final ConstraintLayout contentLayout;
  public final ImageView dropdownInput;
  public final ImageView dropdownOutput;

  /**
   * Private, so each instance comes from bind, which has already checked that every view argument
   * is non-null. The fields are final, so the references stay fixed for the life of the binding.
   */
  private LayoutConversationScreenBinding(ConstraintLayout rootView, ImageView btnSettings, ConstraintLayout inputSelectionLang, ImageView ivInputFlag, ConstraintLayout outputSelectionLang, ImageView ivOutputFlag, ConversationCardBinding flagIcon, ConstraintLayout inputCupLayout, ConstraintLayout outputCupLayout, ConstraintLayout bookmarkedSentencesLayout, ImageView btnViewHistory, AppCompatButton btnStartNewConversation, ImageView btnAutoSpeak, NativeAdView nativeAdContainer, YandexAdBinding overlayView, TextView bodyText, TextView titleText, TextView subtitleText, ConstraintLayout contentLayout, ImageView dropdownInput, ImageView dropdownOutput) {
    this.rootView = rootView;
    this.btnSettings = btnSettings;
    this.inputSelectionLang = inputSelectionLang;
    this.ivInputFlag = ivInputFlag;
    this.outputSelectionLang = outputSelectionLang;
    this.ivOutputFlag = ivOutputFlag;
    this.flagIcon = flagIcon;
    this.inputCupLayout = inputCupLayout;
    this.outputCupLayout = outputCupLayout;
    this.bookmarkedSentencesLayout = bookmarkedSentencesLayout;
    this.btnViewHistory = btnViewHistory;
    this.btnStartNewConversation = btnStartNewConversation;
    this.btnAutoSpeak = btnAutoSpeak;
    this.nativeAdContainer = nativeAdContainer;
    this.overlayView = overlayView;
    this.bodyText = bodyText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.dropdownInput = dropdownInput;
    this.dropdownOutput = dropdownOutput;
  }

  /**
   * Returns the same root on every call; no lookup or inflation happens here.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build LayoutParams for the root from
   * its layout_ attributes; the root stays unattached until a caller adds it somewhere.
   */
  public static LayoutConversationScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater so it returns the new root rather than the parent, and
   * attaching is done by hand below. The parent still supplies LayoutParams for the root. When
   * attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  public static LayoutConversationScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_conversation_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a required view is missing the exception is
    // thrown while the root is already added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in a fixed order and builds the binding only if all
   * are present; the first absent one stops the search and is the one reported. Example: if
   * ivInputFlag is missing, btnSettings and inputSelectionLang are found, id holds the ivInputFlag
   * id when the block breaks, and the exception names ivInputFlag even if later ids are also
   * missing.
   */
  public static LayoutConversationScreenBinding bind(View rootView) {
    // Declared outside the labeled block so the code after it can still read which lookup failed.
    int id;
    // A break out of this label skips the constructor call and falls through to the exception; a
    // pass with no missing view always returns from inside the block.
    missingId: {
      id = R.id.btnSettings;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when none has the id. Its generic result takes the variable's
      // type, so a view of another class under this id fails here with ClassCastException.
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) break missingId;
      id = R.id.inputSelectionLang;
      ConstraintLayout inputSelectionLang = ViewBindings.findChildViewById(rootView, id);
      if (inputSelectionLang == null) break missingId;
      id = R.id.ivInputFlag;
      ImageView ivInputFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivInputFlag == null) break missingId;
      id = R.id.outputSelectionLang;
      ConstraintLayout outputSelectionLang = ViewBindings.findChildViewById(rootView, id);
      if (outputSelectionLang == null) break missingId;
      id = R.id.ivOutputFlag;
      ImageView ivOutputFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivOutputFlag == null) break missingId;
      id = R.id.flagIcon;
      // Kept as a plain View, because only its presence is checked here; typed access to its
      // contents comes from the nested binding on the next step.
      View flagIconView = ViewBindings.findChildViewById(rootView, id);
      if (flagIconView == null) break missingId;
      // The nested bind runs before the remaining lookups, so any exception it raises propagates
      // before the later ids of this layout are checked.
      ConversationCardBinding flagIcon = ConversationCardBinding.bind(flagIconView);
      id = R.id.inputCupLayout;
      ConstraintLayout inputCupLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputCupLayout == null) break missingId;
      id = R.id.outputCupLayout;
      ConstraintLayout outputCupLayout = ViewBindings.findChildViewById(rootView, id);
      if (outputCupLayout == null) break missingId;
      id = R.id.bookmarkedSentencesLayout;
      ConstraintLayout bookmarkedSentencesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkedSentencesLayout == null) break missingId;
      id = R.id.btnViewHistory;
      ImageView btnViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnViewHistory == null) break missingId;
      id = R.id.btnStartNewConversation;
      AppCompatButton btnStartNewConversation = ViewBindings.findChildViewById(rootView, id);
      if (btnStartNewConversation == null) break missingId;
      id = R.id.btnAutoSpeak;
      ImageView btnAutoSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoSpeak == null) break missingId;
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      id = R.id.overlayView;
      View overlayViewView = ViewBindings.findChildViewById(rootView, id);
      if (overlayViewView == null) break missingId;
      // Same pattern as flagIcon: the found view is handed to its own binding, and that binding,
      // not the view, is stored.
      YandexAdBinding overlayView = YandexAdBinding.bind(overlayViewView);
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) break missingId;
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) break missingId;
      id = R.id.dropdownInput;
      ImageView dropdownInput = ViewBindings.findChildViewById(rootView, id);
      if (dropdownInput == null) break missingId;
      id = R.id.dropdownOutput;
      ImageView dropdownOutput = ViewBindings.findChildViewById(rootView, id);
      if (dropdownOutput == null) break missingId;
      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException after all lookups have succeeded.
      return new LayoutConversationScreenBinding((ConstraintLayout) rootView, btnSettings, inputSelectionLang, ivInputFlag, outputSelectionLang, ivOutputFlag, flagIcon, inputCupLayout, outputCupLayout, bookmarkedSentencesLayout, btnViewHistory, btnStartNewConversation, btnAutoSpeak, nativeAdContainer, overlayView, bodyText, titleText, subtitleText, contentLayout, dropdownInput, dropdownOutput);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:id/entryName form, so when only the last lookup fails the message ends in
    // id/dropdownOutput.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException; concat joins the fixed prefix
    // and the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
