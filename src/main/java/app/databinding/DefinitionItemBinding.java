// View binding for res/layout/definition_item.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/** One part-of-speech card of the dictionary screen: definitions, examples and their translations. */
public final class DefinitionItemBinding implements ViewBinding {
  /**
   * Card root returned by getRoot; bind casts its input to ConstraintLayout, so the layout root
   * must be one.
   */
  private final ConstraintLayout rootView;
  public final TextView definitionHeading;
  public final TextView definition;
  public final TextView translateDefinition;
  /**
   * Same TextView object as definition; text set through either field shows in one view.
   */
  public final TextView firstDefinition;
  /**
   * Same TextView object as translateDefinition, which buttonView also holds, so three fields name
   * that single view.
   */
  public final TextView firstDefinitionTranslation;
  /**
   * The audio views are ImageViews; bind's typed lookup throws ClassCastException if the layout
   * gives these ids another class.
   */
  public final ImageView audioFirstDefinition;
  public final LinearLayout secondDefinitionAndTranslation;
  public final TextView secondDefinition;
  public final TextView secondDefinitionTranslation;
  public final ImageView audioSecondDefinition;
  public final TextView exampleHeading;
  public final TextView firstExample;
  public final TextView firstExampleTranslation;
  public final ImageView audioFirstExample;
  /**
   * buttonView, badgeView and footerView add no views: they hold translateDefinition,
   * secondDefinitionTranslation and firstExampleTranslation respectively.
   */
  public final TextView buttonView;
  public final TextView badgeView;
  public final TextView footerView;

  /**
   * Takes the root and the twelve looked-up views and fills the five alias fields from four of
   * them. Being private, it is reached only from bind.
   */
  private DefinitionItemBinding(ConstraintLayout rootView, TextView definitionHeading, TextView definition, TextView translateDefinition, ImageView audioFirstDefinition, LinearLayout secondDefinitionAndTranslation, TextView secondDefinition, TextView secondDefinitionTranslation, ImageView audioSecondDefinition, TextView exampleHeading, TextView firstExample, TextView firstExampleTranslation, ImageView audioFirstExample) {
    this.rootView = rootView;
    this.definitionHeading = definitionHeading;
    this.definition = definition;
    this.translateDefinition = translateDefinition;
    this.firstDefinition = definition;
    this.firstDefinitionTranslation = translateDefinition;
    this.audioFirstDefinition = audioFirstDefinition;
    this.secondDefinitionAndTranslation = secondDefinitionAndTranslation;
    this.secondDefinition = secondDefinition;
    this.secondDefinitionTranslation = secondDefinitionTranslation;
    this.audioSecondDefinition = audioSecondDefinition;
    this.exampleHeading = exampleHeading;
    this.firstExample = firstExample;
    this.firstExampleTranslation = firstExampleTranslation;
    this.audioFirstExample = audioFirstExample;
    this.buttonView = translateDefinition;
    this.badgeView = secondDefinitionTranslation;
    this.footerView = firstExampleTranslation;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card gets no layout params from a container and stays
   * detached.
   */
  public static DefinitionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so that parent only supplies layout params, then attaches with
   * addView when asked. With attachToParent true, a null parent makes addView throw a
   * NullPointerException.
   */
  public static DefinitionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.definition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup so that, on a null result, the break leaves the block with id
   * naming that view. Checks run from definitionHeading to audioFirstExample, and only the first
   * missing view is reported. A found view of the wrong class throws ClassCastException at its
   * assignment.
   */
  public static DefinitionItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.definitionHeading;
      TextView definitionHeading = ViewBindings.findChildViewById(rootView, id);
      if (definitionHeading == null) break missingId;
      id = R.id.definition;
      TextView definition = ViewBindings.findChildViewById(rootView, id);
      if (definition == null) break missingId;
      id = R.id.translateDefinition;
      TextView translateDefinition = ViewBindings.findChildViewById(rootView, id);
      if (translateDefinition == null) break missingId;
      id = R.id.audioFirstDefinition;
      ImageView audioFirstDefinition = ViewBindings.findChildViewById(rootView, id);
      if (audioFirstDefinition == null) break missingId;
      id = R.id.secondDefinitionAndTranslation;
      LinearLayout secondDefinitionAndTranslation = ViewBindings.findChildViewById(rootView, id);
      if (secondDefinitionAndTranslation == null) break missingId;
      id = R.id.secondDefinition;
      TextView secondDefinition = ViewBindings.findChildViewById(rootView, id);
      if (secondDefinition == null) break missingId;
      id = R.id.secondDefinitionTranslation;
      TextView secondDefinitionTranslation = ViewBindings.findChildViewById(rootView, id);
      if (secondDefinitionTranslation == null) break missingId;
      id = R.id.audioSecondDefinition;
      ImageView audioSecondDefinition = ViewBindings.findChildViewById(rootView, id);
      if (audioSecondDefinition == null) break missingId;
      id = R.id.exampleHeading;
      TextView exampleHeading = ViewBindings.findChildViewById(rootView, id);
      if (exampleHeading == null) break missingId;
      id = R.id.firstExample;
      TextView firstExample = ViewBindings.findChildViewById(rootView, id);
      if (firstExample == null) break missingId;
      id = R.id.firstExampleTranslation;
      TextView firstExampleTranslation = ViewBindings.findChildViewById(rootView, id);
      if (firstExampleTranslation == null) break missingId;
      id = R.id.audioFirstExample;
      ImageView audioFirstExample = ViewBindings.findChildViewById(rootView, id);
      if (audioFirstExample == null) break missingId;
      // Reached only when all twelve lookups found a view. The order must match the constructor,
      // because most neighbours are TextViews and a swap would still compile.
      return new DefinitionItemBinding((ConstraintLayout) rootView, definitionHeading, definition, translateDefinition, audioFirstDefinition, secondDefinitionAndTranslation, secondDefinition, secondDefinitionTranslation, audioSecondDefinition, exampleHeading, firstExample, firstExampleTranslation, audioFirstExample);
    }
    // Resolves the integer id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
