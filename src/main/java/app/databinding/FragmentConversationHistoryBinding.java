// View binding for res/layout/fragment_conversation_history.xml, written in the form the view binding compiler generates.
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
 * Binds the conversation history layout to typed fields. bind looks up eight views and passes them
 * to the private constructor, which fills twelve public fields. The four extra fields are second
 * names for views already held: recentConversationRv is rvHistory, and inputLanguageName,
 * outputLanguageName and outputSelectionLang are selectAllBtn, shareAllBtn and removeAllBtn. Any
 * missing required view stops bind with a NullPointerException naming its ID.
 */
public final class FragmentConversationHistoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView backArrowHistoryConversation;
  public final ImageView selectAllBtn;
  public final ImageView shareAllBtn;
  public final ImageView removeAllBtn;
  public final ProgressBar progressBar;
  public final RecyclerView rvHistory;
  /**
   * NativeAdView is the app's own ad container type, so the layout must declare nativeAdContainer
   * with that class or a subclass for the lookup's assignment to succeed.
   */
  public final NativeAdView nativeAdContainer;
  /**
   * Has no lookup of its own; it holds the same RecyclerView as rvHistory, so an adapter set
   * through either field is the one both report.
   */
  public final RecyclerView recentConversationRv;
  public final LinearLayout noHistoryLayout;
  /**
   * This field and the two after it have no IDs of their own; each one is the button in the same
   * position among selectAllBtn, shareAllBtn and removeAllBtn.
   */
  public final ImageView inputLanguageName;
  public final ImageView outputLanguageName;
  public final ImageView outputSelectionLang;

  /**
   * Takes only the eight views that bind found; the remaining public fields are filled below from
   * these same arguments.
   */
  private FragmentConversationHistoryBinding(ConstraintLayout rootView, ImageView backArrowHistoryConversation, ImageView selectAllBtn, ImageView shareAllBtn, ImageView removeAllBtn, ProgressBar progressBar, RecyclerView rvHistory, NativeAdView nativeAdContainer, LinearLayout noHistoryLayout) {
    this.rootView = rootView;
    this.backArrowHistoryConversation = backArrowHistoryConversation;
    this.selectAllBtn = selectAllBtn;
    this.shareAllBtn = shareAllBtn;
    this.removeAllBtn = removeAllBtn;
    this.progressBar = progressBar;
    this.rvHistory = rvHistory;
    this.nativeAdContainer = nativeAdContainer;
    // Makes recentConversationRv and rvHistory one object.
    this.recentConversationRv = rvHistory;
    this.noHistoryLayout = noHistoryLayout;
    // Stores selectAllBtn under a second name; a listener set through inputLanguageName replaces
    // one set through selectAllBtn.
    this.inputLanguageName = selectAllBtn;
    this.outputLanguageName = shareAllBtn;
    this.outputSelectionLang = removeAllBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentConversationHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand, so the returned root is the
   * inflated view and not the parent. A null parent with attachToParent true throws a
   * NullPointerException.
   */
  public static FragmentConversationHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conversation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is written before each lookup, so the error path below can name the view that was missing.
   */
  public static FragmentConversationHistoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.backArrowHistoryConversation;
      ImageView backArrowHistoryConversation = ViewBindings.findChildViewById(rootView, id);
      if (backArrowHistoryConversation == null) break missingId;
      id = R.id.selectAllBtn;
      ImageView selectAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectAllBtn == null) break missingId;
      id = R.id.shareAllBtn;
      ImageView shareAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareAllBtn == null) break missingId;
      id = R.id.removeAllBtn;
      ImageView removeAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeAllBtn == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) break missingId;
      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) break missingId;
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      id = R.id.noHistoryLayout;
      LinearLayout noHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (noHistoryLayout == null) break missingId;
      // The root must be a ConstraintLayout, or this cast throws a ClassCastException once all
      // eight lookups have passed.
      return new FragmentConversationHistoryBinding((ConstraintLayout) rootView, backArrowHistoryConversation, selectAllBtn, shareAllBtn, removeAllBtn, progressBar, rvHistory, nativeAdContainer, noHistoryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
