// View binding for res/layout/fragment_lanva_ro.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.ads.admob.bannerAd.BannerAdView;
import com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView;

/** Multi-language translation screen (newUI/lanvaRo/LanvaRoFragment). */
public final class FragmentLanvaRoBinding implements ViewBinding {
  /**
   * Root handed out by getRoot, filled by the cast in bind.
   */
  private final ConstraintLayout rootView;
  public final ImageView btnBack;
  public final ConstraintLayout inputSelectionLang;
  public final ImageView imageTwo;
  public final ImageView btnAddLanguage;
  public final RecyclerView groupView;
  public final EditText editText;
  /**
   * Typed EditText despite its name: the constructor points it at editText, so both fields are the
   * same input field.
   */
  public final EditText listView;
  public final ImageView micInputTextIv;
  public final ImageView btnRefresh;
  public final ConstraintLayout btnTranslate;
  /**
   * btnNext and btnConfirm are more names for the btnTranslate ConstraintLayout. A View keeps one
   * OnClickListener, so a listener set through any of the three replaces one set through the
   * others.
   */
  public final ConstraintLayout btnNext;
  public final ConstraintLayout btnConfirm;
  public final NativeAdView nativeAdContainer;
  public final BannerAdView bannerAdContainer;
  /**
   * Binding for the included ad layout, made by YandexAdBinding.bind from the view under the
   * bottomAdUnitYandex id.
   */
  public final YandexAdBinding bottomAdUnitYandex;
  public final TextView titleView;

  /**
   * Fourteen parameters fill seventeen fields. listView, btnNext and btnConfirm get no parameter
   * and are copied from editText and btnTranslate.
   */
  private FragmentLanvaRoBinding(ConstraintLayout rootView, ImageView btnBack, ConstraintLayout inputSelectionLang, ImageView imageTwo, ImageView btnAddLanguage, RecyclerView groupView, EditText editText, ImageView micInputTextIv, ImageView btnRefresh, ConstraintLayout btnTranslate, NativeAdView nativeAdContainer, BannerAdView bannerAdContainer, YandexAdBinding bottomAdUnitYandex, TextView titleView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.inputSelectionLang = inputSelectionLang;
    this.imageTwo = imageTwo;
    this.btnAddLanguage = btnAddLanguage;
    this.groupView = groupView;
    this.editText = editText;
    this.listView = editText;
    this.micInputTextIv = micInputTextIv;
    this.btnRefresh = btnRefresh;
    this.btnTranslate = btnTranslate;
    this.btnNext = btnTranslate;
    this.btnConfirm = btnTranslate;
    this.nativeAdContainer = nativeAdContainer;
    this.bannerAdContainer = bannerAdContainer;
    this.bottomAdUnitYandex = bottomAdUnitYandex;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes give no LayoutParams and the root
   * stays unattached.
   */
  public static FragmentLanvaRoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLanvaRoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root bind expects. Attaching, when asked
    // for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lanva_ro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes thirteen lookups in order and stops at the first one not found. The native, banner and
   * Yandex ad views are all required here: a layout without any one of them makes bind throw
   * instead of leaving that field null.
   */
  public static FragmentLanvaRoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) break missingId;
      id = R.id.inputSelectionLang;
      ConstraintLayout inputSelectionLang = ViewBindings.findChildViewById(rootView, id);
      if (inputSelectionLang == null) break missingId;
      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) break missingId;
      id = R.id.btnAddLanguage;
      ImageView btnAddLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLanguage == null) break missingId;
      id = R.id.groupView;
      RecyclerView groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) break missingId;
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) break missingId;
      id = R.id.micInputTextIv;
      ImageView micInputTextIv = ViewBindings.findChildViewById(rootView, id);
      if (micInputTextIv == null) break missingId;
      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) break missingId;
      id = R.id.btnTranslate;
      // Looked up as a ConstraintLayout, so the clickable translate area is a layout, not a
      // Button.
      ConstraintLayout btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) break missingId;
      id = R.id.nativeAdContainer;
      NativeAdView nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) break missingId;
      id = R.id.bannerAdContainer;
      BannerAdView bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) break missingId;
      id = R.id.bottomAdUnitYandex;
      View bottomAdUnitYandexView = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdUnitYandexView == null) break missingId;
      // The included layout is bound only after its root view passed the null check above.
      YandexAdBinding bottomAdUnitYandex = YandexAdBinding.bind(bottomAdUnitYandexView);
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) break missingId;
      // Reached only when every lookup succeeded. The cast needs the inflated root to be a
      // ConstraintLayout.
      return new FragmentLanvaRoBinding((ConstraintLayout) rootView, btnBack, inputSelectionLang, imageTwo, btnAddLanguage, groupView, editText, micInputTextIv, btnRefresh, btnTranslate, nativeAdContainer, bannerAdContainer, bottomAdUnitYandex, titleView);
    }
    // Example: if bannerAdContainer is absent, id still holds R.id.bannerAdContainer, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
