// View binding for res/layout/fragment_phrases_display.xml, written in the form the view binding compiler generates.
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
import com.torrovel.languagetranslate.R;

/**
 * Binds fragment_phrases_display. Five children are looked up, and two further fields are only
 * second names for two of them, not separate views.
 */
public final class PhrasesDisplayBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView backArrowPhrasesDisplay;
  public final ConstraintLayout clHeader;
  public final RecyclerView phrasesRv;
  public final RecyclerView phrasesSubCategoryRv;
  public final TextView tvAppname;
  /**
   * Same object as phrasesSubCategoryRv, assigned in the constructor. Setting an adapter or layout
   * manager through either name changes the one RecyclerView.
   */
  public final RecyclerView categoryRecycler;
  /**
   * Same object as phrasesRv, so phraseRecycler and phrasesRv can be used interchangeably.
   */
  public final RecyclerView phraseRecycler;

  /**
   * Public, so a binding can be built from views obtained elsewhere. This constructor does no null
   * checks, though; only bind guarantees that the fields are non-null.
   */
  public PhrasesDisplayBinding(ConstraintLayout rootView, ImageView backArrowPhrasesDisplay, ConstraintLayout clHeader, RecyclerView phrasesRv, RecyclerView phrasesSubCategoryRv, TextView tvAppname) {
    this.rootView = rootView;
    this.backArrowPhrasesDisplay = backArrowPhrasesDisplay;
    this.clHeader = clHeader;
    this.phrasesRv = phrasesRv;
    this.phrasesSubCategoryRv = phrasesSubCategoryRv;
    this.tvAppname = tvAppname;
    this.categoryRecycler = phrasesSubCategoryRv;
    this.phraseRecycler = phrasesRv;
  }

  public PhrasesDisplayBinding(ConstraintLayout rootView, ImageView backArrowPhrasesDisplay, ConstraintLayout clHeader, RecyclerView phrasesRv, RecyclerView phrasesSubCategoryRv, TextView tvAppname, int classId) {
    this(rootView, backArrowPhrasesDisplay, clHeader, phrasesRv, phrasesSubCategoryRv, tvAppname);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PhrasesDisplayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhrasesDisplayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_phrases_display, whose name differs from the class name;
    // look for that file when tracing the XML.
    View root = inflater.inflate(R.layout.fragment_phrases_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks back_arrow_phrases_display, cl_header, phrases_rv, phrases_sub_category_rv and
   * tv_appname in order. The first one missing is named in the NullPointerException by its
   * snake_case id, which differs from the camelCase field name.
   */
  public static PhrasesDisplayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_arrow_phrases_display;
      ImageView backArrowPhrasesDisplay = ViewBindings.findChildViewById(rootView, id);
      if (backArrowPhrasesDisplay == null) break missingId;
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) break missingId;
      id = R.id.phrases_rv;
      RecyclerView phrasesRv = ViewBindings.findChildViewById(rootView, id);
      if (phrasesRv == null) break missingId;
      id = R.id.phrases_sub_category_rv;
      RecyclerView phrasesSubCategoryRv = ViewBindings.findChildViewById(rootView, id);
      if (phrasesSubCategoryRv == null) break missingId;
      id = R.id.tv_appname;
      TextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) break missingId;
      // The two alias fields are filled inside the constructor, so bind passes only the five views
      // it found.
      return new PhrasesDisplayBinding((ConstraintLayout) rootView, backArrowPhrasesDisplay, clHeader, phrasesRv, phrasesSubCategoryRv, tvAppname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
