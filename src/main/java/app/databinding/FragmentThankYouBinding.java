// View binding for res/layout/fragment_thank_you.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;

/**
 * Holds the root of one inflated fragment_thank_you layout and a single ViewStub.
 */
public final class FragmentThankYouBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  /**
   * The stub registered as R.id.adContainerNative. The field holds the stub itself, not whatever
   * it inflates.
   */
  public final ViewStub stub;

  /**
   * Public and without null checks; bind passes only a found stub.
   */
  public FragmentThankYouBinding(ConstraintLayout rootView, ViewStub stub) {
    this.rootView = rootView;
    this.stub = stub;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentThankYouBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches by hand only when attachToParent is true, which then needs a non-null parent.
   */
  public static FragmentThankYouBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Single lookup: if adContainerNative is absent, the exception names it; otherwise the root is
   * cast to ConstraintLayout.
   */
  public static FragmentThankYouBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adContainerNative;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) break missingId;
      return new FragmentThankYouBinding((ConstraintLayout) rootView, stub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
