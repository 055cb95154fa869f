// View binding for res/layout/fragment_history.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

/**
 * Binds the history layout and exposes three of its nine looked-up views a second time, as
 * recentRv, noHistoryLayout and progressBar.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView backArrowHistory;
  public final ImageView favAllBtn;
  public final NativeAdView nativeAdContainer;
  public final LinearLayout options;
  public final ProgressBar pb;
  public final RecyclerView recyclerView;
  public final ImageView removeAllBtn;
  public final ImageView selectAllBtn;
  public final ImageView shareAllBtn;
  public final RecyclerView recentRv;
  public final LinearLayout noHistoryLayout;
  public final ProgressBar progressBar;

  /**
   * Public, with ten parameters; the last three fields are copies of recyclerView, options and pb
   * rather than arguments, so each of those pairs of final fields refers to one view.
   */
  public FragmentHistoryBinding(ConstraintLayout rootView, ImageView backArrowHistory, ImageView favAllBtn, NativeAdView nativeAdContainer, LinearLayout options, ProgressBar pb, RecyclerView recyclerView, ImageView removeAllBtn, ImageView selectAllBtn, ImageView shareAllBtn) {
    this.rootView = rootView;
    this.backArrowHistory = backArrowHistory;
    this.favAllBtn = favAllBtn;
    this.nativeAdContainer = nativeAdContainer;
    this.options = options;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.removeAllBtn = removeAllBtn;
    this.selectAllBtn = selectAllBtn;
    this.shareAllBtn = shareAllBtn;
    this.recentRv = recyclerView;
    this.noHistoryLayout = options;
    this.progressBar = pb;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHistoryBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams, and attachToParent decides the addView below;
    // with true and a null parent it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHistoryBinding bind(View rootView) {
    int id;
    // The lookup order decides which ID the error names. If no_history_options and recent_rv are
    // both absent, id still holds no_history_options when the block is left.
    missingId: {
      id = R.id.back_arrow_history;
      ImageView backArrowHistory = ViewBindings.findChildViewById(rootView, id);
      if (backArrowHistory == null) break missingId;
      id = R.id.favAllBtn;
      ImageView favAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (favAllBtn == null) break missingId;
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      // The view with ID no_history_options is stored in options and is also exposed as
      // noHistoryLayout.
      id = R.id.no_history_options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) break missingId;
      id = R.id.progressBar;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) break missingId;
      id = R.id.recent_rv;
      // The view with ID recent_rv fills both recyclerView and recentRv, and the one with ID
      // progressBar fills both pb and progressBar.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.removeAllBtn;
      ImageView removeAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeAllBtn == null) break missingId;
      id = R.id.selectAllBtn;
      ImageView selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) break missingId;
      id = R.id.shareAllBtn;
      ImageView shareAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareAllBtn == null) break missingId;
      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, backArrowHistory, favAllBtn, nativeAdContainer, options, pb, recyclerView, removeAllBtn, selectAllBtn, shareAllBtn);
    }
    // Turns the first missing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
