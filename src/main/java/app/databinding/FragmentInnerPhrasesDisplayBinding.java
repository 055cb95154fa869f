// View binding for res/layout/fragment_inner_phrases_display.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds the phrases display layout, including a nested LanguageBarBinding for the included
 * languageBar view, which is also reachable as exitBinding.
 */
public final class FragmentInnerPhrasesDisplayBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView backArrowBtn;
  public final ImageView btnSearch;
  /**
   * This is the framework android.widget.SearchView; a layout that puts a different SearchView
   * class under this ID fails with ClassCastException in bind.
   */
  public final SearchView searchView;
  public final Group viewGroups;
  public final LanguageBarBinding languageBar;
  public final TextView inputLang;
  public final TextView outputLang;
  public final RecyclerView phrasesList;
  /**
   * Not a parameter: the constructor sets it to the same LanguageBarBinding as languageBar.
   */
  public final LanguageBarBinding exitBinding;
  public final ConstraintLayout placeHolder;
  public final ImageView bookmarkIcon;
  public final TextView phrasesHeader;
  public final TextView englishLabel;
  public final TextView spanishLabel;
  public final ImageView englishFlag;
  public final ImageView spanishFlag;
  public final RecyclerView categoryList;

  /**
   * Private, so only bind creates instances. Of the seventeen parameters, languageBar is the only
   * nested binding and the rest are views.
   */
  private FragmentInnerPhrasesDisplayBinding(ConstraintLayout rootView, ImageView backArrowBtn, ImageView btnSearch, SearchView searchView, Group viewGroups, LanguageBarBinding languageBar, TextView inputLang, TextView outputLang, RecyclerView phrasesList, ConstraintLayout placeHolder, ImageView bookmarkIcon, TextView phrasesHeader, TextView englishLabel, TextView spanishLabel, ImageView englishFlag, ImageView spanishFlag, RecyclerView categoryList) {
    this.rootView = rootView;
    this.backArrowBtn = backArrowBtn;
    this.btnSearch = btnSearch;
    this.searchView = searchView;
    this.viewGroups = viewGroups;
    this.languageBar = languageBar;
    this.inputLang = inputLang;
    this.outputLang = outputLang;
    this.phrasesList = phrasesList;
    this.exitBinding = languageBar;
    this.placeHolder = placeHolder;
    this.bookmarkIcon = bookmarkIcon;
    this.phrasesHeader = phrasesHeader;
    this.englishLabel = englishLabel;
    this.spanishLabel = spanishLabel;
    this.englishFlag = englishFlag;
    this.spanishFlag = spanishFlag;
    this.categoryList = categoryList;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind after its cast to ConstraintLayout.
    return rootView;
  }

  public static FragmentInnerPhrasesDisplayBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes in the XML yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  public static FragmentInnerPhrasesDisplayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; the explicit addView below does the attach, and
    // throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_inner_phrases_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInnerPhrasesDisplayBinding bind(View rootView) {
    int id;
    // Sixteen IDs are checked in this order, with id updated before each lookup, so the exception
    // after the block names the first one not found.
    missingId: {
      id = R.id.backArrowBtn;
      ImageView backArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (backArrowBtn == null) break missingId;
      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) break missingId;
      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) break missingId;
      id = R.id.viewGroups;
      Group viewGroups = ViewBindings.findChildViewById(rootView, id);
      if (viewGroups == null) break missingId;
      id = R.id.languageBar;
      // The included layout is found as a plain View by its include ID, and only when it is
      // present is it passed on to LanguageBarBinding.bind.
      View languageBarView = ViewBindings.findChildViewById(rootView, id);
      if (languageBarView == null) break missingId;
      // This runs before inputLang is looked up, so an exception from the nested bind comes before
      // any report of a missing view later in this list.
      LanguageBarBinding languageBar = LanguageBarBinding.bind(languageBarView);
      id = R.id.inputLang;
      TextView inputLang = ViewBindings.findChildViewById(rootView, id);
      if (inputLang == null) break missingId;
      id = R.id.outputLang;
      TextView outputLang = ViewBindings.findChildViewById(rootView, id);
      if (outputLang == null) break missingId;
      id = R.id.phrasesList;
      // phrasesList and categoryList are separate RecyclerView lookups, and both are required.
      RecyclerView phrasesList = ViewBindings.findChildViewById(rootView, id);
      if (phrasesList == null) break missingId;
      id = R.id.placeHolder;
      ConstraintLayout placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) break missingId;
      id = R.id.bookmarkIcon;
      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) break missingId;
      id = R.id.phrasesHeader;
      TextView phrasesHeader = ViewBindings.findChildViewById(rootView, id);
      if (phrasesHeader == null) break missingId;
      id = R.id.englishLabel;
      TextView englishLabel = ViewBindings.findChildViewById(rootView, id);
      if (englishLabel == null) break missingId;
      id = R.id.spanishLabel;
      TextView spanishLabel = ViewBindings.findChildViewById(rootView, id);
      if (spanishLabel == null) break missingId;
      id = R.id.englishFlag;
      ImageView englishFlag = ViewBindings.findChildViewById(rootView, id);
      if (englishFlag == null) break missingId;
      id = R.id.spanishFlag;
      ImageView spanishFlag = ViewBindings.findChildViewById(rootView, id);
      if (spanishFlag == null) break missingId;
      id = R.id.categoryList;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) break missingId;
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentInnerPhrasesDisplayBinding((ConstraintLayout) rootView, backArrowBtn, btnSearch, searchView, viewGroups, languageBar, inputLang, outputLang, phrasesList, placeHolder, bookmarkIcon, phrasesHeader, englishLabel, spanishLabel, englishFlag, spanishFlag, categoryList);
    }
    // The numeric ID still in id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
