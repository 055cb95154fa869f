// View binding for res/layout/fragment_capture.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.common.utils.helpers.GraphicOverlay;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the capture screen's layout to typed view references, so callers reach each camera,
 * language-picker and result control without their own findViewById calls. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up every required child under that
 * root in a fixed order and either hands all of them to the private constructor or throws a
 * NullPointerException naming the first ID it could not find. The resulting instance only holds
 * final references, and two of its public fields, overlay and graphicOverlay, point at the same
 * view.
 */
public final class FragmentCaptureBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;
  public final ImageView btnBack;
  public final ImageView btnFlash;
  /**
   * CameraX preview surface; this class only stores the reference, and nothing here attaches a
   * camera to it.
   */
  public final PreviewView viewFinder;
  /**
   * Shares its object with graphicOverlay, so a change made through either field is seen through
   * the other.
   */
  public final GraphicOverlay overlay;
  public final ImageView captureView;
  public final TextView tvText;
  public final TextView tvObject;
  public final TextView tvLive;
  public final ImageView btnImageCapture;
  public final ImageView btnImageImport;
  public final ConstraintLayout inputSelectionLang;
  public final ImageView inputFlag;
  public final TextView tvInputLang;
  public final ImageView dropdownInput;
  public final ImageView languageSwap;
  public final ConstraintLayout outputSelectionLang;
  public final ImageView outputFlag;
  public final TextView tvOutputLang;
  public final ImageView dropdownOutput;
  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing this one
   * view shows or hides a whole set of the camera controls at once.
   */
  public final Group viewGroupsCamera;
  public final Group viewGroupsObjectDetected;
  /**
   * Has no lookup and no constructor parameter of its own; the constructor fills it from the
   * overlay argument.
   */
  public final GraphicOverlay graphicOverlay;
  public final ConstraintLayout loadingLayout;
  public final RecyclerView recyclerView;
  public final ImageView btnCross;
  public final ImageView btnDone;
  public final ImageView btnFullMode;
  public final ImageView btnCopy;
  public final ImageView btnShare;
  public final ImageView btnSpeaker;
  public final TextView leftPanel;
  public final TextView timerText;
  public final ProgressBar loadingProgressBar;
  public final TextView statusText;
  public final TextView nameText;
  public final CircleImageView flashView;
  public final CircleImageView settingsView;

  /**
   * Reached only from bind, which passes views it has already checked for null. Many parameters
   * share a type, so two ImageView arguments swapped at the call site would still compile but
   * store each view in the other's field; the argument order in bind must match this list exactly.
   */
  private FragmentCaptureBinding(ConstraintLayout rootView, ImageView btnBack, ImageView btnFlash, PreviewView viewFinder, GraphicOverlay overlay, ImageView captureView, TextView tvText, TextView tvObject, TextView tvLive, ImageView btnImageCapture, ImageView btnImageImport, ConstraintLayout inputSelectionLang, ImageView inputFlag, TextView tvInputLang, ImageView dropdownInput, ImageView languageSwap, ConstraintLayout outputSelectionLang, ImageView outputFlag, TextView tvOutputLang, ImageView dropdownOutput, Group viewGroupsCamera, Group viewGroupsObjectDetected, ConstraintLayout loadingLayout, RecyclerView recyclerView, ImageView btnCross, ImageView btnDone, ImageView btnFullMode, ImageView btnCopy, ImageView btnShare, ImageView btnSpeaker, TextView leftPanel, TextView timerText, ProgressBar loadingProgressBar, TextView statusText, TextView nameText, CircleImageView flashView, CircleImageView settingsView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFlash = btnFlash;
    this.viewFinder = viewFinder;
    this.overlay = overlay;
    this.captureView = captureView;
    this.tvText = tvText;
    this.tvObject = tvObject;
    this.tvLive = tvLive;
    this.btnImageCapture = btnImageCapture;
    this.btnImageImport = btnImageImport;
    this.inputSelectionLang = inputSelectionLang;
    this.inputFlag = inputFlag;
    this.tvInputLang = tvInputLang;
    this.dropdownInput = dropdownInput;
    this.languageSwap = languageSwap;
    this.outputSelectionLang = outputSelectionLang;
    this.outputFlag = outputFlag;
    this.tvOutputLang = tvOutputLang;
    this.dropdownOutput = dropdownOutput;
    this.viewGroupsCamera = viewGroupsCamera;
    this.viewGroupsObjectDetected = viewGroupsObjectDetected;
    // Copies the overlay argument rather than a separate view, which makes graphicOverlay and
    // overlay one object.
    this.graphicOverlay = overlay;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.btnCross = btnCross;
    this.btnDone = btnDone;
    this.btnFullMode = btnFullMode;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.btnSpeaker = btnSpeaker;
    this.leftPanel = leftPanel;
    this.timerText = timerText;
    this.loadingProgressBar = loadingProgressBar;
    this.statusText = statusText;
    this.nameText = nameText;
    this.flashView = flashView;
    this.settingsView = settingsView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type bind casts the root to.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. With no parent, the inflater cannot
   * build LayoutParams from the root's layout_ attributes, so the container the root is later
   * added to supplies them.
   */
  public static FragmentCaptureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater.inflate, so the returned view is the inflated root and
   * not the parent, while a non-null parent still shapes the root's LayoutParams. The root is then
   * added by hand only when asked. A null parent with attachToParent true throws a
   * NullPointerException at addView.
   */
  public static FragmentCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_capture, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, but the lookups only search under root, so whether the root
      // is attached does not change their result.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated copy of this layout. Each step writes id before its lookup, so
   * when a lookup fails, id still holds the ID of the view that was missing.
   */
  public static FragmentCaptureBinding bind(View rootView) {
    int id;
    // The only normal exit from this labeled block is the return at its end; every break skips
    // that return and falls through to the error path below it.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the views under rootView and returns null when none has the ID.
      // Its result type is inferred from the variable, so a view of another class under this ID
      // would fail with a ClassCastException on assignment rather than yielding null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.btnFlash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) break missingId;
      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) break missingId;
      id = R.id.overlay;
      // GraphicOverlay is the app's own view type; the layout must declare this ID with that class
      // or a subclass for the assignment to succeed.
      GraphicOverlay overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) break missingId;
      id = R.id.captureView;
      ImageView captureView = ViewBindings.findChildViewById(rootView, id);
      if (captureView == null) break missingId;
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) break missingId;
      id = R.id.tvObject;
      TextView tvObject = ViewBindings.findChildViewById(rootView, id);
      if (tvObject == null) break missingId;
      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) break missingId;
      id = R.id.btnImageCapture;
      ImageView btnImageCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnImageCapture == null) break missingId;
      id = R.id.btnImageImport;
      ImageView btnImageImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImageImport == null) break missingId;
      id = R.id.inputSelectionLang;
      ConstraintLayout inputSelectionLang = ViewBindings.findChildViewById(rootView, id);
      if (inputSelectionLang == null) break missingId;
      id = R.id.inputFlag;
      ImageView inputFlag = ViewBindings.findChildViewById(rootView, id);
      if (inputFlag == null) break missingId;
      id = R.id.tvInputLang;
      TextView tvInputLang = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLang == null) break missingId;
      id = R.id.dropdownInput;
      ImageView dropdownInput = ViewBindings.findChildViewById(rootView, id);
      if (dropdownInput == null) break missingId;
      id = R.id.languageSwap;
      ImageView languageSwap = ViewBindings.findChildViewById(rootView, id);
      if (languageSwap == null) break missingId;
      id = R.id.outputSelectionLang;
      ConstraintLayout outputSelectionLang = ViewBindings.findChildViewById(rootView, id);
      if (outputSelectionLang == null) break missingId;
      id = R.id.outputFlag;
      ImageView outputFlag = ViewBindings.findChildViewById(rootView, id);
      if (outputFlag == null) break missingId;
      id = R.id.tvOutputLang;
      TextView tvOutputLang = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputLang == null) break missingId;
      id = R.id.dropdownOutput;
      ImageView dropdownOutput = ViewBindings.findChildViewById(rootView, id);
      if (dropdownOutput == null) break missingId;
      id = R.id.viewGroupsCamera;
      Group viewGroupsCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupsCamera == null) break missingId;
      id = R.id.viewGroupsObjectDetected;
      Group viewGroupsObjectDetected = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupsObjectDetected == null) break missingId;
      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      id = R.id.btnDone;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) break missingId;
      id = R.id.btnFullMode;
      ImageView btnFullMode = ViewBindings.findChildViewById(rootView, id);
      if (btnFullMode == null) break missingId;
      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) break missingId;
      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) break missingId;
      id = R.id.btnSpeaker;
      ImageView btnSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeaker == null) break missingId;
      id = R.id.leftPanel;
      TextView leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) break missingId;
      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) break missingId;
      id = R.id.loadingProgressBar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) break missingId;
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) break missingId;
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) break missingId;
      id = R.id.flashView;
      CircleImageView flashView = ViewBindings.findChildViewById(rootView, id);
      if (flashView == null) break missingId;
      id = R.id.settingsView;
      CircleImageView settingsView = ViewBindings.findChildViewById(rootView, id);
      if (settingsView == null) break missingId;
      // The cast needs the root itself to be a ConstraintLayout. Any other root class throws a
      // ClassCastException here, and only after every child lookup has passed.
      return new FragmentCaptureBinding((ConstraintLayout) rootView, btnBack, btnFlash, viewFinder, overlay, captureView, tvText, tvObject, tvLive, btnImageCapture, btnImageImport, inputSelectionLang, inputFlag, tvInputLang, dropdownInput, languageSwap, outputSelectionLang, outputFlag, tvOutputLang, dropdownOutput, viewGroupsCamera, viewGroupsObjectDetected, loadingLayout, recyclerView, btnCross, btnDone, btnFullMode, btnCopy, btnShare, btnSpeaker, leftPanel, timerText, loadingProgressBar, statusText, nameText, flashView, settingsView);
    }
    // The label and this local share the name missingId, which Java allows because labels live in
    // a separate namespace. getResourceName returns the full package:type/entry name for id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. For example, if btnBack is found but btnFlash is
    // not, the break leaves id equal to R.id.btnFlash, and the message ends with the resource name
    // of btnFlash even when later views are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
