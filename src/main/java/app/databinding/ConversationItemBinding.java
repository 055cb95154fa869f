// View binding for res/layout/conversation_item.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Typed references to the root and nine child views of one conversation_item row, filled once by
 * bind; each child field comes from its own id lookup.
 */
public final class ConversationItemBinding implements ViewBinding {
  /**
   * Row root returned by getRoot; bind casts the view it receives to ConstraintLayout, so the
   * layout root must be one.
   */
  private final ConstraintLayout rootView;
  public final TextView fromText;
  public final TextView toText;
  public final ImageView btnSpeaker;
  public final ImageView btnSave;
  public final ImageView btnCopy;
  public final ImageView btnFullMode;
  public final ImageView btnEdit;
  public final ImageView btnStop;
  public final ImageView btnSelection;

  /**
   * Private, so instances come only from bind, which passes only views it found non-null.
   */
  private ConversationItemBinding(ConstraintLayout rootView, TextView fromText, TextView toText, ImageView btnSpeaker, ImageView btnSave, ImageView btnCopy, ImageView btnFullMode, ImageView btnEdit, ImageView btnStop, ImageView btnSelection) {
    this.rootView = rootView;
    this.fromText = fromText;
    this.toText = toText;
    this.btnSpeaker = btnSpeaker;
    this.btnSave = btnSave;
    this.btnCopy = btnCopy;
    this.btnFullMode = btnFullMode;
    this.btnEdit = btnEdit;
    this.btnStop = btnStop;
    this.btnSelection = btnSelection;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a container and stays detached.
   */
  public static ConversationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that parent only supplies layout params, then attaches with
   * addView when asked. With attachToParent true, a null parent makes addView throw a
   * NullPointerException.
   */
  public static ConversationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.conversation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a null result breaks out of the labeled block with id naming
   * that view. The checks run from fromText to btnSelection; if several views are missing, only
   * the first is reported.
   */
  public static ConversationItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.fromText;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) break missingId;
      id = R.id.toText;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) break missingId;
      id = R.id.btnSpeaker;
      ImageView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) break missingId;
      id = R.id.btnSave;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) break missingId;
      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) break missingId;
      id = R.id.btnFullMode;
      ImageView btnFullMode = ViewBindings.findChildViewById(rootView, id);
      if (btnFullMode == null) break missingId;
      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) break missingId;
      id = R.id.btnStop;
      ImageView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) break missingId;
      id = R.id.btnSelection;
      ImageView btnSelection = ViewBindings.findChildViewById(rootView, id);
      if (btnSelection == null) break missingId;
      // Reached only when all nine views were found; the cast needs a ConstraintLayout root.
      return new ConversationItemBinding((ConstraintLayout) rootView, fromText, toText, btnSpeaker, btnSave, btnCopy, btnFullMode, btnEdit, btnStop, btnSelection);
    }
    // Resolves the integer id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
