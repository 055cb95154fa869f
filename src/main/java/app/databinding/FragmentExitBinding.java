// View binding for res/layout/fragment_exit.xml, written in the form the view binding compiler generates.
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrovel.languagetranslate.R;
import com.torrovel.languagetranslate.ads.admob.bannerAd.BannerAdView;

/**
 * Binds the exit dialog layout, which has close and exit buttons, an icon, texts and two ad areas,
 * to typed fields. bind finds each required view under the root and passes them to the private
 * constructor. One child, adContainer, is an included layout with its own binding class, so bind
 * finds its root as a plain View and hands it to that class's bind. Any missing required view ends
 * in a NullPointerException naming its ID.
 */
public final class FragmentExitBinding implements ViewBinding {
  private final ConstraintLayout rootView;
  public final ImageView btnCross;
  public final AppCompatButton btnExit;
  /**
   * Holds a nested binding object rather than a view; the views of the included layout are reached
   * through its fields.
   */
  public final YandexAdBinding adContainer;
  /**
   * BannerAdView is the app's own type, so the view under bannerAdContainer must be that class or
   * a subclass for the lookup's assignment to succeed.
   */
  public final BannerAdView bannerAdContainer;
  public final ImageView icon;
  public final TextView title;
  public final TextView description;
  /**
   * Typed as a TextView even though its name says button; the lookup in bind uses TextView too.
   */
  public final TextView btnTry;

  private FragmentExitBinding(ConstraintLayout rootView, ImageView btnCross, AppCompatButton btnExit, YandexAdBinding adContainer, BannerAdView bannerAdContainer, ImageView icon, TextView title, TextView description, TextView btnTry) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.btnExit = btnExit;
    this.adContainer = adContainer;
    this.bannerAdContainer = bannerAdContainer;
    this.icon = icon;
    this.title = title;
    this.description = description;
    this.btnTry = btnTry;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentExitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false so the inflated root is returned, then the root is
   * added to parent only when asked. A null parent with attachToParent true throws a
   * NullPointerException.
   */
  public static FragmentExitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentExitBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) break missingId;
      id = R.id.btnExit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) break missingId;
      id = R.id.adContainer;
      // Typed as plain View because the included layout's root is bound by its own class; only its
      // presence is checked here.
      View adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) break missingId;
      // No null check follows, because the nested bind receives a view that was just checked to be
      // non-null.
      YandexAdBinding adContainer = YandexAdBinding.bind(adContainerView);
      id = R.id.bannerAdContainer;
      BannerAdView bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) break missingId;
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break missingId;
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) break missingId;
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) break missingId;
      id = R.id.btnTry;
      TextView btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) break missingId;
      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after every
      // lookup, including the nested bind, has run.
      return new FragmentExitBinding((ConstraintLayout) rootView, btnCross, btnExit, adContainer, bannerAdContainer, icon, title, description, btnTry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing ID; id was set just before the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
