// View binding for res/layout/constraint_root.xml, written in the form the view binding compiler generates.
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
 * Binds a root holding six image buttons; each field takes the view whose layout ID has the same
 * name.
 */
public final class ConstraintRootBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot and cast in bind.
   */
  private final ConstraintLayout rootView;
  public final ImageView btnTranslateScreen;
  public final ImageView btnFloatingPanel;
  public final ImageView btnLanguages;
  public final ImageView btnCamera;
  public final ImageView btnHome;
  public final ImageView btnClose;

  /**
   * Stores the six button references as given, with no null checks; only bind guarantees they are
   * present.
   */
  private ConstraintRootBinding(ConstraintLayout rootView, ImageView btnTranslateScreen, ImageView btnFloatingPanel, ImageView btnLanguages, ImageView btnCamera, ImageView btnHome, ImageView btnClose) {
    this.rootView = rootView;
    this.btnTranslateScreen = btnTranslateScreen;
    this.btnFloatingPanel = btnFloatingPanel;
    this.btnLanguages = btnLanguages;
    this.btnCamera = btnCamera;
    this.btnHome = btnHome;
    this.btnClose = btnClose;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConstraintRootBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or addView throws
   * NullPointerException.
   */
  public static ConstraintRootBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so layout attributes resolve against it;
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.constraint_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the six buttons in declared order and stops at the first one absent.
   */
  public static ConstraintRootBinding bind(View rootView) {
    int id;
    // id is updated before each search; e.g. if btnCamera is missing, btnTranslateScreen,
    // btnFloatingPanel and btnLanguages are found, the break leaves id as R.id.btnCamera, and
    // btnHome and btnClose are never searched.
    missingId: {
      id = R.id.btnTranslateScreen;
      ImageView btnTranslateScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslateScreen == null) break missingId;
      id = R.id.btnFloatingPanel;
      ImageView btnFloatingPanel = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatingPanel == null) break missingId;
      id = R.id.btnLanguages;
      ImageView btnLanguages = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguages == null) break missingId;
      id = R.id.btnCamera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) break missingId;
      id = R.id.btnHome;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) break missingId;
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) break missingId;
      // Reached only when all six are found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ConstraintRootBinding((ConstraintLayout) rootView, btnTranslateScreen, btnFloatingPanel, btnLanguages, btnCamera, btnHome, btnClose);
    }
    // Turns the remembered ID into package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
