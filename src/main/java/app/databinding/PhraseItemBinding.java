// View binding for res/layout/phrase_item.xml, written in the form the view binding compiler generates.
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
 * Fields are public and not final, and a public no-argument constructor exists. An instance can
 * therefore be created empty and filled by hand; getRoot then returns whatever root holds, which
 * is null until it is assigned.
 */
public final class PhraseItemBinding implements ViewBinding {
  public ConstraintLayout root;
  public ImageView btnCopy;
  public TextView btnEdit;
  public ImageView btnFullMode;
  public ImageView btnShare;
  public ImageView btnSpeaker;
  public TextView btnStop;
  public TextView txtInput;
  public TextView txtOutput;
  /**
   * Bound from R.id.viewTwo and typed as a plain View, so only View methods are available through
   * it.
   */
  public View divider;

  /**
   * Leaves every field null; any use of the views before they are assigned throws
   * NullPointerException.
   */
  public PhraseItemBinding() {
  }

  /**
   * Parameters match fields by position in the order bind finds them, not by id names. Swapping
   * two arguments of the same type would compile without error and store the views under the wrong
   * fields.
   */
  public PhraseItemBinding(ConstraintLayout root, ImageView btnCopy, TextView btnEdit, ImageView btnFullMode, ImageView btnShare, ImageView btnSpeaker, TextView btnStop, TextView txtInput, TextView txtOutput, View divider) {
    this.root = root;
    this.btnCopy = btnCopy;
    this.btnEdit = btnEdit;
    this.btnFullMode = btnFullMode;
    this.btnShare = btnShare;
    this.btnSpeaker = btnSpeaker;
    this.btnStop = btnStop;
    this.txtInput = txtInput;
    this.txtOutput = txtOutput;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static PhraseItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhraseItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phrase_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Several field names differ from their ids. txtInput comes from R.id.tvInputText, txtOutput
   * from R.id.tvOutputText and divider from R.id.viewTwo, so renaming an id in the XML means
   * updating the matching line here.
   */
  public static PhraseItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) break missingId;
      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) break missingId;
      id = R.id.btnFullMode;
      ImageView btnFullMode = ViewBindings.findChildViewById(rootView, id);
      if (btnFullMode == null) break missingId;
      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) break missingId;
      id = R.id.btnSpeaker;
      ImageView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) break missingId;
      id = R.id.btnStop;
      TextView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) break missingId;
      // If this lookup fails, the message names tvInputText rather than txtInput, because it
      // reports the resource id and not the field.
      id = R.id.tvInputText;
      TextView txtInput = ViewBindings.findChildViewById(rootView, id);
      if (txtInput == null) break missingId;
      id = R.id.tvOutputText;
      TextView txtOutput = ViewBindings.findChildViewById(rootView, id);
      if (txtOutput == null) break missingId;
      id = R.id.viewTwo;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) break missingId;
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new PhraseItemBinding((ConstraintLayout) rootView, btnCopy, btnEdit, btnFullMode, btnShare, btnSpeaker, btnStop, txtInput, txtOutput, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
