// View binding for res/layout/sheet_conversation_menu.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Binds the sheet_conversation_menu layout: two image buttons and six ConstraintLayout rows under
 * a ConstraintLayout root. inflate builds the layout and passes it to bind. bind finds the eight
 * views in order and constructs the binding only when all are present. The btnClear field takes no
 * lookup of its own. It is set in the constructor to the same object as clearAllLayout.
 */
public final class SheetConversationMenuBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView btnCross;
  public final ImageView btnToggle;
  public final ConstraintLayout conversationHistoryLayout;
  public final ConstraintLayout bookmarkedSentencesLayout;
  public final ConstraintLayout selectLayout;
  public final ConstraintLayout shareLayout;
  public final ConstraintLayout deleteLayout;
  public final ConstraintLayout clearAllLayout;
  /**
   * Set in the constructor to clearAllLayout, so both names refer to one view. Listeners or
   * visibility set through either name act on that same view.
   */
  public final ConstraintLayout btnClear;

  /**
   * Takes eight views, one fewer than the public view fields, because btnClear is derived from
   * clearAllLayout. Private, so only bind calls it after null checks.
   */
  private SheetConversationMenuBinding(ConstraintLayout rootView, ImageView btnCross, ImageView btnToggle, ConstraintLayout conversationHistoryLayout, ConstraintLayout bookmarkedSentencesLayout, ConstraintLayout selectLayout, ConstraintLayout shareLayout, ConstraintLayout deleteLayout, ConstraintLayout clearAllLayout) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.btnToggle = btnToggle;
    this.conversationHistoryLayout = conversationHistoryLayout;
    this.bookmarkedSentencesLayout = bookmarkedSentencesLayout;
    this.selectLayout = selectLayout;
    this.shareLayout = shareLayout;
    this.deleteLayout = deleteLayout;
    this.clearAllLayout = clearAllLayout;
    // Derived from the parameter instead of passed in. A separate clear button would need its own
    // parameter and lookup.
    this.btnClear = clearAllLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SheetConversationMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SheetConversationMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent, if non-null, supplies layout params during inflation. The view is added to the
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_conversation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SheetConversationMenuBinding bind(View rootView) {
    // Set before each lookup, so after a break it holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnCross;
      // findChildViewById searches the root's descendants only and returns null for a
      // non-ViewGroup root. A view of the wrong class fails the assignment with
      // ClassCastException.
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      id = R.id.btnToggle;
      ImageView btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) break missingId;
      id = R.id.conversationHistoryLayout;
      ConstraintLayout conversationHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationHistoryLayout == null) break missingId;
      id = R.id.bookmarkedSentencesLayout;
      ConstraintLayout bookmarkedSentencesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkedSentencesLayout == null) break missingId;
      id = R.id.selectLayout;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) break missingId;
      id = R.id.shareLayout;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) break missingId;
      id = R.id.deleteLayout;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) break missingId;
      id = R.id.clearAllLayout;
      ConstraintLayout clearAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearAllLayout == null) break missingId;
      // Reached only when all eight lookups succeed. A root that is not a ConstraintLayout fails
      // this cast.
      return new SheetConversationMenuBinding((ConstraintLayout) rootView, btnCross, btnToggle, conversationHistoryLayout, bookmarkedSentencesLayout, selectLayout, shareLayout, deleteLayout, clearAllLayout);
    }
    // Only the first missing view in lookup order is named. Views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
