// View binding for res/layout/fragment_multi_result.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/** Multi-language result screen (newUI/multiResult/NewLanvaRoResultFragment). */
public final class FragmentMultiResultBinding implements ViewBinding {
  /**
   * Root returned by getRoot, set from the cast of the view passed to bind.
   */
  private final ConstraintLayout rootView;
  public final ImageView btnBack;
  public final ImageView btnRefresh;
  /**
   * Binding for the included row layout, built by LanguageRowBinding.bind from the view under the
   * layoutLanguage id.
   */
  public final LanguageRowBinding layoutLanguage;
  public final RecyclerView recyclerLanguages;
  public final RecyclerView recyclerResults;
  /**
   * Points at recyclerResults, not at recyclerLanguages. Setting an adapter through recyclerView
   * replaces the one on recyclerResults.
   */
  public final RecyclerView recyclerView;
  public final AppCompatButton btnNewTranslation;

  /**
   * Seven parameters fill eight fields. recyclerView has no parameter and copies recyclerResults.
   */
  private FragmentMultiResultBinding(ConstraintLayout rootView, ImageView btnBack, ImageView btnRefresh, LanguageRowBinding layoutLanguage, RecyclerView recyclerLanguages, RecyclerView recyclerResults, AppCompatButton btnNewTranslation) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.layoutLanguage = layoutLanguage;
    this.recyclerLanguages = recyclerLanguages;
    this.recyclerResults = recyclerResults;
    this.recyclerView = recyclerResults;
    this.btnNewTranslation = btnNewTranslation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller attaches the root and it gets no container
   * LayoutParams.
   */
  public static FragmentMultiResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMultiResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, which bind needs. The parent is used only for
    // LayoutParams until it is added below.
    View root = inflater.inflate(R.layout.fragment_multi_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes six lookups in order; the first null ends the block with id naming that view.
   */
  public static FragmentMultiResultBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) break missingId;
      id = R.id.layoutLanguage;
      View layoutLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguageView == null) break missingId;
      // The row binding is created only once its root view was found.
      LanguageRowBinding layoutLanguage = LanguageRowBinding.bind(layoutLanguageView);
      id = R.id.recyclerLanguages;
      RecyclerView recyclerLanguages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLanguages == null) break missingId;
      id = R.id.recyclerResults;
      RecyclerView recyclerResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResults == null) break missingId;
      id = R.id.btnNewTranslation;
      // Must be an AppCompatButton in the layout, or the typed assignment throws
      // ClassCastException.
      AppCompatButton btnNewTranslation = ViewBindings.findChildViewById(rootView, id);
      if (btnNewTranslation == null) break missingId;
      return new FragmentMultiResultBinding((ConstraintLayout) rootView, btnBack, btnRefresh, layoutLanguage, recyclerLanguages, recyclerResults, btnNewTranslation);
    }
    // Example: if recyclerLanguages is found but recyclerResults is not, the message names
    // recyclerResults.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
