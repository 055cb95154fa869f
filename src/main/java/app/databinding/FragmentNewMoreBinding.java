// View binding for res/layout/fragment_new_more.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrovel.languagetranslate.R;

/**
 * Binds the fragment_new_more layout. Each of the eighteen child fields comes from its own lookup,
 * with no aliases, and all are required.
 */
public final class FragmentNewMoreBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind casts the given root to ConstraintLayout.
   */
  private final ConstraintLayout rootView;
  public final ImageView backArrowBtn;
  public final ConstraintLayout bookmarkLayout;
  public final ImageView btnPremium;
  /**
   * A ShimmerFrameLayout from the shimmer library, which animates a shimmer over its children
   * while started.
   */
  public final ShimmerFrameLayout btnPremiumShimmer;
  public final ImageView btnSettings;
  public final ConstraintLayout dictionaryLayout;
  public final ConstraintLayout fileTranslationLayout;
  public final ConstraintLayout historyLayout;
  public final ImageView ivForwardBookmarks;
  public final ImageView ivForwardDictionary;
  public final ImageView ivForwardLanvaRo;
  public final ImageView ivForwardPhrase;
  public final ImageView ivForwardfileTranslation;
  public final ImageView ivForwardwordCorrection;
  public final ImageView ivhistoryForward;
  public final ConstraintLayout multiLayout;
  public final ConstraintLayout phraseLayout;
  public final ConstraintLayout elvaNiaLayout;

  /**
   * This constructor is public, so code other than bind can build a binding from any views and
   * skip the lookups. Only bind guarantees that every child field is a non-null view from this
   * layout.
   */
  public FragmentNewMoreBinding(ConstraintLayout rootView, ImageView backArrowBtn, ConstraintLayout bookmarkLayout, ImageView btnPremium, ShimmerFrameLayout btnPremiumShimmer, ImageView btnSettings, ConstraintLayout dictionaryLayout, ConstraintLayout fileTranslationLayout, ConstraintLayout historyLayout, ImageView ivForwardBookmarks, ImageView ivForwardDictionary, ImageView ivForwardLanvaRo, ImageView ivForwardPhrase, ImageView ivForwardfileTranslation, ImageView ivForwardwordCorrection, ImageView ivhistoryForward, ConstraintLayout multiLayout, ConstraintLayout phraseLayout, ConstraintLayout elvaNiaLayout) {
    this.rootView = rootView;
    this.backArrowBtn = backArrowBtn;
    this.bookmarkLayout = bookmarkLayout;
    this.btnPremium = btnPremium;
    this.btnPremiumShimmer = btnPremiumShimmer;
    this.btnSettings = btnSettings;
    this.dictionaryLayout = dictionaryLayout;
    this.fileTranslationLayout = fileTranslationLayout;
    this.historyLayout = historyLayout;
    this.ivForwardBookmarks = ivForwardBookmarks;
    this.ivForwardDictionary = ivForwardDictionary;
    this.ivForwardLanvaRo = ivForwardLanvaRo;
    this.ivForwardPhrase = ivForwardPhrase;
    this.ivForwardfileTranslation = ivForwardfileTranslation;
    this.ivForwardwordCorrection = ivForwardwordCorrection;
    this.ivhistoryForward = ivhistoryForward;
    this.multiLayout = multiLayout;
    this.phraseLayout = phraseLayout;
    this.elvaNiaLayout = elvaNiaLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is created without container layout params and is not
   * attached.
   */
  public static FragmentNewMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind gets the layout's own root and not the parent
   * LayoutInflater would otherwise return. Adding to the parent is done separately below.
   */
  public static FragmentNewMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_more, parent, false);
    // Requires a non-null parent when true; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks eighteen ids in a fixed order. Before each lookup, id is set to that lookup's id, so
   * when a check breaks out, id identifies the view that was missing.
   */
  public static FragmentNewMoreBinding bind(View rootView) {
    int id;
    missingId: {
      // The resource id is back_arrow_btn while the field is backArrowBtn. A missing-view message
      // for this view names back_arrow_btn.
      id = R.id.back_arrow_btn;
      // findChildViewById searches beneath rootView and yields null for an absent id, which sends
      // control to the error path.
      ImageView backArrowBtn = ViewBindings.findChildViewById(rootView, id);
      if (backArrowBtn == null) break missingId;
      id = R.id.bookmarkLayout;
      ConstraintLayout bookmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkLayout == null) break missingId;
      id = R.id.btnPremium;
      ImageView btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) break missingId;
      id = R.id.btnPremiumShimmer;
      ShimmerFrameLayout btnPremiumShimmer = ViewBindings.findChildViewById(rootView, id);
      if (btnPremiumShimmer == null) break missingId;
      id = R.id.btnSettings;
      ImageView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) break missingId;
      id = R.id.dictionaryLayout;
      ConstraintLayout dictionaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryLayout == null) break missingId;
      id = R.id.fileTranslationLayout;
      ConstraintLayout fileTranslationLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileTranslationLayout == null) break missingId;
      id = R.id.historyLayout;
      ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) break missingId;
      id = R.id.ivForwardBookmarks;
      ImageView ivForwardBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardBookmarks == null) break missingId;
      id = R.id.ivForwardDictionary;
      ImageView ivForwardDictionary = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardDictionary == null) break missingId;
      id = R.id.ivForwardLanvaRo;
      ImageView ivForwardLanvaRo = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardLanvaRo == null) break missingId;
      id = R.id.ivForwardPhrase;
      ImageView ivForwardPhrase = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardPhrase == null) break missingId;
      id = R.id.ivForwardfileTranslation;
      ImageView ivForwardfileTranslation = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardfileTranslation == null) break missingId;
      id = R.id.ivForwardwordCorrection;
      ImageView ivForwardwordCorrection = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardwordCorrection == null) break missingId;
      id = R.id.ivhistoryForward;
      ImageView ivhistoryForward = ViewBindings.findChildViewById(rootView, id);
      if (ivhistoryForward == null) break missingId;
      id = R.id.multiLayout;
      ConstraintLayout multiLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiLayout == null) break missingId;
      id = R.id.phraseLayout;
      ConstraintLayout phraseLayout = ViewBindings.findChildViewById(rootView, id);
      if (phraseLayout == null) break missingId;
      id = R.id.elvaNiaLayout;
      ConstraintLayout elvaNiaLayout = ViewBindings.findChildViewById(rootView, id);
      if (elvaNiaLayout == null) break missingId;
      // Only reached after every lookup succeeded. Many arguments share a type, such as
      // ConstraintLayout or ImageView. Exchanging two of them, for example dictionaryLayout and
      // fileTranslationLayout, would compile but bind the wrong views.
      return new FragmentNewMoreBinding((ConstraintLayout) rootView, backArrowBtn, bookmarkLayout, btnPremium, btnPremiumShimmer, btnSettings, dictionaryLayout, fileTranslationLayout, historyLayout, ivForwardBookmarks, ivForwardDictionary, ivForwardLanvaRo, ivForwardPhrase, ivForwardfileTranslation, ivForwardwordCorrection, ivhistoryForward, multiLayout, phraseLayout, elvaNiaLayout);
    }
    // Example: if ivForwardPhrase is missing, the eleven earlier lookups pass, id stays
    // R.id.ivForwardPhrase, and the exception message ends with a name of the form
    // package:id/ivForwardPhrase.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
