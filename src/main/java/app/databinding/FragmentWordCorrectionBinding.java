// View binding for res/layout/fragment_word_correction.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

/**
 * Holds the views of one inflated fragment_word_correction layout. bind finds twelve children, and
 * three more fields alias three of them.
 */
public final class FragmentWordCorrectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView btnBack;
  public final EditText queryInput;
  public final TextView resultText;
  public final RecyclerView recyclerView;
  public final ProgressBar progress;
  /**
   * The same TextView as resultText.
   */
  public final TextView translatedResult;
  /**
   * The same EditText as queryInput.
   */
  public final EditText inputText;
  public final NativeAdView nativeAdContainer;
  public final ImageView crossWordToCorrect;
  public final ImageView micInputTextIv;
  /**
   * The same ImageView as btnBack.
   */
  public final ImageView backArrowElvaNia;
  public final ImageView searchBtn;
  public final ImageView copyIv;
  public final ImageView speakerIv;
  public final ImageView shareIv;

  /**
   * Private, so only bind calls it. It takes twelve views and fills fifteen fields, three by
   * repeating an argument.
   */
  private FragmentWordCorrectionBinding(ConstraintLayout rootView, ImageView btnBack, EditText queryInput, TextView resultText, RecyclerView recyclerView, ProgressBar progress, NativeAdView nativeAdContainer, ImageView crossWordToCorrect, ImageView micInputTextIv, ImageView searchBtn, ImageView copyIv, ImageView speakerIv, ImageView shareIv) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.queryInput = queryInput;
    this.resultText = resultText;
    this.recyclerView = recyclerView;
    this.progress = progress;
    this.translatedResult = resultText;
    this.inputText = queryInput;
    this.nativeAdContainer = nativeAdContainer;
    this.crossWordToCorrect = crossWordToCorrect;
    this.micInputTextIv = micInputTextIv;
    this.backArrowElvaNia = btnBack;
    this.searchBtn = searchBtn;
    this.copyIv = copyIv;
    this.speakerIv = speakerIv;
    this.shareIv = shareIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWordCorrectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach; the root is added below only when asked, and a null parent
   * then throws.
   */
  public static FragmentWordCorrectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_word_correction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Twelve lookups in order from btnBack to shareIv, stopping at the first view that is not found.
   * Example: if copyIv is missing, speakerIv and shareIv are never looked up and the message names
   * copyIv.
   */
  public static FragmentWordCorrectionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.queryInput;
      EditText queryInput = ViewBindings.findChildViewById(rootView, id);
      if (queryInput == null) break missingId;
      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) break missingId;
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) break missingId;
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      id = R.id.crossWordToCorrect;
      ImageView crossWordToCorrect = ViewBindings.findChildViewById(rootView, id);
      if (crossWordToCorrect == null) break missingId;
      id = R.id.micInputTextIv;
      ImageView micInputTextIv = ViewBindings.findChildViewById(rootView, id);
      if (micInputTextIv == null) break missingId;
      id = R.id.searchBtn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) break missingId;
      id = R.id.copyIv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) break missingId;
      id = R.id.speakerIv;
      ImageView speakerIv = ViewBindings.findChildViewById(rootView, id);
      if (speakerIv == null) break missingId;
      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) break missingId;
      // Reached only when all twelve views exist; the cast needs the layout root to be a
      // ConstraintLayout.
      return new FragmentWordCorrectionBinding((ConstraintLayout) rootView, btnBack, queryInput, resultText, recyclerView, progress, nativeAdContainer, crossWordToCorrect, micInputTextIv, searchBtn, copyIv, speakerIv, shareIv);
    }
    // id still holds the failed lookup, so the message names the first missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
