// View binding for res/layout/fragment_contrast.xml, written in the form the view binding compiler generates.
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
 * Binds the contrast screen's layout, which has a back button, a no-internet message and a list,
 * to typed fields. The inflate overloads build the tree and pass its root to bind. bind requires
 * all three children and throws a NullPointerException naming the first missing ID.
 */
public final class FragmentContrastBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView btnBack;
  public final TextView tvNoInternetAvailable;
  public final RecyclerView rvContrast;

  private FragmentContrastBinding(ConstraintLayout rootView, ImageView btnBack, TextView tvNoInternetAvailable, RecyclerView rvContrast) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvNoInternetAvailable = tvNoInternetAvailable;
    this.rvContrast = rvContrast;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentContrastBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false, so the value returned is the inflated
   * root and never the parent. A null parent with attachToParent true throws a
   * NullPointerException at addView.
   */
  public static FragmentContrastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contrast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so after a break, id names the view that could not be found.
   */
  public static FragmentContrastBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.tvNoInternetAvailable;
      TextView tvNoInternetAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternetAvailable == null) break missingId;
      id = R.id.rvContrast;
      RecyclerView rvContrast = ViewBindings.findChildViewById(rootView, id);
      if (rvContrast == null) break missingId;
      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException after
      // the three lookups have succeeded.
      return new FragmentContrastBinding((ConstraintLayout) rootView, btnBack, tvNoInternetAvailable, rvContrast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing ID, in the package:type/entry form that getResourceName
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
