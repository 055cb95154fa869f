// View binding for res/layout/fragment_new_word_correction.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds the fragment_new_word_correction layout. It exposes twenty-one required views, three alias
 * fields and one optional view. bind looks the required views up in a fixed order and fails on the
 * first one missing. It then constructs the binding and fills closeButton, which may stay null.
 * The aliases let callers reach the input field and the check-spelling button under other names.
 * They share the same view objects with etInputText and btnCheckSpelling.
 */
public final class SearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final AppCompatButton btnApplyCorrection;
  public final ImageView btnBack;
  public final ImageView btnBookmark;
  public final AppCompatButton btnCheckSpelling;
  public final ImageView btnCopy;
  public final AppCompatButton btnRecheckCorrectedLayout;
  public final ImageView btnRefresh;
  public final ImageView btnShare;
  public final ImageView btnSpeaker;
  public final ConstraintLayout dictionaryLayout;
  public final EditText etInputText;
  public final ScrollView layoutTwo;
  public final ImageView micInputText;
  public final ConstraintLayout phraseLayout;
  public final ConstraintLayout placeHolder;
  public final RecyclerView rvCorrection;
  public final ImageView verticalView;
  /**
   * bind fills this from id view and splitView from id viewSplit. The field names differ from the
   * ids.
   */
  public final View separatorView;
  public final Group viewGroupInputLayout;
  public final Group viewGroupsRvCorrection;
  public final View splitView;
  /**
   * Set in the constructor to the same EditText as etInputText, as is searchInput. A change made
   * through either name shows in both.
   */
  public final EditText inputEditText;
  public final EditText searchInput;
  /**
   * Set to the same button as btnCheckSpelling.
   */
  public final AppCompatButton searchButton;
  /**
   * Not final and not set by the constructor. bind assigns it after construction. A binding built
   * by calling the constructor directly has it null until set.
   */
  public ImageView closeButton;

  /**
   * Public, unlike the usual private constructor, so code outside bind can build a binding from
   * views it already holds. Its arguments are not null-checked here.
   */
  public SearchBinding(ConstraintLayout rootView, AppCompatButton btnApplyCorrection, ImageView btnBack, ImageView btnBookmark, AppCompatButton btnCheckSpelling, ImageView btnCopy, AppCompatButton btnRecheckCorrectedLayout, ImageView btnRefresh, ImageView btnShare, ImageView btnSpeaker, ConstraintLayout dictionaryLayout, EditText etInputText, ScrollView layoutTwo, ImageView micInputText, ConstraintLayout phraseLayout, ConstraintLayout placeHolder, RecyclerView rvCorrection, ImageView verticalView, View separatorView, Group viewGroupInputLayout, Group viewGroupsRvCorrection, View splitView) {
    this.rootView = rootView;
    this.btnApplyCorrection = btnApplyCorrection;
    this.btnBack = btnBack;
    this.btnBookmark = btnBookmark;
    this.btnCheckSpelling = btnCheckSpelling;
    this.btnCopy = btnCopy;
    this.btnRecheckCorrectedLayout = btnRecheckCorrectedLayout;
    this.btnRefresh = btnRefresh;
    this.btnShare = btnShare;
    this.btnSpeaker = btnSpeaker;
    this.dictionaryLayout = dictionaryLayout;
    this.etInputText = etInputText;
    this.layoutTwo = layoutTwo;
    this.micInputText = micInputText;
    this.phraseLayout = phraseLayout;
    this.placeHolder = placeHolder;
    this.rvCorrection = rvCorrection;
    this.verticalView = verticalView;
    this.separatorView = separatorView;
    this.viewGroupInputLayout = viewGroupInputLayout;
    this.viewGroupsRvCorrection = viewGroupsRvCorrection;
    this.splitView = splitView;
    // These three aliases are derived from parameters, not passed in. Replacing etInputText or
    // btnCheckSpelling means they follow automatically.
    this.inputEditText = etInputText;
    this.searchInput = etInputText;
    this.searchButton = btnCheckSpelling;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params during inflation. Attachment happens below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_word_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchBinding bind(View rootView) {
    // id is updated before each required lookup. When a lookup returns null and breaks out, it
    // names that missing view.
    int id;
    missingId: {
      id = R.id.btnApplyCorrection;
      // findChildViewById searches the root's descendants and returns null for a non-ViewGroup
      // root. A view of the wrong class fails the assignment with ClassCastException.
      AppCompatButton btnApplyCorrection = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyCorrection == null) break missingId;
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.btnBookmark;
      ImageView btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) break missingId;
      id = R.id.btnCheckSpelling;
      AppCompatButton btnCheckSpelling = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckSpelling == null) break missingId;
      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) break missingId;
      id = R.id.btnRecheckCorrectedLayout;
      AppCompatButton btnRecheckCorrectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnRecheckCorrectedLayout == null) break missingId;
      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) break missingId;
      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) break missingId;
      id = R.id.btnSpeaker;
      ImageView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) break missingId;
      id = R.id.dictionaryLayout;
      ConstraintLayout dictionaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryLayout == null) break missingId;
      id = R.id.etInputText;
      EditText etInputText = ViewBindings.findChildViewById(rootView, id);
      if (etInputText == null) break missingId;
      id = R.id.layoutTwo;
      ScrollView layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) break missingId;
      id = R.id.micInputText;
      ImageView micInputText = ViewBindings.findChildViewById(rootView, id);
      if (micInputText == null) break missingId;
      id = R.id.phraseLayout;
      ConstraintLayout phraseLayout = ViewBindings.findChildViewById(rootView, id);
      if (phraseLayout == null) break missingId;
      id = R.id.placeHolder;
      ConstraintLayout placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) break missingId;
      id = R.id.rvCorrection;
      RecyclerView rvCorrection = ViewBindings.findChildViewById(rootView, id);
      if (rvCorrection == null) break missingId;
      id = R.id.verticalView;
      ImageView verticalView = ViewBindings.findChildViewById(rootView, id);
      if (verticalView == null) break missingId;
      id = R.id.view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) break missingId;
      id = R.id.viewGroupInputLayout;
      Group viewGroupInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupInputLayout == null) break missingId;
      id = R.id.viewGroupsRvCorrection;
      Group viewGroupsRvCorrection = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupsRvCorrection == null) break missingId;
      id = R.id.viewSplit;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) break missingId;
      // Reached only when all twenty-one required views are found. The root must be a
      // ConstraintLayout or the cast throws.
      SearchBinding binding = new SearchBinding((ConstraintLayout) rootView, btnApplyCorrection, btnBack, btnBookmark, btnCheckSpelling, btnCopy, btnRecheckCorrectedLayout, btnRefresh, btnShare, btnSpeaker, dictionaryLayout, etInputText, layoutTwo, micInputText, phraseLayout, placeHolder, rvCorrection, verticalView, separatorView, viewGroupInputLayout, viewGroupsRvCorrection, splitView);
      // closeButton is looked up without a null check and never sets id. A layout lacking it still
      // binds, leaving closeButton null, so callers need to check before using it.
      binding.closeButton = ViewBindings.findChildViewById(rootView, R.id.closeButton);
      return binding;
    }
    // Only required views reach this throw, and the first missing one in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
