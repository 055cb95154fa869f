/*
 * Shows the exit screen: a close button, an exit button, a promotion card whose picture, texts and
 * try button depend on a theme variant, and a banner ad slot. onCreateView inflates the layout and
 * looks up every required view by id, including the children of the included shimmer placeholder.
 * It then builds an ExitBinding or throws a NullPointerException naming the first missing view.
 * onViewCreated reads that binding to wire clicks, fill the card and place or request the banner.
 * State is shared through static fields: the fragment publishes itself in instance, and the banner
 * comes from AdManager's loaded flag and adView.
 */
package com.torrovel.languagetranslate.new_ui.presentation.exit;

import a0.ExitBinding;

import a2.ButtonClickAction;

import aj.ThemeConfig;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import ads.AdListener;

import f7.NativeAdBinding;

import viewbinding.ViewBindings;

import base.BaseFragment;

import c8.ExitAction;

import app.ui.helpers2.ClickTracker;
import o6.DebouncedClickListener;

import common.AppConstants;

import app.util.StringUtils;

import admanager.AdManager;

public final class ExitFragment extends BaseFragment implements AdListener {
    /**
     * Set in onViewCreated to the fragment whose view was created most recently; nothing in this
     * class resets it.
     */
    public static ExitFragment instance;

    /**
     * Built at the end of onCreateView and left null if that method throws; every block in
     * onViewCreated checks it for null before use.
     */
    public ExitBinding binding;
    public AdListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f3.j(inflater, "inflater");
        // Inflated with attachToRoot false, so the returned view is not yet added to container.
        View inflate = inflater.inflate(R.layout.fragment_exit, container, false);
        // i always holds the id of the root-level view being looked up, so the final throw can
        // name the one that came back null. Each found view opens one more nested if.
        int i = R.id.adContainerView;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(R.id.adContainerView, inflate);
        // Breaking out of this labeled block jumps straight to the final throw, which reports i.
        missingView:
        if (frameLayout != null) {
            i = R.id.bannerLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(R.id.bannerLayout, inflate);
            if (constraintLayout != null) {
                i = R.id.btnCross;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.btnCross, inflate);
                if (imageView != null) {
                    i = R.id.btnExit;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(R.id.btnExit, inflate);
                    if (appCompatButton != null) {
                        i = R.id.btnTry;
                        AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(R.id.btnTry, inflate);
                        if (appCompatButton2 != null) {
                            i = R.id.imageTop;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(R.id.imageTop, inflate);
                            if (imageView2 != null) {
                                i = R.id.loadingBannerShimmer;
                                View loadingView = ViewBindings.findChildViewById(R.id.loadingBannerShimmer, inflate);
                                if (loadingView != null) {
                                    // Children of the shimmer placeholder are searched inside
                                    // loadingView, not the whole layout, and childId plays the
                                    // role of i for them. A missing child falls through to the
                                    // throw just after this block, which names childId from
                                    // loadingView's resources.
                                    int childId = R.id.ad_app_icon;
                                    ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(R.id.ad_app_icon, loadingView);
                                    if (imageFilterView != null) {
                                        childId = R.id.ad_attribute;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(R.id.ad_attribute, loadingView);
                                        if (textView != null) {
                                            childId = R.id.ad_body;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(R.id.ad_body, loadingView);
                                            if (textView2 != null) {
                                                childId = R.id.ad_call_to_action;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(R.id.ad_call_to_action, loadingView);
                                                if (textView3 != null) {
                                                    childId = R.id.ad_headline;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(R.id.ad_headline, loadingView);
                                                    if (textView4 != null) {
                                                        childId = R.id.ad_media;
                                                        MediaView mediaView = (MediaView) ViewBindings.findChildViewById(R.id.ad_media, loadingView);
                                                        if (mediaView != null) {
                                                            childId = R.id.call_to_action_bg;
                                                            ImageFilterView imageFilterView2 = (ImageFilterView) ViewBindings.findChildViewById(R.id.call_to_action_bg, loadingView);
                                                            if (imageFilterView2 != null) {
                                                                childId = R.id.container;
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(R.id.container, loadingView);
                                                                if (constraintLayout2 != null) {
                                                                    childId = R.id.shimmerLayout;
                                                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(R.id.shimmerLayout, loadingView);
                                                                    if (shimmerFrameLayout != null) {
                                                                        // The placeholder's root is cast to the Play
                                                                        // services NativeAdView. A loadingBannerShimmer with
                                                                        // another root type fails here with
                                                                        // ClassCastException instead of a missing-view
                                                                        // error.
                                                                        NativeAdBinding nativeAdBinding = new NativeAdBinding((NativeAdView) loadingView, imageFilterView, textView, textView2, textView3, textView4, mediaView, imageFilterView2, constraintLayout2, shimmerFrameLayout);
                                                                        i = R.id.nativeAdContainer;
                                                                        // nativeAdContainer is the app's own NativeAdView
                                                                        // class, hence the full name beside the imported
                                                                        // Play services one.
                                                                        com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView nativeAdView = (com.torrovel.languagetranslate.ads.admob.nativeAd.NativeAdView) ViewBindings.findChildViewById(R.id.nativeAdContainer, inflate);
                                                                        if (nativeAdView != null) {
                                                                            i = R.id.tvOne;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(R.id.tvOne, inflate);
                                                                            if (textView5 != null) {
                                                                                i = R.id.tvTwo;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(R.id.tvTwo, inflate);
                                                                                if (textView6 != null) {
                                                                                    // Reached only when every root view and every
                                                                                    // shimmer child was found. The binding is stored
                                                                                    // before the view is returned so onViewCreated can
                                                                                    // read it.
                                                                                    this.binding = new ExitBinding((ConstraintLayout) inflate, frameLayout, constraintLayout, imageView, appCompatButton, appCompatButton2, imageView2, nativeAdBinding, nativeAdView, textView5, textView6, 2);
                                                                                    return inflate;
                                                                                }
                                                                            }
                                                                        }
                                                                        // a missing view of the fragment layout itself, not of the shimmer
                                                                        break missingView;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Example: if the shimmer has no ad_media child, childId is
                                    // R.id.ad_media and the message ends with that id's resource
                                    // name, even though i still holds R.id.loadingBannerShimmer.
                                    throw new NullPointerException("Missing required view with ID: ".concat(loadingView.getResources().getResourceName(childId)));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvTwo is absent, i was set to R.id.tvTwo just before the failed lookup, the
        // break lands here, and the message names tvTwo. A missing adContainerView comes here
        // directly without the break.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        f3.j(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Published before any other setup, whether or not an activity is attached.
        instance = this;
        FragmentActivity fragmentActivity = getActivity();
        // Back handling and the exit and close buttons are wired only while an activity is
        // attached. Without the binding the back action is still set, but no click listener is.
        if (fragmentActivity != null) {
            final ExitAction exitFragment = new ExitAction(this, 0);
            // The same ExitAction class serves each action of this screen, told apart by its
            // second argument: 0 here for back, 1 for the close button, and 2, 3 or 4 for the try
            // button depending on the variant.
            setOnBackPressed(exitFragment);
            ExitBinding binding = this.binding;
            if (binding != null) {
                AppCompatButton appCompatButton = (AppCompatButton) binding.btnExit;
                f3.i(appCompatButton, "btnExit");
                // The exit button goes through ClickTracker with the activity and the event name
                // tap_to_exit_clicked. Its action is a ButtonClickAction holding this fragment and
                // the activity.
                ClickTracker.trackClick(appCompatButton, fragmentActivity, "tap_to_exit_clicked", 0L, new ButtonClickAction(8, this, fragmentActivity), 4);
                ImageView imageView = (ImageView) binding.btnCross;
                f3.i(imageView, "btnCross");
                // Unlike the exit button, the close button is tracked with no activity and no
                // event name.
                ClickTracker.trackClick(imageView, null, null, 0L, new ExitAction(this, 1), 7);
            }
        }
        FragmentActivity activity = getActivity();
        // The card is filled only when the host is MainActivity, whose theme is queried for the
        // top image.
        if (activity != null && (activity instanceof MainActivity)) {
            ExitBinding binding2 = this.binding;
            if (binding2 != null) {
                // The variant is read on every view creation and picks the card: 1 for capture and
                // translate, 2 for dictionary, 3 for word correction. Any other value leaves the
                // layout's own texts and image and sets no listener on btnTry.
                int variant = ThemeConfig.provider.variant();
                if (variant == 1) {
                    final TypedValue typedValue = new TypedValue();
                    Resources.Theme theme = ((com.torrovel.languagetranslate.activities.main.MainActivity) activity).getTheme();
                    if (theme != null) {
                        // With resolveRefs true, resolveAttribute follows references, so
                        // resourceId ends up as the resource the theme attribute points at.
                        theme.resolveAttribute(R.attr.exit_top_image_one, typedValue, true);
                    }
                    // If the theme is null or lacks the attribute, resourceId keeps TypedValue's
                    // default of 0, and that value is what setImageResource gets.
                    int resourceId = typedValue.resourceId;
                    ((ImageView) binding2.imageTop).setImageResource(resourceId);
                    ((TextView) binding2.tvOne).setText(getString(R.string.capture_and_translate));
                    ((TextView) binding2.tvTwo).setText(getString(R.string.capture_images_and_translate_it_into_any_desired_language));
                    ((AppCompatButton) binding2.btnTry).setText(getString(R.string.try_now));
                    AppCompatButton appCompatButton2 = (AppCompatButton) binding2.btnTry;
                    f3.i(appCompatButton2, "btnTry");
                    final ExitAction exitFragment4 = new ExitAction(this, 2);
                    // Here the try button gets a DebouncedClickListener wrapping ExitAction code
                    // 2, rather than going through ClickTracker like the exit and close buttons.
                    appCompatButton2.setOnClickListener(new DebouncedClickListener(null, 600L, "", exitFragment4));
                } else if (variant != 2) {
                    if (variant == 3) {
                        final TypedValue typedValue2 = new TypedValue();
                        Resources.Theme theme2 = ((com.torrovel.languagetranslate.activities.main.MainActivity) activity).getTheme();
                        if (theme2 != null) {
                            theme2.resolveAttribute(R.attr.exit_top_image_three, typedValue2, true);
                        }
                        int resourceId = typedValue2.resourceId;
                        ((ImageView) binding2.imageTop).setImageResource(resourceId);
                        ((TextView) binding2.tvOne).setText(getString(R.string.word_correction));
                        ((TextView) binding2.tvTwo).setText(getString(R.string.type_in_a_sentence_to_check_its_grammar_and_spellings));
                        ((AppCompatButton) binding2.btnTry).setText(getString(R.string.try_now));
                        AppCompatButton appCompatButton3 = (AppCompatButton) binding2.btnTry;
                        f3.i(appCompatButton3, "btnTry");
                        // Code 4 belongs to the word-correction card.
                        final ExitAction exitFragment5 = new ExitAction(this, 4);
                        appCompatButton3.setOnClickListener(new DebouncedClickListener(null, 600L, "", exitFragment5));
                    }
                } else {
                    final TypedValue typedValue3 = new TypedValue();
                    Resources.Theme theme3 = ((com.torrovel.languagetranslate.activities.main.MainActivity) activity).getTheme();
                    if (theme3 != null) {
                        theme3.resolveAttribute(R.attr.exit_top_image_two, typedValue3, true);
                    }
                    int resourceId = typedValue3.resourceId;
                    ((ImageView) binding2.imageTop).setImageResource(resourceId);
                    ((TextView) binding2.tvOne).setText(getString(R.string.millions_words_dictionary));
                    ((TextView) binding2.tvTwo).setText(getString(R.string.use_dictionary_of_millions_of_words_in_any_language));
                    ((AppCompatButton) binding2.btnTry).setText(getString(R.string.explore_now));
                    AppCompatButton appCompatButton4 = (AppCompatButton) binding2.btnTry;
                    f3.i(appCompatButton4, "btnTry");
                    // Code 3 belongs to the dictionary card, whose button reads explore now
                    // instead of try now.
                    final ExitAction exitFragment6 = new ExitAction(this, 3);
                    appCompatButton4.setOnClickListener(new DebouncedClickListener(null, 600L, "", exitFragment6));
                }
            }
        }
        FragmentActivity activity2 = getActivity();
        // The banner is handled only under MainActivity, which is also the context passed to
        // StringUtils.getString below.
        if (activity2 != null && (activity2 instanceof MainActivity)) {
            ExitBinding binding3 = this.binding;
            if (binding3 != null) {
                // With ads turned off or removed, the banner area is made INVISIBLE rather than
                // GONE, so it still takes its space in the layout.
                if (!AppConstants.adsEnabled || AppConstants.adsRemoved) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) binding3.bannerLayout;
                    f3.i(constraintLayout, "bannerLayout");
                    constraintLayout.setVisibility(View.INVISIBLE);
                } else {
                    // The exit_banner string is read only on this path and is used only by
                    // AdManager.load.
                    String s = StringUtils.getString((com.torrovel.languagetranslate.activities.main.MainActivity) activity2, R.string.exit_banner, "getString(...)");
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ((NativeAdBinding) binding3.loadingBannerShimmer).shimmerLayout;
                    f3.i(shimmerFrameLayout, "shimmerLayout");
                    FrameLayout frameLayout = (FrameLayout) binding3.adContainerView;
                    f3.i(frameLayout, "adContainerView");
                    ViewParent viewParent = null;
                    // AdManager keeps one shared adView. When loaded is set, the shimmer is hidden
                    // and that view is moved into this container.
                    if (AdManager.loaded) {
                        shimmerFrameLayout.setVisibility(View.INVISIBLE);
                        frameLayout.setVisibility(View.VISIBLE);
                        View view2 = AdManager.adView;
                        ViewParent parent = view2 != null ? view2.getParent() : null;
                        // Only a ViewGroup parent is used for removal; any other ViewParent type
                        // leaves viewParent null and skips both removals.
                        if (parent instanceof ViewGroup) {
                            viewParent = parent;
                        }
                        ViewGroup viewGroup = (ViewGroup) viewParent;
                        if (viewGroup != null) {
                            // A view can have only one parent, and addView throws
                            // IllegalStateException otherwise. So the shared adView is first
                            // detached from wherever it was last shown, and that old parent is
                            // then emptied as well.
                            viewGroup.removeView(AdManager.adView);
                        }
                        if (viewGroup != null) {
                            viewGroup.removeAllViews();
                        }
                        // The container is cleared so that adView ends up as its only child.
                        frameLayout.removeAllViews();
                        frameLayout.addView(AdManager.adView);
                    } else {
                        // With no ad loaded yet, the shimmer and container keep their layout
                        // visibility and a load is requested with the exit_banner string. Nothing
                        // in this method places the result.
                        AdManager.load(activity2, s);
                    }
                }
            }
        }
        // The fragment stores itself as the AdListener it implements, after the banner step and
        // once the view exists. The screen is then logged under the name exit.
        this.listener = this;
        logScreenView("exit");
    }
}
