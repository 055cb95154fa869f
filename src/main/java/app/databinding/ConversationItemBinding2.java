// View binding for res/layout/row_history_conversation_left.xml, written in the form the view binding compiler generates.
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
 * Typed references to the views of one row_history_conversation_left row, filled once by bind.
 * Each of the twelve child fields holds a view from its own id lookup; none is another name for a
 * different field.
 */
public final class ConversationItemBinding2 implements ViewBinding {
  private final ConstraintLayout rootView;
  public final TextView inputText;
  public final TextView outputText;
  public final ImageView favouriteIcon;
  /**
   * A ConstraintLayout found by id among the row's views and stored apart from rootView, which is
   * what getRoot returns.
   */
  public final ConstraintLayout itemLayout;
  public final TextView tvDate;
  public final TextView tvInputLang;
  public final ImageView imgInputLang;
  public final TextView tvFromText;
  public final TextView tvOutputLang;
  public final ImageView imgOutputLang;
  public final TextView tvToText;
  /**
   * bind assigns the lookup for this id to a TextView, so the view in the layout must be a
   * TextView or a subclass, else a ClassCastException is thrown.
   */
  public final TextView btnViewDetails;

  /**
   * Private, so instances come only from bind, which passes only views it found non-null.
   */
  private ConversationItemBinding2(ConstraintLayout rootView, TextView inputText, TextView outputText, ImageView favouriteIcon, ConstraintLayout itemLayout, TextView tvDate, TextView tvInputLang, ImageView imgInputLang, TextView tvFromText, TextView tvOutputLang, ImageView imgOutputLang, TextView tvToText, TextView btnViewDetails) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.outputText = outputText;
    this.favouriteIcon = favouriteIcon;
    this.itemLayout = itemLayout;
    this.tvDate = tvDate;
    this.tvInputLang = tvInputLang;
    this.imgInputLang = imgInputLang;
    this.tvFromText = tvFromText;
    this.tvOutputLang = tvOutputLang;
    this.imgOutputLang = imgOutputLang;
    this.tvToText = tvToText;
    this.btnViewDetails = btnViewDetails;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a container and stays detached.
   */
  public static ConversationItemBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that parent only supplies layout params, then attaches with
   * addView when asked. With attachToParent true, a null parent makes addView throw a
   * NullPointerException.
   */
  public static ConversationItemBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_history_conversation_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup so that, on a null result, the break leaves the block with id
   * naming the missing view. Checks run from inputText to btnViewDetails, and only the first
   * missing one is reported. Each result is cast to its variable's type, so a view of the wrong
   * class throws ClassCastException.
   */
  public static ConversationItemBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.inputText;
      TextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) break missingId;
      id = R.id.outputText;
      TextView outputText = ViewBindings.findChildViewById(rootView, id);
      if (outputText == null) break missingId;
      id = R.id.favouriteIcon;
      ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favouriteIcon == null) break missingId;
      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) break missingId;
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) break missingId;
      id = R.id.tvInputLang;
      TextView tvInputLang = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLang == null) break missingId;
      id = R.id.imgInputLang;
      ImageView imgInputLang = ViewBindings.findChildViewById(rootView, id);
      if (imgInputLang == null) break missingId;
      id = R.id.tvFromText;
      TextView tvFromText = ViewBindings.findChildViewById(rootView, id);
      if (tvFromText == null) break missingId;
      id = R.id.tvOutputLang;
      TextView tvOutputLang = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputLang == null) break missingId;
      id = R.id.imgOutputLang;
      ImageView imgOutputLang = ViewBindings.findChildViewById(rootView, id);
      if (imgOutputLang == null) break missingId;
      id = R.id.tvToText;
      TextView tvToText = ViewBindings.findChildViewById(rootView, id);
      if (tvToText == null) break missingId;
      id = R.id.btnViewDetails;
      TextView btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) break missingId;
      // Reached only when all twelve lookups found a view; the cast needs a ConstraintLayout root.
      return new ConversationItemBinding2((ConstraintLayout) rootView, inputText, outputText, favouriteIcon, itemLayout, tvDate, tvInputLang, imgInputLang, tvFromText, tvOutputLang, imgOutputLang, tvToText, btnViewDetails);
    }
    // Resolves the integer id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
