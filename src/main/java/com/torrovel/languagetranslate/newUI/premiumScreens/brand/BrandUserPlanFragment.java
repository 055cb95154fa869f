/*
 * Shows a premium plan screen with an annual card and a monthly card, fills their prices from
 * BillingHelper product lookups, and wires taps to purchase, close, continue-with-ads and
 * plan-switch actions. onCreateView looks up every required child view, builds the binding, and
 * reads the fromSplash and screen_name arguments. It then either navigates straight home or makes
 * the premium root visible. onViewCreated runs next: it fills prices, sets the monthly card as the
 * default highlight, registers click and back handlers, and posts a delayed runnable. onResume and
 * onDestroyView flip the static MainActivity.premiumScreenClosed flag, and onResume also starts a
 * price-loading coroutine each time the screen returns.
 */
package com.torrovel.languagetranslate.newUI.premiumScreens.brand;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsNames;

import base.BaseFragment;

import billing.BillingHelper;

import brandplan.DelayedShowRunnable;
import brandplan.PlanSelectAction;
import brandplan.PriceCallback;
import brandplan.PriceLoadCoroutine;
import brandplan.ToggleAction;

import callbacks.ServiceClickCallback;

import app.ui.helpers2.ClickTracker;

import com.applovin.impl.mediation.debugger.ui.a.g_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.R;
import com.funsol.iap.billing.model.ProductPriceInfo;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.google.android.libraries.vision.visionkit.pipeline.f3;
import com.google.android.material.card.MaterialCardView;

import common.AppConstants;

import kotlinx.coroutines.Dispatchers;


import dialogactions.DismissAction;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import navhelper.Navigation;

import purchase.PurchaseAction;

import viewbinding.ViewBindings;

import windowstyle.WindowStyler;
import app.databinding.BrandUserPlanBinding;
import app.databinding.DialogPremiumOfferBinding;

/**
 * Fragment for the premium plan screen. Its three instance fields are filled in onCreateView and
 * then read by the other methods and by the helper actions handed this instance. The static
 * helpers take the fragment as an explicit parameter rather than using this, so action objects
 * built elsewhere can call them with the instance they hold.
 */
public final class BrandUserPlanFragment extends BaseFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set once in onCreateView and read everywhere else. Every method checks it for null before
     * use and ends in the f3.N("binding") / throw null path when it is missing, so no method here
     * may run before onCreateView has assigned it.
     */
    public BrandUserPlanBinding binding;
    /**
     * Copied from the "fromSplash" argument in onCreateView, defaulting to false when the argument
     * or the whole bundle is absent. navigateBackOrHome reads it to choose between going to the
     * home destination and popping the back stack.
     */
    public boolean fromSplash;
    /**
     * Starts as an empty string but is overwritten in onCreateView. The new value is the
     * "screen_name" argument, "settings" when a bundle exists without that key, or null when there
     * are no arguments at all. It is the prefix of every analytics event name built here, e.g.
     * "settings" + "_purchase_now_clicked".
     */
    public String screenName = "";

    /**
     * Swaps the card backgrounds so exactly one plan looks chosen. Index 0 gives the annual card
     * the stroke background and the monthly card the unselected one; index 1 does the reverse. Any
     * other index, e.g. 2 or -1, returns at once and leaves both cards unchanged. The same
     * 0-for-annual, 1-for-monthly numbering is passed to the PlanSelectAction handlers in
     * onViewCreated.
     */
    public static final void highlightSelectedPlan(BrandUserPlanFragment brandUserPlanFragment, int i) {
        // Index 0 skips this block and falls through to the annual highlight at the bottom of the
        // method; only index 1 reaches the monthly branch below.
        if (i != 0) {
            if (i != 1) {
                return;
            }
            // The binding is re-read from the fragment before each card is changed, and each read
            // has its own null check, so the first card can be updated even when the second read
            // fails.
            BrandUserPlanBinding brandUserPlanBinding = brandUserPlanFragment.binding;
            if (brandUserPlanBinding != null) {
                // Monthly selected: the stroke background marks the monthly card and the
                // unselected background goes on the annual card. This matches the initial state
                // set in onViewCreated.
                brandUserPlanBinding.monthlyPlan.setBackgroundResource(R.drawable.new_ui_card_stroke_bg);
                BrandUserPlanBinding brandUserPlanBinding2 = brandUserPlanFragment.binding;
                if (brandUserPlanBinding2 != null) {
                    brandUserPlanBinding2.annualPlan.setBackgroundResource(R.drawable.new_premium_unselected_bg);
                    return;
                } else {
                    f3.N("binding");
                    throw null;
                }
            }
            f3.N("binding");
            throw null;
        }
        // Index 0 path: the annual card gets the stroke background, and the monthly card is reset
        // so two cards never show the stroke together.
        BrandUserPlanBinding brandUserPlanBinding3 = brandUserPlanFragment.binding;
        if (brandUserPlanBinding3 != null) {
            brandUserPlanBinding3.monthlyPlan.setBackgroundResource(R.drawable.new_premium_unselected_bg);
            BrandUserPlanBinding brandUserPlanBinding4 = brandUserPlanFragment.binding;
            if (brandUserPlanBinding4 != null) {
                brandUserPlanBinding4.annualPlan.setBackgroundResource(R.drawable.new_ui_card_stroke_bg);
                return;
            } else {
                f3.N("binding");
                throw null;
            }
        }
        f3.N("binding");
        throw null;
    }

    /**
     * Leaves the plan screen, but only while this fragment is the current back stack destination.
     * That guard keeps a late or repeated call, such as a back press after navigation has already
     * started, from popping or navigating a second time from some other screen.
     */
    public final void navigateBackOrHome() {
        NavBackStackEntry currentBackStackEntry;
        NavController navController2 = Navigation.findNavController(this);
        // All three conditions must hold. A missing NavController, an empty back stack, or a
        // current destination other than brandUserPlanFragment makes the method do nothing. The
        // null check and the assignment happen inside the condition, so currentBackStackEntry is
        // only read once it is known to be non-null.
        if (navController2 != null && (currentBackStackEntry = navController2.getCurrentBackStackEntry()) != null && currentBackStackEntry.getDestination().getId() == R.id.brandUserPlanFragment) {
            // When the screen was opened from the splash flow there is no earlier screen worth
            // returning to, so the user is sent forward to the home destination instead of
            // popping.
            if (this.fromSplash) {
                NavController navController3 = Navigation.findNavController(this);
                if (navController3 != null) {
                    // Navigates without arguments or NavOptions, so this fragment stays on the
                    // back stack below home in this path, unlike the skip path in onCreateView.
                    navController3.navigate(R.id.homeFragment2, null, null);
                    return;
                }
                return;
            }
            // Normal entry: popping returns to whichever destination opened the plan screen.
            NavController navController4 = Navigation.findNavController(this);
            if (navController4 != null) {
                navController4.popBackStack();
            }
        }
    }

    /**
     * Builds and shows a modal offer dialog over the given activity with a close button and a buy
     * button. It stops the premium button shimmer first, so the animation behind the dialog halts
     * while the offer is up. Both buttons report analytics events prefixed with screenName, and
     * the dialog dismiss listener is attached last, after the dialog is on screen.
     */
    public static final void showPurchaseDialog(BrandUserPlanFragment brandUserPlanFragment, MainActivity mainActivity) {
        String str;
        // The fragment's binding must exist because its shimmer is touched before anything else; a
        // null binding falls through to the throw path at the end of the method.
        BrandUserPlanBinding brandUserPlanBinding = brandUserPlanFragment.binding;
        if (brandUserPlanBinding != null) {
            brandUserPlanBinding.premiumButtonShimmer.stopShimmer();
            // The dialog layout is inflated with the fragment's own inflater, with no parent, and
            // has its own binding, separate from the screen binding.
            DialogPremiumOfferBinding inflate = DialogPremiumOfferBinding.inflate(brandUserPlanFragment.getLayoutInflater());
            Dialog dialog = new Dialog(mainActivity);
            // Whatever layoutVariant holds, the dialog receives the inflated root as its content
            // view.
            switch (inflate.layoutVariant) {
                case 1:
                    dialog.setContentView((ConstraintLayout) inflate.root);
                    break;
                default:
                    dialog.setContentView((ConstraintLayout) inflate.root);
                    break;
            }
            // Cancelable, so back presses and outside taps can also close the dialog, and those
            // closes go through the same dismiss listener set at the end.
            dialog.setCancelable(true);
            // getWindow can return null, so the styling and sizing calls below are each skipped
            // rather than failing when there is no window.
            Window window = dialog.getWindow();
            if (window != null) {
                WindowStyler.apply(0, window);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                // The window is sized before show so the dialog opens at its final size.
                window2.setLayout(-1, -2);
            }
            dialog.show();
            ((TextView) inflate.tvPlanOne).setSelected(true);
            ((TextView) inflate.tvPlanTwo).setSelected(true);
            // Final local that receives the primary product price just below.
            final TextView textView = (TextView) inflate.tvPrice;
            // A new BillingHelper is created for this lookup; the price comes from whatever the
            // helper reports at call time, so a price that has not loaded yet shows as missing.
            BillingHelper billingHelper = new BillingHelper(mainActivity);
            boolean z = AppConstants.billingFlag;
            // When the helper has no primary product info, str stays null. TextView.setText(null)
            // shows empty text, so the dialog still opens, just without a price.
            ProductPriceInfo primaryProductInfo = billingHelper.getPrimaryProductInfo();
            if (primaryProductInfo != null) {
                str = primaryProductInfo.getPrice();
            } else {
                str = null;
            }
            textView.setText(str);
            // Close button: the click is recorded under screenName + "_premium_cross_btn_clicked"
            // and runs a DismissAction built around this dialog.
            ImageView crossBtn = (ImageView) inflate.crossBtn;
            f3.i(crossBtn, "crossBtn");
            // The DismissAction holds the dialog instance, so the close only affects this dialog,
            // not the plan screen underneath.
            ClickTracker.trackClick(crossBtn, mainActivity, AnalyticsNames.buildEventName(brandUserPlanFragment.screenName, "_premium_cross_btn_clicked"), 0L, new DismissAction(dialog, 11), 4);
            // Buy button: the event name ends in "_purchase_now_clicked", the same suffix the
            // screen's own premium button uses, so both purchase entry points report under one
            // name per screen.
            AppCompatButton btnBuyNow = (AppCompatButton) inflate.btnBuyNow;
            f3.i(btnBuyNow, "btnBuyNow");
            // This PurchaseAction gets the fragment, the activity and the dialog, while the one in
            // onViewCreated gets the activity, binding and fragment, so the two purchase paths are
            // built with different inputs.
            ClickTracker.trackClick(btnBuyNow, mainActivity, AnalyticsNames.buildEventName(brandUserPlanFragment.screenName, "_purchase_now_clicked"), 0L, new PurchaseAction(brandUserPlanFragment, mainActivity, dialog, 18), 4);
            // Set after show and after the buttons are wired. Any close goes through this
            // listener, whether by the cross, back, an outside tap or a purchase path that
            // dismisses the dialog.
            dialog.setOnDismissListener(new g_2(brandUserPlanFragment, 9));
            return;
        }
        // Reached only when the fragment binding was null on entry; no dialog has been created at
        // that point.
        f3.N("binding");
        throw null;
    }

    /**
     * Inflates the plan layout, checks that every listed child view exists, builds the binding,
     * and decides between skipping the screen and showing it. The lookups are nested so that the
     * first missing view stops the chain, and the method then throws with that view's resource
     * name.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        f3.j(layoutInflater, "inflater");
        // Inflated with no parent and without attaching; the fragment framework attaches the
        // returned root later.
        View inflate = layoutInflater.inflate(R.layout.fragment_brand_user_plan, null, false);
        // i always holds the id of the view being looked up at that moment. When a lookup returns
        // null, control drops out of every nested if to the final throw, which turns i into a
        // readable name. For example, a layout without monthlyPlan gives "Missing required view
        // with ID: " followed by monthlyPlan's resource name.
        int i = R.id.annualPlan;
        // The annual card is the first required view; its absence ends the method before any other
        // lookup.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(R.id.annualPlan, inflate);
        if (constraintLayout != null) {
            i = R.id.annualPlanDes;
            TextView textView = (TextView) ViewBindings.findChildViewById(R.id.annualPlanDes, inflate);
            if (textView != null) {
                i = R.id.annualPlanTv;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(R.id.annualPlanTv, inflate);
                if (textView2 != null) {
                    i = R.id.basic;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(R.id.basic, inflate);
                    if (textView3 != null) {
                        i = R.id.continue_with_ads;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(R.id.continue_with_ads, inflate);
                        if (textView4 != null) {
                            i = R.id.crossBtn;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.crossBtn, inflate);
                            if (imageView != null) {
                                i = R.id.f1;
                                // The f1 to f4 groups, each with Given, Icon, NotGiven and text
                                // children, are all required by this check even though only some
                                // of the found views are passed to the binding below.
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(R.id.f1, inflate);
                                if (constraintLayout2 != null) {
                                    i = R.id.f1Given;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(R.id.f1Given, inflate);
                                    if (imageView2 != null) {
                                        i = R.id.f1Icon;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(R.id.f1Icon, inflate);
                                        if (imageView3 != null) {
                                            i = R.id.f1NotGiven;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(R.id.f1NotGiven, inflate);
                                            if (imageView4 != null) {
                                                i = R.id.f1text;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(R.id.f1text, inflate);
                                                if (textView5 != null) {
                                                    i = R.id.f2;
                                                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(R.id.f2, inflate);
                                                    if (constraintLayout3 != null) {
                                                        i = R.id.f2Given;
                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(R.id.f2Given, inflate);
                                                        if (imageView5 != null) {
                                                            i = R.id.f2Icon;
                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(R.id.f2Icon, inflate);
                                                            if (imageView6 != null) {
                                                                i = R.id.f2NotGiven;
                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(R.id.f2NotGiven, inflate);
                                                                if (imageView7 != null) {
                                                                    i = R.id.f2text;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(R.id.f2text, inflate);
                                                                    if (textView6 != null) {
                                                                        i = R.id.f3;
                                                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(R.id.f3, inflate);
                                                                        if (constraintLayout4 != null) {
                                                                            i = R.id.f3Given;
                                                                            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(R.id.f3Given, inflate);
                                                                            if (imageView8 != null) {
                                                                                i = R.id.f3Icon;
                                                                                ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(R.id.f3Icon, inflate);
                                                                                if (imageView9 != null) {
                                                                                    i = R.id.f3NotGiven;
                                                                                    ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(R.id.f3NotGiven, inflate);
                                                                                    if (imageView10 != null) {
                                                                                        i = R.id.f3text;
                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(R.id.f3text, inflate);
                                                                                        if (textView7 != null) {
                                                                                            i = R.id.f4;
                                                                                            ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(R.id.f4, inflate);
                                                                                            if (constraintLayout5 != null) {
                                                                                                i = R.id.f4Given;
                                                                                                ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(R.id.f4Given, inflate);
                                                                                                if (imageView11 != null) {
                                                                                                    i = R.id.f4Icon;
                                                                                                    ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(R.id.f4Icon, inflate);
                                                                                                    if (imageView12 != null) {
                                                                                                        i = R.id.f4NotGiven;
                                                                                                        ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(R.id.f4NotGiven, inflate);
                                                                                                        if (imageView13 != null) {
                                                                                                            i = R.id.f4text;
                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(R.id.f4text, inflate);
                                                                                                            if (textView8 != null) {
                                                                                                                i = R.id.features_headings;
                                                                                                                ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(R.id.features_headings, inflate);
                                                                                                                if (constraintLayout6 != null) {
                                                                                                                    i = R.id.horizontalGuideLine;
                                                                                                                    // A Guideline is still a View in the hierarchy, so
                                                                                                                    // it is found by id like any other child and must
                                                                                                                    // exist in the layout.
                                                                                                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(R.id.horizontalGuideLine, inflate);
                                                                                                                    if (guideline != null) {
                                                                                                                        i = R.id.ivDiamondBottom;
                                                                                                                        ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(R.id.ivDiamondBottom, inflate);
                                                                                                                        if (imageView14 != null) {
                                                                                                                            i = R.id.ivDiamondTop;
                                                                                                                            ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(R.id.ivDiamondTop, inflate);
                                                                                                                            if (imageView15 != null) {
                                                                                                                                i = R.id.line;
                                                                                                                                // Looked up as a plain View since no
                                                                                                                                // subtype-specific calls are made on it; it is then
                                                                                                                                // passed into the binding.
                                                                                                                                View findChildViewById = ViewBindings.findChildViewById(R.id.line, inflate);
                                                                                                                                if (findChildViewById != null) {
                                                                                                                                    i = R.id.lineOne;
                                                                                                                                    View findChildViewById2 = ViewBindings.findChildViewById(R.id.lineOne, inflate);
                                                                                                                                    if (findChildViewById2 != null) {
                                                                                                                                        i = R.id.linearLayout;
                                                                                                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(R.id.linearLayout, inflate);
                                                                                                                                        if (linearLayout != null) {
                                                                                                                                            i = R.id.linearLayout3;
                                                                                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(R.id.linearLayout3, inflate);
                                                                                                                                            if (linearLayout2 != null) {
                                                                                                                                                i = R.id.linearLayout4;
                                                                                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(R.id.linearLayout4, inflate);
                                                                                                                                                if (linearLayout3 != null) {
                                                                                                                                                    i = R.id.linearLayout5;
                                                                                                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(R.id.linearLayout5, inflate);
                                                                                                                                                    if (linearLayout4 != null) {
                                                                                                                                                        i = R.id.monthlyPlan;
                                                                                                                                                        // The monthly card is required here; later code sets
                                                                                                                                                        // it selected and changes its background, so it is
                                                                                                                                                        // never null once the binding exists.
                                                                                                                                                        ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(R.id.monthlyPlan, inflate);
                                                                                                                                                        if (constraintLayout7 != null) {
                                                                                                                                                            i = R.id.monthlyPlanDes;
                                                                                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(R.id.monthlyPlanDes, inflate);
                                                                                                                                                            if (textView9 != null) {
                                                                                                                                                                i = R.id.monthlyPlanTv;
                                                                                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(R.id.monthlyPlanTv, inflate);
                                                                                                                                                                if (textView10 != null) {
                                                                                                                                                                    i = R.id.planActions;
                                                                                                                                                                    ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(R.id.planActions, inflate);
                                                                                                                                                                    if (constraintLayout8 != null) {
                                                                                                                                                                        i = R.id.premiumButton;
                                                                                                                                                                        // The premium button and its surrounding shimmer are
                                                                                                                                                                        // both required: the shimmer is stopped by
                                                                                                                                                                        // showPurchaseDialog and the button gets the
                                                                                                                                                                        // purchase click handler.
                                                                                                                                                                        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(R.id.premiumButton, inflate);
                                                                                                                                                                        if (appCompatButton != null) {
                                                                                                                                                                            i = R.id.premiumButtonShimmer;
                                                                                                                                                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(R.id.premiumButtonShimmer, inflate);
                                                                                                                                                                            if (shimmerFrameLayout != null) {
                                                                                                                                                                                i = R.id.premium_features_layout;
                                                                                                                                                                                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(R.id.premium_features_layout, inflate);
                                                                                                                                                                                if (materialCardView != null) {
                                                                                                                                                                                    // The inflated root itself is cast to
                                                                                                                                                                                    // ConstraintLayout. There is no lookup or null check
                                                                                                                                                                                    // for it, so a different root type in the layout
                                                                                                                                                                                    // would fail with a ClassCastException here instead
                                                                                                                                                                                    // of the missing-view error.
                                                                                                                                                                                    ConstraintLayout constraintLayout9 = (ConstraintLayout) inflate;
                                                                                                                                                                                    i = R.id.sub_text;
                                                                                                                                                                                    // The lookups continue after the root cast, so i is
                                                                                                                                                                                    // updated again and a missing sub_text still yields
                                                                                                                                                                                    // the named error.
                                                                                                                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(R.id.sub_text, inflate);
                                                                                                                                                                                    if (textView11 != null) {
                                                                                                                                                                                        i = R.id.tv1;
                                                                                                                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(R.id.tv1, inflate);
                                                                                                                                                                                        if (textView12 != null) {
                                                                                                                                                                                            i = R.id.tv2;
                                                                                                                                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(R.id.tv2, inflate);
                                                                                                                                                                                            if (textView13 != null) {
                                                                                                                                                                                                i = R.id.tv3;
                                                                                                                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(R.id.tv3, inflate);
                                                                                                                                                                                                if (textView14 != null) {
                                                                                                                                                                                                    i = R.id.tvAnnually;
                                                                                                                                                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(R.id.tvAnnually, inflate);
                                                                                                                                                                                                    if (textView15 != null) {
                                                                                                                                                                                                        i = R.id.tvMonthlyOffer;
                                                                                                                                                                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(R.id.tvMonthlyOffer, inflate);
                                                                                                                                                                                                        if (textView16 != null) {
                                                                                                                                                                                                            i = R.id.tvMonthlyOlder;
                                                                                                                                                                                                            TextView textView17 = (TextView) ViewBindings.findChildViewById(R.id.tvMonthlyOlder, inflate);
                                                                                                                                                                                                            if (textView17 != null) {
                                                                                                                                                                                                                i = R.id.tvSave;
                                                                                                                                                                                                                // tvSave is the last required view; reaching the
                                                                                                                                                                                                                // block below means every lookup in the chain
                                                                                                                                                                                                                // succeeded.
                                                                                                                                                                                                                TextView textView18 = (TextView) ViewBindings.findChildViewById(R.id.tvSave, inflate);
                                                                                                                                                                                                                if (textView18 != null) {
                                                                                                                                                                                                                    // The binding receives the root in two argument
                                                                                                                                                                                                                    // positions plus a subset of the found views. The
                                                                                                                                                                                                                    // root is stored at least as root and
                                                                                                                                                                                                                    // premiumRootView, which are both read later in this
                                                                                                                                                                                                                    // method.
                                                                                                                                                                                                                    BrandUserPlanBinding brandUserPlanBinding = new BrandUserPlanBinding(constraintLayout9, constraintLayout, textView4, imageView, findChildViewById, findChildViewById2, constraintLayout7, appCompatButton, shimmerFrameLayout, constraintLayout9, textView15, textView16, textView17, textView18);
                                                                                                                                                                                                                    // Assigned before anything else reads the field,
                                                                                                                                                                                                                    // which is what lets the later null checks in this
                                                                                                                                                                                                                    // and other methods pass.
                                                                                                                                                                                                                    this.binding = brandUserPlanBinding;
                                                                                                                                                                                                                    Bundle arguments = getArguments();
                                                                                                                                                                                                                    // A missing bundle and a bundle without the key both
                                                                                                                                                                                                                    // give false.
                                                                                                                                                                                                                    this.fromSplash = arguments != null ? arguments.getBoolean("fromSplash", false) : false;
                                                                                                                                                                                                                    Bundle arguments2 = getArguments();
                                                                                                                                                                                                                    // getString with a default only applies when a
                                                                                                                                                                                                                    // bundle exists, so screenName ends up as the passed
                                                                                                                                                                                                                    // name, "settings", or null when no arguments were
                                                                                                                                                                                                                    // given.
                                                                                                                                                                                                                    this.screenName = arguments2 != null ? arguments2.getString("screen_name", "settings") : null;
                                                                                                                                                                                                                    BrandUserPlanBinding brandUserPlanBinding2 = this.binding;
                                                                                                                                                                                                                    if (brandUserPlanBinding2 == null) {
                                                                                                                                                                                                                        f3.N("binding");
                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                    } else {
                                                                                                                                                                                                                        // Marks the monthly card as selected from the start,
                                                                                                                                                                                                                        // in line with the monthly-first highlight that
                                                                                                                                                                                                                        // onViewCreated applies.
                                                                                                                                                                                                                        brandUserPlanBinding2.monthlyPlan.setSelected(true);
                                                                                                                                                                                                                        // When the global skip flag is on, the screen never
                                                                                                                                                                                                                        // becomes visible. It goes straight to home, and the
                                                                                                                                                                                                                        // root is still returned so the fragment can finish
                                                                                                                                                                                                                        // creating its view.
                                                                                                                                                                                                                        if (AppConstants.skipPremiumScreen) {
                                                                                                                                                                                                                            NavController findNavController = Navigation.findNavController(this);
                                                                                                                                                                                                                            if (findNavController != null) {
                                                                                                                                                                                                                                // The NavOptions here carry brandUserPlanFragment's
                                                                                                                                                                                                                                // id with flags set, unlike the plain home
                                                                                                                                                                                                                                // navigation in navigateBackOrHome, so this path is
                                                                                                                                                                                                                                // configured with respect to the plan fragment's
                                                                                                                                                                                                                                // back stack entry. findNavController may return
                                                                                                                                                                                                                                // null, in which case nothing navigates and the
                                                                                                                                                                                                                                // screen stays as inflated.
                                                                                                                                                                                                                                findNavController.navigate(R.id.homeFragment2, null, new NavOptions(false, false, R.id.brandUserPlanFragment, true, false, -1, -1, -1, -1));
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            BrandUserPlanBinding brandUserPlanBinding3 = this.binding;
                                                                                                                                                                                                                            if (brandUserPlanBinding3 != null) {
                                                                                                                                                                                                                                // The binding's premiumRootView is the inflated
                                                                                                                                                                                                                                // root, so this visibility change applies to the
                                                                                                                                                                                                                                // whole screen.
                                                                                                                                                                                                                                View view = brandUserPlanBinding3.premiumRootView;
                                                                                                                                                                                                                                f3.i(view, "premiumRootView");
                                                                                                                                                                                                                                // The root is made visible only on
                                                                                                                                                                                                                                // the normal path, so in the skip path the root
                                                                                                                                                                                                                                // keeps whatever visibility the layout gives it.
                                                                                                                                                                                                                                view.setVisibility(View.VISIBLE);
                                                                                                                                                                                                                            } else {
                                                                                                                                                                                                                                f3.N("binding");
                                                                                                                                                                                                                                throw null;
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        BrandUserPlanBinding brandUserPlanBinding4 = this.binding;
                                                                                                                                                                                                                        if (brandUserPlanBinding4 != null) {
                                                                                                                                                                                                                            // The returned view is the same root the binding
                                                                                                                                                                                                                            // holds, as onCreateView must return the fragment's
                                                                                                                                                                                                                            // view hierarchy.
                                                                                                                                                                                                                            ConstraintLayout root = brandUserPlanBinding4.root;
                                                                                                                                                                                                                            f3.i(root, "getRoot(...)");
                                                                                                                                                                                                                            return root;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        f3.N("binding");
                                                                                                                                                                                                                        throw null;
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup leads here. getResourceName turns the stored id into its
        // package:type/name form for the message, so the error names the exact view missing from
        // the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Only calls super; the screen's teardown work is in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Raises the shared flag as soon as the view is torn down, before super runs, so code in
     * MainActivity that reads premiumScreenClosed sees the screen as closed. onResume lowers it
     * again if the fragment comes back.
     */
    @Override
    public void onDestroyView() {
        MainActivity.premiumScreenClosed = true;
        super.onDestroyView();
    }

    /**
     * Runs on each return to the foreground, not only the first. The flag is lowered after
     * super.onResume, and a fresh price-loading coroutine is started every time, so prices can
     * refresh after the user leaves and returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainActivity.premiumScreenClosed = false;
        // The coroutine runs in the fragment's lifecycleScope on the main dispatcher, so it may
        // touch views directly and is cancelled when the fragment's lifecycle is destroyed.
        // CoroutineStart.DEFAULT schedules it right away.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new PriceLoadCoroutine(this, null));
    }

    /**
     * Fills prices, sets the initial plan highlight, and attaches all click and back handlers.
     * Price filling and handler wiring run only when the host is MainActivity; the default
     * highlight and the analytics screen event run for any host with a binding.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        f3.j(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // A BillingHelper is constructed for the activity and then dropped. The price callback
            // is stored in a static field of BillingHelper, so it is shared by every instance, and
            // the most recent fragment to reach this line replaces any earlier callback.
            new BillingHelper(activity);
            BillingHelper.callback = new PriceCallback(0, activity, this);
        }
        FragmentActivity activity2 = getActivity();
        // Price text is filled only under MainActivity; with another host the price views keep
        // whatever text the layout gives them.
        if (activity2 != null && (activity2 instanceof MainActivity)) {
            BrandUserPlanBinding brandUserPlanBinding = this.binding;
            if (brandUserPlanBinding != null) {
                // The older monthly price view gets its paint flags set before its text is filled,
                // so the style is in place when the text appears.
                brandUserPlanBinding.tvMonthlyOlder.setPaintFlags(16);
                BrandUserPlanBinding brandUserPlanBinding2 = this.binding;
                if (brandUserPlanBinding2 != null) {
                    BillingHelper billingHelper2 = new BillingHelper(activity2);
                    boolean z = AppConstants.billingFlag;
                    // Yearly plan price for the annual card. A missing product gives null, which
                    // shows as empty text rather than failing.
                    ProductPriceInfo productInfo = billingHelper2.getProductInfo("newbaseplanyearly");
                    brandUserPlanBinding2.tvAnnually.setText(productInfo != null ? productInfo.getPrice() : null);
                    BrandUserPlanBinding brandUserPlanBinding3 = this.binding;
                    if (brandUserPlanBinding3 != null) {
                        // Each lookup builds a new BillingHelper for the same activity; each price
                        // is read from whatever the helper holds at that moment.
                        ProductPriceInfo productInfo2 = new BillingHelper(activity2).getProductInfo("newbaseplannmonthly");
                        brandUserPlanBinding3.tvMonthlyOlder.setText(productInfo2 != null ? productInfo2.getPrice() : null);
                        BrandUserPlanBinding brandUserPlanBinding4 = this.binding;
                        if (brandUserPlanBinding4 != null) {
                            // The discounted monthly offer price fills its own view, next to the
                            // older monthly price above.
                            ProductPriceInfo productInfo3 = new BillingHelper(activity2).getProductInfo("baseplanmonthlyoffer");
                            brandUserPlanBinding4.tvMonthlyOffer.setText(productInfo3 != null ? productInfo3.getPrice() : null);
                            ProductPriceInfo productInfo4 = new BillingHelper(activity2).getProductInfo("baseplanmonthlyoffer");
                            if (productInfo4 != null) {
                                productInfo4.getPrice();
                            }
                            ProductPriceInfo productInfo5 = new BillingHelper(activity2).getProductInfo("newbaseplannmonthly");
                            if (productInfo5 != null) {
                                productInfo5.getPrice();
                            }
                            BrandUserPlanBinding brandUserPlanBinding5 = this.binding;
                            if (brandUserPlanBinding5 != null) {
                                // The savings label is a fixed string and does not depend on the
                                // prices loaded above.
                                brandUserPlanBinding5.tvSave.setText("Save 15%");
                            } else {
                                f3.N("binding");
                                throw null;
                            }
                        } else {
                            f3.N("binding");
                            throw null;
                        }
                    } else {
                        f3.N("binding");
                        throw null;
                    }
                } else {
                    f3.N("binding");
                    throw null;
                }
            } else {
                f3.N("binding");
                throw null;
            }
        }
        // From here on the code runs for any host activity, provided the binding exists.
        BrandUserPlanBinding brandUserPlanBinding6 = this.binding;
        if (brandUserPlanBinding6 != null) {
            // The older monthly price view is set selected for its display state before the cards
            // are styled.
            brandUserPlanBinding6.tvMonthlyOlder.setSelected(true);
            BrandUserPlanBinding brandUserPlanBinding7 = this.binding;
            if (brandUserPlanBinding7 != null) {
                // Initial highlight: monthly gets the stroke background and annual the unselected
                // one. This is the same result as highlightSelectedPlan with index 1, and matches
                // monthlyPlan.setSelected(true) in onCreateView.
                brandUserPlanBinding7.monthlyPlan.setBackgroundResource(R.drawable.new_ui_card_stroke_bg);
                BrandUserPlanBinding brandUserPlanBinding8 = this.binding;
                if (brandUserPlanBinding8 != null) {
                    brandUserPlanBinding8.annualPlan.setBackgroundResource(R.drawable.new_premium_unselected_bg);
                    FragmentActivity activity3 = getActivity();
                    // Handlers are attached only under MainActivity, since several of the actions
                    // receive this activity.
                    if (activity3 != null && (activity3 instanceof MainActivity)) {
                        // Captured once in a final local, and this same binding instance is passed
                        // into the PlanSelectAction and PurchaseAction objects below.
                        final BrandUserPlanBinding brandUserPlanBinding9 = this.binding;
                        if (brandUserPlanBinding9 != null) {
                            // Back presses are routed to a ToggleAction with index 0. The close
                            // button below uses the same class with index 1, so back and close are
                            // handled by one action type with different indices.
                            setBackPressedAction(new ToggleAction(this, activity3, 0));
                            ConstraintLayout annualPlan = brandUserPlanBinding9.annualPlan;
                            f3.i(annualPlan, "annualPlan");
                            // Plan card taps pass no activity or event name, so they record no
                            // named analytics event; index 0 follows highlightSelectedPlan's
                            // numbering for the annual plan.
                            ClickTracker.trackClick(annualPlan, null, null, 0L, new PlanSelectAction(brandUserPlanBinding9, this, 0), 7);
                            ConstraintLayout monthlyPlan = brandUserPlanBinding9.monthlyPlan;
                            f3.i(monthlyPlan, "monthlyPlan");
                            // Index 1 for the monthly card, the same numbering
                            // highlightSelectedPlan uses for monthly.
                            ClickTracker.trackClick(monthlyPlan, null, null, 0L, new PlanSelectAction(brandUserPlanBinding9, this, 1), 7);
                            AppCompatButton premiumButton = brandUserPlanBinding9.premiumButton;
                            f3.i(premiumButton, "premiumButton");
                            // The main purchase button records screenName +
                            // "_purchase_now_clicked", the same event name as the dialog's buy
                            // button, and gets a PurchaseAction built with the activity, this
                            // binding and the fragment.
                            ClickTracker.trackClick(premiumButton, activity3, AnalyticsNames.buildEventName(this.screenName, "_purchase_now_clicked"), 0L, new PurchaseAction(activity3, brandUserPlanBinding9, this, 17), 4);
                            ImageView crossBtn = brandUserPlanBinding9.crossBtn;
                            f3.i(crossBtn, "crossBtn");
                            // The close button records screenName + "_premium_cross_btn_clicked",
                            // the same event name as the dialog's close button, and its
                            // ToggleAction uses index 1.
                            ClickTracker.trackClick(crossBtn, activity3, AnalyticsNames.buildEventName(this.screenName, "_premium_cross_btn_clicked"), 0L, new ToggleAction(this, activity3, 1), 4);
                            TextView continueWithAds = brandUserPlanBinding9.continueWithAds;
                            f3.i(continueWithAds, "continueWithAds");
                            // A text option to continue with ads; its handler is a
                            // ServiceClickCallback built with this fragment, and the click is
                            // recorded under screenName + "_continue_with_ads_clicked".
                            ClickTracker.trackClick(continueWithAds, activity3, AnalyticsNames.buildEventName(this.screenName, "_continue_with_ads_clicked"), 0L, new ServiceClickCallback(this, 17), 4);
                        } else {
                            f3.N("binding");
                            throw null;
                        }
                    }
                    FragmentActivity activity4 = getActivity();
                    if (activity4 != null && (activity4 instanceof MainActivity)) {
                        // Posted to the main looper with a 300 ms delay, so it runs after this
                        // method returns and after the first layout pass. It is only scheduled
                        // under MainActivity, and it receives both the fragment and the activity.
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedShowRunnable(this, activity4), 300L);
                    }
                    // Reports the screen under the fixed name "brand_user_plan", whatever
                    // screenName holds.
                    trackScreen("brand_user_plan");
                    return;
                }
                // The three throw paths at the end correspond to the binding being missing at the
                // first, second or third read in this method.
                f3.N("binding");
                throw null;
            }
            f3.N("binding");
            throw null;
        }
        f3.N("binding");
        throw null;
    }
}
