/*
 * Runs a subscription plan screen as a fragment with three plan cards (one, six and twelve months)
 * and builds a second plan dialog on demand. onCreateView inflates the layout, checks that every
 * required view exists and stores planBinding. It then either navigates to R.id.homeFragment2 when
 * AppConstants.isPremium is set, or makes the root visible. onViewCreated fills the card prices
 * from BillingHelper.getPriceInfo, highlights the twelve-month card, wires the click listeners and
 * schedules three delayed runnables. access$showPremiumDialog builds the dialog, shows original
 * prices struck through next to offer prices, and must run before updateDialogPlanSelection,
 * because only it assigns premiumDialogBinding. The static BillingHelper.priceCallback and
 * MainActivity.premiumScreenClosed are shared with other code; onResume clears the flag and
 * onDestroyView sets it.
 */
package com.torrovel.languagetranslate.new_ui.presentation.premium_screens.hesitant;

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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;

import display.WindowHelper;

import com.applovin.impl.mediation.debugger.ui.a.g_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.speakandtranslate.R;
import com.funsol.iap.billing.model.ProductPriceInfo;
import com.google.android.libraries.vision.visionkit.pipeline.c4_2;

import d9.ActivityClickListener;
import d9.PlanClickListener;
import d9.PlanCoroutine;
import d9.PlanHandlerDelayed;
import d9.PremiumPromoRunnable;
import d9.ScreenClickListener;

import f1.k_2;

import f7.FragmentPlanBinding;
import f7.PremiumDialogBinding;

import hj.k0_2;

import n2.h0_2;
import n2.o0_2;
import n2.z_2;

import lookup.ViewLookup;

import app.ui.helpers2.ClickTracker;

import oc.n0_2;

import p2.PurchaseClickListener;

import common.AppConstants;

import base.BaseFragment;

import billing.BillingHelper;

import navigation.NavigationUtils;

import v7.CloseDialogClickListener;

import analytics.AnalyticsNames;

import brandplan.PriceCallback;

/**
 * The setOnBackPressed and logScreen calls used in onViewCreated come from BaseFragment. All view
 * access goes through the two binding fields, not through findViewById calls spread across the
 * class.
 */
public final class HesitantUserPlanScreen extends BaseFragment {
    /**
     * Set in onCreateView from the "fromSplash" argument, and false when there are no arguments.
     * closeScreen reads it to choose between l(R.id.homeFragment2, ...) and o() on the navigation
     * object.
     */
    public boolean fromSplash;

    /**
     * Null before onCreateView and again after onDestroyView. Every method that reads it checks
     * for null first, so a callback arriving after the view is gone does nothing instead of
     * throwing.
     */
    public FragmentPlanBinding planBinding;

    /**
     * Assigned only in access$showPremiumDialog, and replaced with a new binding on each call.
     * updateDialogPlanSelection dereferences it without a check, so it needs the dialog to have
     * been built at least once.
     */
    public PremiumDialogBinding premiumDialogBinding;

    /**
     * The "" initial value is overwritten in onCreateView. It becomes "settings" when the bundle
     * lacks "screen_name", and null when the fragment has no arguments at all. It is the prefix
     * handed to AnalyticsNames.buildEventName for every tracked click event name.
     */
    public String screenName = "";

    /**
     * 0 is the index that access$selectPlan maps to the one-month card.
     */
    public static final int DEFAULT_PLAN = 0;

    /**
     * Restyles the three cards of the main screen so that the card at index i looks selected: 0 is
     * one month, 1 is six months, 2 is twelve months. The selected card gets new_ui_card_stroke_bg
     * and its rate label gets normal_border_selected with white text. The other two get the
     * unselected drawables and new_text_clr. It calls requireActivity() for colours, so it needs
     * the fragment to be attached.
     */
    public static final void access$selectPlan(HesitantUserPlanScreen hesitantUserPlanScreen, int i) {
        FragmentPlanBinding fragmentPlanBinding = hesitantUserPlanScreen.planBinding;
        // planBinding is null after onDestroyView, so a late click or callback returns quietly
        // here.
        if (fragmentPlanBinding != null) {
            View view = fragmentPlanBinding.OneMonthPlan;
            View view2 = fragmentPlanBinding.sixMonthPlan;
            View view3 = fragmentPlanBinding.twelveMonthPlan;
            TextView textView = fragmentPlanBinding.OneMonthPlanRate;
            TextView textView2 = fragmentPlanBinding.sixMonthPlanRate;
            TextView textView3 = fragmentPlanBinding.twelveMonthPlanRate;
            // Any index outside 0 to 2 falls through every check and returns with no view changed.
            // For example, access$selectPlan(screen, 3) leaves the previous highlight in place.
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        view.setBackgroundResource(R.drawable.new_premium_unselected_bg);
                        view2.setBackgroundResource(R.drawable.new_premium_unselected_bg);
                        view3.setBackgroundResource(R.drawable.new_ui_card_stroke_bg);
                        textView.setBackgroundResource(R.drawable.normal_border_unselected);
                        textView2.setBackgroundResource(R.drawable.normal_border_unselected);
                        textView3.setBackgroundResource(R.drawable.normal_border_selected);
                        textView.setTextColor(hesitantUserPlanScreen.requireActivity().getResources().getColor(R.color.new_text_clr));
                        textView2.setTextColor(hesitantUserPlanScreen.requireActivity().getResources().getColor(R.color.new_text_clr));
                        textView3.setTextColor(hesitantUserPlanScreen.requireActivity().getResources().getColor(R.color.white));
                        return;
                    }
                    return;
                }
                // Index 1: only the six-month card and its rate label get the selected styling.
                view.setBackgroundResource(R.drawable.new_premium_unselected_bg);
                view2.setBackgroundResource(R.drawable.new_ui_card_stroke_bg);
                view3.setBackgroundResource(R.drawable.new_premium_unselected_bg);
                textView.setBackgroundResource(R.drawable.normal_border_unselected);
                textView2.setBackgroundResource(R.drawable.normal_border_selected);
                textView3.setBackgroundResource(R.drawable.normal_border_unselected);
                textView.setTextColor(hesitantUserPlanScreen.requireActivity().getResources().getColor(R.color.new_text_clr));
                textView2.setTextColor(hesitantUserPlanScreen.requireActivity().getResources().getColor(R.color.white));
                textView3.setTextColor(hesitantUserPlanScreen.requireActivity().getResources().getColor(R.color.new_text_clr));
                return;
            }
            // Index 0: the one-month card and label are selected, and the six- and twelve-month
            // ones are reset.
            view.setBackgroundResource(R.drawable.new_ui_card_stroke_bg);
            view2.setBackgroundResource(R.drawable.new_premium_unselected_bg);
            view3.setBackgroundResource(R.drawable.new_premium_unselected_bg);
            textView.setBackgroundResource(R.drawable.normal_border_selected);
            textView2.setBackgroundResource(R.drawable.normal_border_unselected);
            textView3.setBackgroundResource(R.drawable.normal_border_unselected);
            textView.setTextColor(hesitantUserPlanScreen.requireActivity().getResources().getColor(R.color.white));
            textView2.setTextColor(hesitantUserPlanScreen.requireActivity().getResources().getColor(R.color.new_text_clr));
            textView3.setTextColor(hesitantUserPlanScreen.requireActivity().getResources().getColor(R.color.new_text_clr));
        }
    }

    /**
     * Leaves the screen only while the current destination is still this screen. The h field of
     * the value from g() must equal R.id.hesitantUserPlanScreen. A second call made after the
     * screen has already left therefore does nothing. Each navigation object lookup may return
     * null, and each is checked.
     */
    public final void closeScreen() {
        z_2 navController = NavigationUtils.findNavControllerOrNull(this);
        if (navController != null) {
            h0_2 destination = navController.g();
            if (destination != null && destination.h == R.id.hesitantUserPlanScreen) {
                // From the splash flow the screen calls l(R.id.homeFragment2, null, null). From
                // anywhere else it calls o() instead.
                if (this.fromSplash) {
                    z_2 navController2 = NavigationUtils.findNavControllerOrNull(this);
                    if (navController2 != null) {
                        navController2.l(R.id.homeFragment2, null, null);
                    }
                } else {
                    z_2 navController3 = NavigationUtils.findNavControllerOrNull(this);
                    if (navController3 != null) {
                        navController3.o();
                    }
                }
            }
        }
    }

    /**
     * Mirrors the dialog's selection state into its styling by reading the selected flag of the
     * dialog cards, not an index. One-month is checked first, then six-month, and twelve-month is
     * the fallback. So if one-month and six-month were both selected, one-month would win, and if
     * none is selected, twelve-month is highlighted. Traced from access$showPremiumDialog:
     * sixMonthPlan was just set selected and the other two were not, so the six-month branch runs.
     */
    public final void updateDialogPlanSelection() {
        PremiumDialogBinding premiumDialogBinding2 = this.premiumDialogBinding;
        // Selected styling pairs new_ui_card_stroke_bg on the card with normal_border_selected and
        // white text on its offer rate label. Unselected cards get new_premium_unselected_bg with
        // normal_border_unselected and new_text_clr.
        if (premiumDialogBinding2.OneMonthPlan.isSelected()) {
            PremiumDialogBinding premiumDialogBinding3 = this.premiumDialogBinding;
            premiumDialogBinding3.twelveMonthPlan.setBackgroundResource(R.drawable.new_premium_unselected_bg);
            premiumDialogBinding3.OneMonthPlan.setBackgroundResource(R.drawable.new_ui_card_stroke_bg);
            premiumDialogBinding3.sixMonthPlan.setBackgroundResource(R.drawable.new_premium_unselected_bg);
            premiumDialogBinding3.monthlyOffRate.setBackgroundResource(R.drawable.normal_border_selected);
            premiumDialogBinding3.sixMonthOffRate.setBackgroundResource(R.drawable.normal_border_unselected);
            premiumDialogBinding3.twelveMonthOffRate.setBackgroundResource(R.drawable.normal_border_unselected);
            int color = k_2.getColor(requireContext(), R.color.white);
            int color2 = k_2.getColor(requireContext(), R.color.new_text_clr);
            int color3 = k_2.getColor(requireContext(), R.color.new_text_clr);
            premiumDialogBinding3.monthlyOffRate.setTextColor(color);
            premiumDialogBinding3.sixMonthOffRate.setTextColor(color2);
            premiumDialogBinding3.twelveMonthOffRate.setTextColor(color3);
            return;
        }
        PremiumDialogBinding premiumDialogBinding5 = this.premiumDialogBinding;
        // Reached only when one-month is not selected; highlights the six-month card and offer
        // rate.
        if (premiumDialogBinding5.sixMonthPlan.isSelected()) {
            PremiumDialogBinding premiumDialogBinding3 = this.premiumDialogBinding;
            premiumDialogBinding3.twelveMonthPlan.setBackgroundResource(R.drawable.new_premium_unselected_bg);
            premiumDialogBinding3.OneMonthPlan.setBackgroundResource(R.drawable.new_premium_unselected_bg);
            premiumDialogBinding3.sixMonthPlan.setBackgroundResource(R.drawable.new_ui_card_stroke_bg);
            premiumDialogBinding3.monthlyOffRate.setBackgroundResource(R.drawable.normal_border_unselected);
            premiumDialogBinding3.sixMonthOffRate.setBackgroundResource(R.drawable.normal_border_selected);
            premiumDialogBinding3.twelveMonthOffRate.setBackgroundResource(R.drawable.normal_border_unselected);
            int color4 = k_2.getColor(requireContext(), R.color.new_text_clr);
            int color5 = k_2.getColor(requireContext(), R.color.white);
            int color6 = k_2.getColor(requireContext(), R.color.new_text_clr);
            premiumDialogBinding3.monthlyOffRate.setTextColor(color4);
            premiumDialogBinding3.sixMonthOffRate.setTextColor(color5);
            premiumDialogBinding3.twelveMonthOffRate.setTextColor(color6);
            return;
        }
        // Fallback when neither of the first two cards is selected: the twelve-month card is
        // highlighted.
        PremiumDialogBinding premiumDialogBinding7 = this.premiumDialogBinding;
        premiumDialogBinding7.twelveMonthPlan.setBackgroundResource(R.drawable.new_ui_card_stroke_bg);
        premiumDialogBinding7.OneMonthPlan.setBackgroundResource(R.drawable.new_premium_unselected_bg);
        premiumDialogBinding7.sixMonthPlan.setBackgroundResource(R.drawable.new_premium_unselected_bg);
        premiumDialogBinding7.monthlyOffRate.setBackgroundResource(R.drawable.normal_border_unselected);
        premiumDialogBinding7.sixMonthOffRate.setBackgroundResource(R.drawable.normal_border_unselected);
        premiumDialogBinding7.twelveMonthOffRate.setBackgroundResource(R.drawable.normal_border_selected);
        int color7 = k_2.getColor(requireContext(), R.color.new_text_clr);
        int color8 = k_2.getColor(requireContext(), R.color.new_text_clr);
        int color9 = k_2.getColor(requireContext(), R.color.white);
        premiumDialogBinding7.monthlyOffRate.setTextColor(color7);
        premiumDialogBinding7.sixMonthOffRate.setTextColor(color8);
        premiumDialogBinding7.twelveMonthOffRate.setTextColor(color9);
    }

    /**
     * Inflates the plan layout and looks up each child ID in turn; any missing view aborts with an
     * exception naming that ID. It then builds planBinding, reads the arguments and, depending on
     * AppConstants.isPremium, either navigates away or makes the screen visible. It returns the
     * root view in both cases.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false; the fragment framework adds the returned view to the container
        // itself.
        View onCreateView = layoutInflater.inflate(R.layout.fragment_hesitant_user_plan, viewGroup, false);
        // i always holds the ID of the lookup about to run. When one lookup returns null, the
        // nested ifs fall out to the throw with i still naming the view that failed.
        int i = R.id.OneMonthPlan;
        ConstraintLayout oneMonthPlan = (ConstraintLayout) ViewLookup.findChildViewById(R.id.OneMonthPlan, onCreateView);
        if (oneMonthPlan != null) {
            i = R.id.OneMonthPlanRate;
            TextView textView = (TextView) ViewLookup.findChildViewById(R.id.OneMonthPlanRate, onCreateView);
            if (textView != null) {
                i = R.id.OneMonthPlanTv;
                TextView textView2 = (TextView) ViewLookup.findChildViewById(R.id.OneMonthPlanTv, onCreateView);
                if (textView2 != null) {
                    i = R.id.basic;
                    TextView textView3 = (TextView) ViewLookup.findChildViewById(R.id.basic, onCreateView);
                    if (textView3 != null) {
                        i = R.id.continue_with_ads;
                        TextView textView4 = (TextView) ViewLookup.findChildViewById(R.id.continue_with_ads, onCreateView);
                        if (textView4 != null) {
                            i = R.id.crossBtn;
                            ImageView imageViews = (ImageView) ViewLookup.findChildViewById(R.id.crossBtn, onCreateView);
                            if (imageViews != null) {
                                i = R.id.f1;
                                ConstraintLayout constraintLayouts = (ConstraintLayout) ViewLookup.findChildViewById(R.id.f1, onCreateView);
                                if (constraintLayouts != null) {
                                    i = R.id.f1Given;
                                    ImageView imageViews2 = (ImageView) ViewLookup.findChildViewById(R.id.f1Given, onCreateView);
                                    if (imageViews2 != null) {
                                        i = R.id.f1Icon;
                                        ImageView imageViews3 = (ImageView) ViewLookup.findChildViewById(R.id.f1Icon, onCreateView);
                                        if (imageViews3 != null) {
                                            i = R.id.f1NotGiven;
                                            ImageView imageViews4 = (ImageView) ViewLookup.findChildViewById(R.id.f1NotGiven, onCreateView);
                                            if (imageViews4 != null) {
                                                i = R.id.f1text;
                                                TextView textViews = (TextView) ViewLookup.findChildViewById(R.id.f1text, onCreateView);
                                                if (textViews != null) {
                                                    i = R.id.f2;
                                                    ConstraintLayout constraintLayouts2 = (ConstraintLayout) ViewLookup.findChildViewById(R.id.f2, onCreateView);
                                                    if (constraintLayouts2 != null) {
                                                        i = R.id.f2Given;
                                                        ImageView imageViews5 = (ImageView) ViewLookup.findChildViewById(R.id.f2Given, onCreateView);
                                                        if (imageViews5 != null) {
                                                            i = R.id.f2Icon;
                                                            ImageView imageViews6 = (ImageView) ViewLookup.findChildViewById(R.id.f2Icon, onCreateView);
                                                            if (imageViews6 != null) {
                                                                i = R.id.f2NotGiven;
                                                                ImageView imageViews7 = (ImageView) ViewLookup.findChildViewById(R.id.f2NotGiven, onCreateView);
                                                                if (imageViews7 != null) {
                                                                    i = R.id.f2text;
                                                                    TextView textViews2 = (TextView) ViewLookup.findChildViewById(R.id.f2text, onCreateView);
                                                                    if (textViews2 != null) {
                                                                        i = R.id.f3;
                                                                        ConstraintLayout constraintLayouts3 = (ConstraintLayout) ViewLookup.findChildViewById(R.id.f3, onCreateView);
                                                                        if (constraintLayouts3 != null) {
                                                                            i = R.id.f3Given;
                                                                            ImageView imageViews8 = (ImageView) ViewLookup.findChildViewById(R.id.f3Given, onCreateView);
                                                                            if (imageViews8 != null) {
                                                                                i = R.id.f3Icon;
                                                                                ImageView imageViews9 = (ImageView) ViewLookup.findChildViewById(R.id.f3Icon, onCreateView);
                                                                                if (imageViews9 != null) {
                                                                                    i = R.id.f3NotGiven;
                                                                                    ImageView imageViews10 = (ImageView) ViewLookup.findChildViewById(R.id.f3NotGiven, onCreateView);
                                                                                    if (imageViews10 != null) {
                                                                                        i = R.id.f3text;
                                                                                        TextView textViews3 = (TextView) ViewLookup.findChildViewById(R.id.f3text, onCreateView);
                                                                                        if (textViews3 != null) {
                                                                                            i = R.id.f4;
                                                                                            ConstraintLayout constraintLayouts4 = (ConstraintLayout) ViewLookup.findChildViewById(R.id.f4, onCreateView);
                                                                                            if (constraintLayouts4 != null) {
                                                                                                i = R.id.f4Given;
                                                                                                ImageView imageViews11 = (ImageView) ViewLookup.findChildViewById(R.id.f4Given, onCreateView);
                                                                                                if (imageViews11 != null) {
                                                                                                    i = R.id.f4Icon;
                                                                                                    ImageView imageViews12 = (ImageView) ViewLookup.findChildViewById(R.id.f4Icon, onCreateView);
                                                                                                    if (imageViews12 != null) {
                                                                                                        i = R.id.f4NotGiven;
                                                                                                        ImageView imageViews13 = (ImageView) ViewLookup.findChildViewById(R.id.f4NotGiven, onCreateView);
                                                                                                        if (imageViews13 != null) {
                                                                                                            i = R.id.f4text;
                                                                                                            TextView textViews4 = (TextView) ViewLookup.findChildViewById(R.id.f4text, onCreateView);
                                                                                                            if (textViews4 != null) {
                                                                                                                i = R.id.features_headings;
                                                                                                                ConstraintLayout constraintLayouts5 = (ConstraintLayout) ViewLookup.findChildViewById(R.id.features_headings, onCreateView);
                                                                                                                if (constraintLayouts5 != null) {
                                                                                                                    i = R.id.horizontalGuideLine;
                                                                                                                    Guideline guideline = (Guideline) ViewLookup.findChildViewById(R.id.horizontalGuideLine, onCreateView);
                                                                                                                    if (guideline != null) {
                                                                                                                        i = R.id.ivDiamondBottom;
                                                                                                                        ImageView imageViews14 = (ImageView) ViewLookup.findChildViewById(R.id.ivDiamondBottom, onCreateView);
                                                                                                                        if (imageViews14 != null) {
                                                                                                                            i = R.id.ivDiamondTop;
                                                                                                                            ImageView imageViews15 = (ImageView) ViewLookup.findChildViewById(R.id.ivDiamondTop, onCreateView);
                                                                                                                            if (imageViews15 != null) {
                                                                                                                                i = R.id.line;
                                                                                                                                View lineView = ViewLookup.findChildViewById(R.id.line, onCreateView);
                                                                                                                                if (lineView != null) {
                                                                                                                                    i = R.id.lineOne;
                                                                                                                                    View lineOneView = ViewLookup.findChildViewById(R.id.lineOne, onCreateView);
                                                                                                                                    if (lineOneView != null) {
                                                                                                                                        i = R.id.linearLayout;
                                                                                                                                        LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(R.id.linearLayout, onCreateView);
                                                                                                                                        if (linearLayout != null) {
                                                                                                                                            i = R.id.linearLayout3;
                                                                                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewLookup.findChildViewById(R.id.linearLayout3, onCreateView);
                                                                                                                                            if (linearLayout2 != null) {
                                                                                                                                                i = R.id.linearLayout4;
                                                                                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewLookup.findChildViewById(R.id.linearLayout4, onCreateView);
                                                                                                                                                if (linearLayout3 != null) {
                                                                                                                                                    i = R.id.linearLayout5;
                                                                                                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewLookup.findChildViewById(R.id.linearLayout5, onCreateView);
                                                                                                                                                    if (linearLayout4 != null) {
                                                                                                                                                        i = R.id.oneMonthDes;
                                                                                                                                                        TextView textViews5 = (TextView) ViewLookup.findChildViewById(R.id.oneMonthDes, onCreateView);
                                                                                                                                                        if (textViews5 != null) {
                                                                                                                                                            i = R.id.planActions;
                                                                                                                                                            ConstraintLayout constraintLayouts6 = (ConstraintLayout) ViewLookup.findChildViewById(R.id.planActions, onCreateView);
                                                                                                                                                            if (constraintLayouts6 != null) {
                                                                                                                                                                i = R.id.premiumButton;
                                                                                                                                                                AppCompatButton appCompatButton = (AppCompatButton) ViewLookup.findChildViewById(R.id.premiumButton, onCreateView);
                                                                                                                                                                if (appCompatButton != null) {
                                                                                                                                                                    i = R.id.premiumButtonShimmer;
                                                                                                                                                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewLookup.findChildViewById(R.id.premiumButtonShimmer, onCreateView);
                                                                                                                                                                    if (shimmerFrameLayout != null) {
                                                                                                                                                                        i = R.id.premium_features_layout;
                                                                                                                                                                        CardView cardView = (CardView) ViewLookup.findChildViewById(R.id.premium_features_layout, onCreateView);
                                                                                                                                                                        if (cardView != null) {
                                                                                                                                                                            // The inflated root itself is cast to
                                                                                                                                                                            // ConstraintLayout, so the layout's top-level
                                                                                                                                                                            // element must be a ConstraintLayout or this cast
                                                                                                                                                                            // throws ClassCastException.
                                                                                                                                                                            ConstraintLayout constraintLayouts7 = (ConstraintLayout) onCreateView;
                                                                                                                                                                            i = R.id.sixMonthDes;
                                                                                                                                                                            TextView textViews6 = (TextView) ViewLookup.findChildViewById(R.id.sixMonthDes, onCreateView);
                                                                                                                                                                            if (textViews6 != null) {
                                                                                                                                                                                i = R.id.sixMonthPlan;
                                                                                                                                                                                ConstraintLayout constraintLayouts8 = (ConstraintLayout) ViewLookup.findChildViewById(R.id.sixMonthPlan, onCreateView);
                                                                                                                                                                                if (constraintLayouts8 != null) {
                                                                                                                                                                                    i = R.id.sixMonthPlanRate;
                                                                                                                                                                                    TextView textViews7 = (TextView) ViewLookup.findChildViewById(R.id.sixMonthPlanRate, onCreateView);
                                                                                                                                                                                    if (textViews7 != null) {
                                                                                                                                                                                        i = R.id.sixMonthPlanTv;
                                                                                                                                                                                        TextView textViews8 = (TextView) ViewLookup.findChildViewById(R.id.sixMonthPlanTv, onCreateView);
                                                                                                                                                                                        if (textViews8 != null) {
                                                                                                                                                                                            i = R.id.sub_text;
                                                                                                                                                                                            TextView textViews9 = (TextView) ViewLookup.findChildViewById(R.id.sub_text, onCreateView);
                                                                                                                                                                                            if (textViews9 != null) {
                                                                                                                                                                                                i = R.id.tv1;
                                                                                                                                                                                                TextView textViews10 = (TextView) ViewLookup.findChildViewById(R.id.tv1, onCreateView);
                                                                                                                                                                                                if (textViews10 != null) {
                                                                                                                                                                                                    i = R.id.tv2;
                                                                                                                                                                                                    TextView textViews11 = (TextView) ViewLookup.findChildViewById(R.id.tv2, onCreateView);
                                                                                                                                                                                                    if (textViews11 != null) {
                                                                                                                                                                                                        i = R.id.twelveMonthDes;
                                                                                                                                                                                                        TextView textViews12 = (TextView) ViewLookup.findChildViewById(R.id.twelveMonthDes, onCreateView);
                                                                                                                                                                                                        if (textViews12 != null) {
                                                                                                                                                                                                            i = R.id.twelveMonthPlan;
                                                                                                                                                                                                            ConstraintLayout constraintLayouts9 = (ConstraintLayout) ViewLookup.findChildViewById(R.id.twelveMonthPlan, onCreateView);
                                                                                                                                                                                                            if (constraintLayouts9 != null) {
                                                                                                                                                                                                                i = R.id.twelveMonthPlanRate;
                                                                                                                                                                                                                TextView textViews13 = (TextView) ViewLookup.findChildViewById(R.id.twelveMonthPlanRate, onCreateView);
                                                                                                                                                                                                                if (textViews13 != null) {
                                                                                                                                                                                                                    i = R.id.twelveMonthPlanTv;
                                                                                                                                                                                                                    TextView textViews14 = (TextView) ViewLookup.findChildViewById(R.id.twelveMonthPlanTv, onCreateView);
                                                                                                                                                                                                                    if (textViews14 != null) {
                                                                                                                                                                                                                        // Only some of the looked-up views go into the
                                                                                                                                                                                                                        // binding. The rest (the f1 to f4 rows, the
                                                                                                                                                                                                                        // guideline, the linear layouts, the descriptions
                                                                                                                                                                                                                        // and so on) are still required, so removing any of
                                                                                                                                                                                                                        // them from the layout makes onCreateView throw. The
                                                                                                                                                                                                                        // root layout is passed twice, once as root and once
                                                                                                                                                                                                                        // as rootLayout.
                                                                                                                                                                                                                        FragmentPlanBinding fragmentPlanBinding = new FragmentPlanBinding(constraintLayouts7, oneMonthPlan, textView, textView4, imageViews, lineView, lineOneView, appCompatButton, shimmerFrameLayout, constraintLayouts7, constraintLayouts8, textViews7, constraintLayouts9, textViews13);
                                                                                                                                                                                                                        this.planBinding = fragmentPlanBinding;
                                                                                                                                                                                                                        // Marks the six-month card as selected on creation,
                                                                                                                                                                                                                        // before any styling is applied. onViewCreated later
                                                                                                                                                                                                                        // highlights the twelve-month card through
                                                                                                                                                                                                                        // backgrounds only, without changing this flag.
                                                                                                                                                                                                                        constraintLayouts8.setSelected(true);
                                                                                                                                                                                                                        Bundle arguments = getArguments();
                                                                                                                                                                                                                        boolean isPremium = false;
                                                                                                                                                                                                                        // A missing bundle or a missing key both give false,
                                                                                                                                                                                                                        // so closeScreen then takes the o() path.
                                                                                                                                                                                                                        this.fromSplash = arguments != null && arguments.getBoolean("fromSplash", false);
                                                                                                                                                                                                                        Bundle arguments2 = getArguments();
                                                                                                                                                                                                                        // With a bundle but no "screen_name" key the value
                                                                                                                                                                                                                        // is "settings"; with no bundle at all it is null.
                                                                                                                                                                                                                        this.screenName = arguments2 != null ? arguments2.getString("screen_name", "settings") : null;
                                                                                                                                                                                                                        // Reads the global premium flag once, at view
                                                                                                                                                                                                                        // creation. A change to it after this point is not
                                                                                                                                                                                                                        // seen by this screen.
                                                                                                                                                                                                                        if (AppConstants.isPremium) {
                                                                                                                                                                                                                            isPremium = true;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        if (isPremium) {
                                                                                                                                                                                                                            // For a user who is already premium, the screen
                                                                                                                                                                                                                            // navigates straight to R.id.homeFragment2, using
                                                                                                                                                                                                                            // options built with R.id.hesitantUserPlanScreen.
                                                                                                                                                                                                                            // The view is still returned below, because
                                                                                                                                                                                                                            // onCreateView must hand back a view either way.
                                                                                                                                                                                                                            o0_2 navOptions = new o0_2(false, false, R.id.hesitantUserPlanScreen, true, false, -1, -1, -1, -1);
                                                                                                                                                                                                                            z_2 navController = NavigationUtils.findNavControllerOrNull(this);
                                                                                                                                                                                                                            if (navController != null) {
                                                                                                                                                                                                                                navController.l(R.id.homeFragment2, null, navOptions);
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            FragmentPlanBinding fragmentPlanBinding2 = this.planBinding;
                                                                                                                                                                                                                            if (fragmentPlanBinding2 != null) {
                                                                                                                                                                                                                                // 0 is View.VISIBLE. The root is shown only on the
                                                                                                                                                                                                                                // non-premium path, so premium users skipping ahead
                                                                                                                                                                                                                                // never see it.
                                                                                                                                                                                                                                View rootLayout = fragmentPlanBinding2.rootLayout;
                                                                                                                                                                                                                                if (rootLayout != null) {
                                                                                                                                                                                                                                    rootLayout.setVisibility(0);
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        // planBinding was assigned a few lines above, so
                                                                                                                                                                                                                        // this returns the inflated root. The null branch is
                                                                                                                                                                                                                        // only a guard.
                                                                                                                                                                                                                        FragmentPlanBinding fragmentPlanBinding3 = this.planBinding;
                                                                                                                                                                                                                        if (fragmentPlanBinding3 != null) {
                                                                                                                                                                                                                            return fragmentPlanBinding3.root;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        return null;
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
        // getResourceName turns the numeric ID into its full package:id/name form. For example, a
        // missing crossBtn yields a message ending in id/crossBtn, naming the first missing view
        // in lookup order.
        String resourceName = onCreateView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // The flag is raised before the superclass teardown and stays true until onResume clears
        // it the next time any instance of this screen resumes.
        MainActivity.premiumScreenClosed = true;
        super.onDestroyView();
        // Cleared after super so the superclass teardown can still see the views. From here on,
        // access$selectPlan, closeScreen's callers and access$showPremiumDialog's shimmer step
        // find null and skip the work.
        this.planBinding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pairs with onDestroyView: the static flag is false while this screen is resumed and has
        // its view.
        MainActivity.premiumScreenClosed = false;
        // Runs on every resume, not only the first, so a new PlanCoroutine tied to this fragment
        // is created and handed to c4_2.X each time the user returns to the screen.
        c4_2.X(n0_2.j(this), k0_2.c, 0, new PlanCoroutine(this, null), 2);
    }

    /**
     * Runs after onCreateView has set planBinding. It fills prices, applies the initial highlight,
     * wires listeners only when hosted by MainActivity, schedules three staggered runnables and
     * logs the screen view. Each block re-checks planBinding and getActivity(), so one missing
     * piece skips only its own block.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The static BillingHelper.priceCallback is replaced with a PriceCallback bound to
            // this activity and fragment. Because it is static, it stays set after this screen is
            // gone, until other code assigns it again.
            new BillingHelper(activity);
            BillingHelper.priceCallback = new PriceCallback(1, activity, this);
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            FragmentPlanBinding fragmentPlanBinding = this.planBinding;
            if (fragmentPlanBinding != null) {
                // Each price label shows the formatted price string of one product ID:
                // "newbaseplannmonthly", "baseplan6month" and "newbaseplanyearly". When
                // getPriceInfo returns null, setText(null) leaves the label empty rather than
                // failing. A new BillingHelper is created for each lookup.
                BillingHelper billingHelper = new BillingHelper(activity2);
                boolean isDebug = AppConstants.isDebug;
                ProductPriceInfo priceInfo = billingHelper.getPriceInfo("newbaseplannmonthly");
                fragmentPlanBinding.OneMonthPlanRate.setText(priceInfo != null ? priceInfo.getPrice() : null);
                ProductPriceInfo priceInfo2 = new BillingHelper(activity2).getPriceInfo("baseplan6month");
                fragmentPlanBinding.sixMonthPlanRate.setText(priceInfo2 != null ? priceInfo2.getPrice() : null);
                ProductPriceInfo priceInfo3 = new BillingHelper(activity2).getPriceInfo("newbaseplanyearly");
                fragmentPlanBinding.twelveMonthPlanRate.setText(priceInfo3 != null ? priceInfo3.getPrice() : null);
            }
        }
        // Initial highlight on the main screen: the twelve-month card and rate label get the
        // selected styling, the same result as access$selectPlan with index 2.
        FragmentPlanBinding fragmentPlanBinding2 = this.planBinding;
        if (fragmentPlanBinding2 != null) {
            fragmentPlanBinding2.OneMonthPlan.setBackgroundResource(R.drawable.new_premium_unselected_bg);
            fragmentPlanBinding2.sixMonthPlan.setBackgroundResource(R.drawable.new_premium_unselected_bg);
            fragmentPlanBinding2.twelveMonthPlan.setBackgroundResource(R.drawable.new_ui_card_stroke_bg);
            fragmentPlanBinding2.OneMonthPlanRate.setBackgroundResource(R.drawable.normal_border_unselected);
            fragmentPlanBinding2.sixMonthPlanRate.setBackgroundResource(R.drawable.normal_border_unselected);
            fragmentPlanBinding2.twelveMonthPlanRate.setBackgroundResource(R.drawable.normal_border_selected);
            fragmentPlanBinding2.OneMonthPlanRate.setTextColor(requireActivity().getResources().getColor(R.color.new_text_clr));
            fragmentPlanBinding2.sixMonthPlanRate.setTextColor(requireActivity().getResources().getColor(R.color.new_text_clr));
            fragmentPlanBinding2.twelveMonthPlanRate.setTextColor(requireActivity().getResources().getColor(R.color.white));
        }
        FragmentActivity activity3 = getActivity();
        // Back handling and all click listeners are set up only when the host is MainActivity.
        // Under any other host the cards and buttons stay inert.
        if (activity3 != null && (activity3 instanceof MainActivity)) {
            FragmentPlanBinding fragmentPlanBinding3 = this.planBinding;
            if (fragmentPlanBinding3 != null) {
                // The back-press handler is an ActivityClickListener with mode 0; the cross button
                // below uses the same class with mode 1.
                setOnBackPressed(new ActivityClickListener(this, activity3, 0));
                ConstraintLayout constraintLayout = fragmentPlanBinding3.OneMonthPlan;
                // The three cards get a PlanClickListener with indices 0, 1 and 2, matching the
                // card order that access$selectPlan uses. They pass no activity and no event name,
                // so no analytics name is built for card taps.
                ClickTracker.track$default(constraintLayout, null, null, 0L, new PlanClickListener(fragmentPlanBinding3, this, 0), 7);
                ConstraintLayout constraintLayout2 = fragmentPlanBinding3.sixMonthPlan;
                ClickTracker.track$default(constraintLayout2, null, null, 0L, new PlanClickListener(fragmentPlanBinding3, this, 1), 7);
                ConstraintLayout constraintLayout3 = fragmentPlanBinding3.twelveMonthPlan;
                ClickTracker.track$default(constraintLayout3, null, null, 0L, new PlanClickListener(fragmentPlanBinding3, this, 2), 7);
                TextView textView = fragmentPlanBinding3.continueWithAds;
                // The continue-with-ads, cross and purchase clicks each pass an event name built
                // from screenName and a fixed suffix. screenName is read here, once, so the names
                // reflect the argument value set in onCreateView.
                ClickTracker.track$default(textView, activity3, AnalyticsNames.buildEventName(this.screenName, "_continue_with_ads_clicked"), 0L, new ScreenClickListener(this, 0), 4);
                ImageView imageView = fragmentPlanBinding3.crossBtn;
                ClickTracker.track$default(imageView, activity3, AnalyticsNames.buildEventName(this.screenName, "_premium_cross_btn_clicked"), 0L, new ActivityClickListener(this, activity3, 1), 4);
                AppCompatButton appCompatButton = fragmentPlanBinding3.premiumButton;
                // The purchase button uses the PlanClickListener constructor that takes the
                // fragment and the binding, not the index form used for the cards.
                ClickTracker.track$default(appCompatButton, activity3, AnalyticsNames.buildEventName(this.screenName, "_purchase_now_clicked"), 0L, new PlanClickListener(this, fragmentPlanBinding3), 4);
            }
        }
        FragmentPlanBinding fragmentPlanBinding4 = this.planBinding;
        if (fragmentPlanBinding4 != null) {
            FragmentActivity activity4 = getActivity();
            if (activity4 != null) {
                // Three PlanHandlerDelayed runnables are due 300, 500 and 700 ms after posting, so
                // they run in mode order 0, 1, 2. They hold the binding object itself, not the
                // field. Nulling planBinding in onDestroyView therefore does not stop them, and
                // none of these posts is removed anywhere shown.
                new Handler(Looper.getMainLooper()).postDelayed(new PlanHandlerDelayed(fragmentPlanBinding4, activity4, 0), 300L);
                new Handler(Looper.getMainLooper()).postDelayed(new PlanHandlerDelayed(fragmentPlanBinding4, activity4, 1), 500L);
                new Handler(Looper.getMainLooper()).postDelayed(new PlanHandlerDelayed(fragmentPlanBinding4, activity4, 2), 700L);
            }
        }
        // Logged on every view creation, including the premium path in which onCreateView has
        // already navigated away.
        logScreen("hesitant_user_plan");
    }

    /**
     * Builds and shows the plan dialog over this screen. It first calls b() on the main screen's
     * button shimmer, then inflates the dialog layout, checks its required views and assigns
     * premiumDialogBinding. It fills original and offer prices, highlights the six-month card and
     * wires clicks, with the purchase and cross listeners given the dialog. A missing view throws
     * before any Dialog is created.
     */
    public static final void access$showPremiumDialog(HesitantUserPlanScreen hesitantUserPlanScreen, FragmentActivity fragmentActivity) {
        FragmentPlanBinding fragmentPlanBinding = hesitantUserPlanScreen.planBinding;
        if (fragmentPlanBinding != null) {
            ShimmerFrameLayout premiumButtonShimmer = fragmentPlanBinding.premiumButtonShimmer;
            if (premiumButtonShimmer != null) {
                // Guarded by the planBinding check, so this step is skipped if the screen's view
                // has already been torn down.
                premiumButtonShimmer.b();
            }
        }
        // A null parent means the layout root's own layout params are not applied here. The window
        // size is instead set through setLayout further down.
        View inflate = hesitantUserPlanScreen.getLayoutInflater().inflate(R.layout.hesitant_user_premium_dialog, (ViewGroup) null, false);
        // As in onCreateView, i tracks the ID being looked up so that the exception at the end
        // names the first missing dialog view.
        int i = R.id.OneMonthPlan;
        ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewLookup.findChildViewById(R.id.OneMonthPlan, inflate);
        if (constraintLayout4 != null) {
            i = R.id.OneMonthPlanTv;
            TextView textView = (TextView) ViewLookup.findChildViewById(R.id.OneMonthPlanTv, inflate);
            if (textView != null) {
                i = R.id.SixMonthlyPlanOldRate;
                TextView textView2 = (TextView) ViewLookup.findChildViewById(R.id.SixMonthlyPlanOldRate, inflate);
                if (textView2 != null) {
                    i = R.id.annuallyPlanOldRate;
                    TextView textView3 = (TextView) ViewLookup.findChildViewById(R.id.annuallyPlanOldRate, inflate);
                    if (textView3 != null) {
                        i = R.id.basic;
                        TextView textView4 = (TextView) ViewLookup.findChildViewById(R.id.basic, inflate);
                        if (textView4 != null) {
                            i = R.id.continue_with_ads;
                            TextView textView5 = (TextView) ViewLookup.findChildViewById(R.id.continue_with_ads, inflate);
                            if (textView5 != null) {
                                i = R.id.crossBtn;
                                ImageView imageView = (ImageView) ViewLookup.findChildViewById(R.id.crossBtn, inflate);
                                if (imageView != null) {
                                    i = R.id.f1;
                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewLookup.findChildViewById(R.id.f1, inflate);
                                    if (constraintLayout5 != null) {
                                        i = R.id.f1Given;
                                        ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(R.id.f1Given, inflate);
                                        if (imageView2 != null) {
                                            i = R.id.f1Icon;
                                            ImageView imageView3 = (ImageView) ViewLookup.findChildViewById(R.id.f1Icon, inflate);
                                            if (imageView3 != null) {
                                                i = R.id.f1NotGiven;
                                                ImageView imageView4 = (ImageView) ViewLookup.findChildViewById(R.id.f1NotGiven, inflate);
                                                if (imageView4 != null) {
                                                    i = R.id.f1text;
                                                    TextView textView6 = (TextView) ViewLookup.findChildViewById(R.id.f1text, inflate);
                                                    if (textView6 != null) {
                                                        i = R.id.f2;
                                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewLookup.findChildViewById(R.id.f2, inflate);
                                                        if (constraintLayout6 != null) {
                                                            i = R.id.f2Given;
                                                            ImageView imageView5 = (ImageView) ViewLookup.findChildViewById(R.id.f2Given, inflate);
                                                            if (imageView5 != null) {
                                                                i = R.id.f2Icon;
                                                                ImageView imageView6 = (ImageView) ViewLookup.findChildViewById(R.id.f2Icon, inflate);
                                                                if (imageView6 != null) {
                                                                    i = R.id.f2NotGiven;
                                                                    ImageView imageView7 = (ImageView) ViewLookup.findChildViewById(R.id.f2NotGiven, inflate);
                                                                    if (imageView7 != null) {
                                                                        i = R.id.f2text;
                                                                        TextView textView7 = (TextView) ViewLookup.findChildViewById(R.id.f2text, inflate);
                                                                        if (textView7 != null) {
                                                                            i = R.id.f3;
                                                                            ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewLookup.findChildViewById(R.id.f3, inflate);
                                                                            if (constraintLayout7 != null) {
                                                                                i = R.id.f3Given;
                                                                                ImageView imageView8 = (ImageView) ViewLookup.findChildViewById(R.id.f3Given, inflate);
                                                                                if (imageView8 != null) {
                                                                                    i = R.id.f3Icon;
                                                                                    ImageView imageView9 = (ImageView) ViewLookup.findChildViewById(R.id.f3Icon, inflate);
                                                                                    if (imageView9 != null) {
                                                                                        i = R.id.f3NotGiven;
                                                                                        ImageView imageView10 = (ImageView) ViewLookup.findChildViewById(R.id.f3NotGiven, inflate);
                                                                                        if (imageView10 != null) {
                                                                                            i = R.id.f3text;
                                                                                            TextView textView8 = (TextView) ViewLookup.findChildViewById(R.id.f3text, inflate);
                                                                                            if (textView8 != null) {
                                                                                                i = R.id.f4;
                                                                                                ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewLookup.findChildViewById(R.id.f4, inflate);
                                                                                                if (constraintLayout8 != null) {
                                                                                                    i = R.id.f4Given;
                                                                                                    ImageView imageView11 = (ImageView) ViewLookup.findChildViewById(R.id.f4Given, inflate);
                                                                                                    if (imageView11 != null) {
                                                                                                        i = R.id.f4Icon;
                                                                                                        ImageView imageView12 = (ImageView) ViewLookup.findChildViewById(R.id.f4Icon, inflate);
                                                                                                        if (imageView12 != null) {
                                                                                                            i = R.id.f4NotGiven;
                                                                                                            ImageView imageView13 = (ImageView) ViewLookup.findChildViewById(R.id.f4NotGiven, inflate);
                                                                                                            if (imageView13 != null) {
                                                                                                                i = R.id.f4text;
                                                                                                                TextView textView9 = (TextView) ViewLookup.findChildViewById(R.id.f4text, inflate);
                                                                                                                if (textView9 != null) {
                                                                                                                    i = R.id.features_headings;
                                                                                                                    ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewLookup.findChildViewById(R.id.features_headings, inflate);
                                                                                                                    if (constraintLayout9 != null) {
                                                                                                                        i = R.id.ivDiamondBottom;
                                                                                                                        ImageView imageView14 = (ImageView) ViewLookup.findChildViewById(R.id.ivDiamondBottom, inflate);
                                                                                                                        if (imageView14 != null) {
                                                                                                                            i = R.id.ivDiamondTop;
                                                                                                                            ImageView imageView15 = (ImageView) ViewLookup.findChildViewById(R.id.ivDiamondTop, inflate);
                                                                                                                            if (imageView15 != null) {
                                                                                                                                i = R.id.ivTop;
                                                                                                                                // ivTop, premiumButtonShimmer,
                                                                                                                                // premium_features_layout and premium_restore are
                                                                                                                                // only checked for presence and not kept. Deleting
                                                                                                                                // any of them from the dialog layout still makes
                                                                                                                                // this method throw.
                                                                                                                                if (((ImageView) ViewLookup.findChildViewById(R.id.ivTop, inflate)) != null) {
                                                                                                                                    i = R.id.line;
                                                                                                                                    View lineView = ViewLookup.findChildViewById(R.id.line, inflate);
                                                                                                                                    if (lineView != null) {
                                                                                                                                        i = R.id.lineOne;
                                                                                                                                        View lineOneView = ViewLookup.findChildViewById(R.id.lineOne, inflate);
                                                                                                                                        if (lineOneView != null) {
                                                                                                                                            i = R.id.linearLayout;
                                                                                                                                            LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(R.id.linearLayout, inflate);
                                                                                                                                            if (linearLayout != null) {
                                                                                                                                                i = R.id.linearLayout3;
                                                                                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewLookup.findChildViewById(R.id.linearLayout3, inflate);
                                                                                                                                                if (linearLayout2 != null) {
                                                                                                                                                    i = R.id.linearLayout4;
                                                                                                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewLookup.findChildViewById(R.id.linearLayout4, inflate);
                                                                                                                                                    if (linearLayout3 != null) {
                                                                                                                                                        i = R.id.linearLayout5;
                                                                                                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewLookup.findChildViewById(R.id.linearLayout5, inflate);
                                                                                                                                                        if (linearLayout4 != null) {
                                                                                                                                                            i = R.id.monthlyOffRate;
                                                                                                                                                            TextView textView10 = (TextView) ViewLookup.findChildViewById(R.id.monthlyOffRate, inflate);
                                                                                                                                                            if (textView10 != null) {
                                                                                                                                                                i = R.id.monthlyPlanOldRate;
                                                                                                                                                                TextView textView11 = (TextView) ViewLookup.findChildViewById(R.id.monthlyPlanOldRate, inflate);
                                                                                                                                                                if (textView11 != null) {
                                                                                                                                                                    i = R.id.oneMonthDes;
                                                                                                                                                                    TextView textView12 = (TextView) ViewLookup.findChildViewById(R.id.oneMonthDes, inflate);
                                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                                        i = R.id.planActions;
                                                                                                                                                                        ConstraintLayout constraintLayout10 = (ConstraintLayout) ViewLookup.findChildViewById(R.id.planActions, inflate);
                                                                                                                                                                        if (constraintLayout10 != null) {
                                                                                                                                                                            i = R.id.premiumButton;
                                                                                                                                                                            AppCompatButton appCompatButton = (AppCompatButton) ViewLookup.findChildViewById(R.id.premiumButton, inflate);
                                                                                                                                                                            if (appCompatButton != null) {
                                                                                                                                                                                i = R.id.premiumButtonShimmer;
                                                                                                                                                                                if (((ShimmerFrameLayout) ViewLookup.findChildViewById(R.id.premiumButtonShimmer, inflate)) != null) {
                                                                                                                                                                                    i = R.id.premium_features_layout;
                                                                                                                                                                                    if (((CardView) ViewLookup.findChildViewById(R.id.premium_features_layout, inflate)) != null) {
                                                                                                                                                                                        i = R.id.premium_restore;
                                                                                                                                                                                        if (((TextView) ViewLookup.findChildViewById(R.id.premium_restore, inflate)) != null) {
                                                                                                                                                                                            i = R.id.sixMonthDes;
                                                                                                                                                                                            TextView textView13 = (TextView) ViewLookup.findChildViewById(R.id.sixMonthDes, inflate);
                                                                                                                                                                                            if (textView13 != null) {
                                                                                                                                                                                                i = R.id.sixMonthOffRate;
                                                                                                                                                                                                TextView textView14 = (TextView) ViewLookup.findChildViewById(R.id.sixMonthOffRate, inflate);
                                                                                                                                                                                                if (textView14 != null) {
                                                                                                                                                                                                    i = R.id.sixMonthPlan;
                                                                                                                                                                                                    ConstraintLayout constraintLayout11 = (ConstraintLayout) ViewLookup.findChildViewById(R.id.sixMonthPlan, inflate);
                                                                                                                                                                                                    if (constraintLayout11 != null) {
                                                                                                                                                                                                        i = R.id.sixMonthPlanRate;
                                                                                                                                                                                                        TextView textView15 = (TextView) ViewLookup.findChildViewById(R.id.sixMonthPlanRate, inflate);
                                                                                                                                                                                                        if (textView15 != null) {
                                                                                                                                                                                                            i = R.id.sixMonthPlanTv;
                                                                                                                                                                                                            TextView textView16 = (TextView) ViewLookup.findChildViewById(R.id.sixMonthPlanTv, inflate);
                                                                                                                                                                                                            if (textView16 != null) {
                                                                                                                                                                                                                i = R.id.sub_text;
                                                                                                                                                                                                                TextView textView17 = (TextView) ViewLookup.findChildViewById(R.id.sub_text, inflate);
                                                                                                                                                                                                                if (textView17 != null) {
                                                                                                                                                                                                                    i = R.id.twelveMonthDes;
                                                                                                                                                                                                                    TextView textView18 = (TextView) ViewLookup.findChildViewById(R.id.twelveMonthDes, inflate);
                                                                                                                                                                                                                    if (textView18 != null) {
                                                                                                                                                                                                                        i = R.id.twelveMonthOffRate;
                                                                                                                                                                                                                        TextView textView19 = (TextView) ViewLookup.findChildViewById(R.id.twelveMonthOffRate, inflate);
                                                                                                                                                                                                                        if (textView19 != null) {
                                                                                                                                                                                                                            i = R.id.twelveMonthPlan;
                                                                                                                                                                                                                            ConstraintLayout constraintLayout12 = (ConstraintLayout) ViewLookup.findChildViewById(R.id.twelveMonthPlan, inflate);
                                                                                                                                                                                                                            if (constraintLayout12 != null) {
                                                                                                                                                                                                                                i = R.id.twelveMonthPlanRate;
                                                                                                                                                                                                                                TextView textView20 = (TextView) ViewLookup.findChildViewById(R.id.twelveMonthPlanRate, inflate);
                                                                                                                                                                                                                                if (textView20 != null) {
                                                                                                                                                                                                                                    i = R.id.twelveMonthPlanTv;
                                                                                                                                                                                                                                    TextView textView21 = (TextView) ViewLookup.findChildViewById(R.id.twelveMonthPlanTv, inflate);
                                                                                                                                                                                                                                    if (textView21 != null) {
                                                                                                                                                                                                                                        // Replaces any earlier dialog binding. A previously
                                                                                                                                                                                                                                        // built dialog keeps its own views, but
                                                                                                                                                                                                                                        // updateDialogPlanSelection will now style only this
                                                                                                                                                                                                                                        // newest one.
                                                                                                                                                                                                                                        hesitantUserPlanScreen.premiumDialogBinding = new PremiumDialogBinding((ConstraintLayout) inflate, constraintLayout4, textView2, textView3, imageView, lineView, lineOneView, textView10, textView11, appCompatButton, textView14, constraintLayout11, textView19, constraintLayout12);
                                                                                                                                                                                                                                        Dialog dialog2 = new Dialog(hesitantUserPlanScreen.requireContext());
                                                                                                                                                                                                                                        PremiumDialogBinding premiumDialogBinding2 = hesitantUserPlanScreen.premiumDialogBinding;
                                                                                                                                                                                                                                        dialog2.setContentView(premiumDialogBinding2.root);
                                                                                                                                                                                                                                        // Cancelable means back or an outside touch can
                                                                                                                                                                                                                                        // close the dialog without the cross button. Either
                                                                                                                                                                                                                                        // way, the dismiss listener set at the end runs.
                                                                                                                                                                                                                                        dialog2.setCancelable(true);
                                                                                                                                                                                                                                        Window window = dialog2.getWindow();
                                                                                                                                                                                                                                        if (window != null) {
                                                                                                                                                                                                                                            // Colour 0 is fully transparent, so the rounded or
                                                                                                                                                                                                                                            // shaped background drawn by the layout shows
                                                                                                                                                                                                                                            // instead of the default dialog frame.
                                                                                                                                                                                                                                            WindowHelper.setBackgroundColor(0, window);
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                        Window window2 = dialog2.getWindow();
                                                                                                                                                                                                                                        if (window2 != null) {
                                                                                                                                                                                                                                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
                                                                                                                                                                                                                                            // height, so the dialog spans the screen width and
                                                                                                                                                                                                                                            // is as tall as its content.
                                                                                                                                                                                                                                            window2.setLayout(-1, -2);
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                        // The dialog is shown only while the fragment is
                                                                                                                                                                                                                                        // visible and attached. Otherwise it is still built
                                                                                                                                                                                                                                        // and wired below but never appears, because show()
                                                                                                                                                                                                                                        // is called nowhere else.
                                                                                                                                                                                                                                        if (hesitantUserPlanScreen.isVisible() && !hesitantUserPlanScreen.isDetached()) {
                                                                                                                                                                                                                                            dialog2.show();
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                        FragmentActivity activity = hesitantUserPlanScreen.getActivity();
                                                                                                                                                                                                                                        if (activity != null && (activity instanceof MainActivity)) {
                                                                                                                                                                                                                                            // Only under MainActivity. PremiumPromoRunnable
                                                                                                                                                                                                                                            // modes 0 and 2 are both due at 100 ms and mode 1 at
                                                                                                                                                                                                                                            // 200 ms, so mode 1 runs after the other two. These
                                                                                                                                                                                                                                            // are posted whether or not the dialog was actually
                                                                                                                                                                                                                                            // shown.
                                                                                                                                                                                                                                            new Handler(Looper.getMainLooper()).postDelayed(new PremiumPromoRunnable(hesitantUserPlanScreen, activity, 0), 100L);
                                                                                                                                                                                                                                            new Handler(Looper.getMainLooper()).postDelayed(new PremiumPromoRunnable(hesitantUserPlanScreen, activity, 1), 200L);
                                                                                                                                                                                                                                            new Handler(Looper.getMainLooper()).postDelayed(new PremiumPromoRunnable(hesitantUserPlanScreen, activity, 2), 100L);
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                        PremiumDialogBinding premiumDialogBinding3 = hesitantUserPlanScreen.premiumDialogBinding;
                                                                                                                                                                                                                                        // Selecting six months and then calling
                                                                                                                                                                                                                                        // updateDialogPlanSelection makes the six-month card
                                                                                                                                                                                                                                        // the initial highlight. This order is needed
                                                                                                                                                                                                                                        // because updateDialogPlanSelection only reads the
                                                                                                                                                                                                                                        // selected flags.
                                                                                                                                                                                                                                        premiumDialogBinding3.sixMonthPlan.setSelected(true);
                                                                                                                                                                                                                                        hesitantUserPlanScreen.updateDialogPlanSelection();
                                                                                                                                                                                                                                        PremiumDialogBinding premiumDialogBinding4 = hesitantUserPlanScreen.premiumDialogBinding;
                                                                                                                                                                                                                                        // 16 is Paint.STRIKE_THRU_TEXT_FLAG, so the three
                                                                                                                                                                                                                                        // original-price labels are drawn struck through.
                                                                                                                                                                                                                                        // setPaintFlags assigns the whole flag set, so 16 is
                                                                                                                                                                                                                                        // the only flag left on these labels.
                                                                                                                                                                                                                                        premiumDialogBinding4.monthlyPlanOldRate.setPaintFlags(16);
                                                                                                                                                                                                                                        PremiumDialogBinding premiumDialogBinding5 = hesitantUserPlanScreen.premiumDialogBinding;
                                                                                                                                                                                                                                        premiumDialogBinding5.SixMonthlyPlanOldRate.setPaintFlags(16);
                                                                                                                                                                                                                                        PremiumDialogBinding premiumDialogBinding6 = hesitantUserPlanScreen.premiumDialogBinding;
                                                                                                                                                                                                                                        premiumDialogBinding6.annuallyPlanOldRate.setPaintFlags(16);
                                                                                                                                                                                                                                        PremiumDialogBinding premiumDialogBinding8 = hesitantUserPlanScreen.premiumDialogBinding;
                                                                                                                                                                                                                                        // Each plan shows two prices: the regular product
                                                                                                                                                                                                                                        // ("newbaseplannmonthly", "baseplan6month",
                                                                                                                                                                                                                                        // "newbaseplanyearly") on the struck-through label,
                                                                                                                                                                                                                                        // and the matching "offer" product on the rate
                                                                                                                                                                                                                                        // label. A null ProductPriceInfo leaves that label
                                                                                                                                                                                                                                        // empty. These lookups use the fragmentActivity
                                                                                                                                                                                                                                        // parameter, not getActivity().
                                                                                                                                                                                                                                        BillingHelper billingHelper = new BillingHelper(fragmentActivity);
                                                                                                                                                                                                                                        boolean isDebug = AppConstants.isDebug;
                                                                                                                                                                                                                                        ProductPriceInfo priceInfo = billingHelper.getPriceInfo("newbaseplannmonthly");
                                                                                                                                                                                                                                        premiumDialogBinding8.monthlyPlanOldRate.setText(priceInfo != null ? priceInfo.getPrice() : null);
                                                                                                                                                                                                                                        PremiumDialogBinding premiumDialogBinding9 = hesitantUserPlanScreen.premiumDialogBinding;
                                                                                                                                                                                                                                        BillingHelper billingHelper2 = new BillingHelper(fragmentActivity);
                                                                                                                                                                                                                                        ProductPriceInfo priceInfo2 = billingHelper2.getPriceInfo("baseplanmonthlyoffer");
                                                                                                                                                                                                                                        premiumDialogBinding9.monthlyOffRate.setText(priceInfo2 != null ? priceInfo2.getPrice() : null);
                                                                                                                                                                                                                                        PremiumDialogBinding premiumDialogBinding10 = hesitantUserPlanScreen.premiumDialogBinding;
                                                                                                                                                                                                                                        BillingHelper billingHelper3 = new BillingHelper(fragmentActivity);
                                                                                                                                                                                                                                        ProductPriceInfo priceInfo3 = billingHelper3.getPriceInfo("baseplan6month");
                                                                                                                                                                                                                                        premiumDialogBinding10.SixMonthlyPlanOldRate.setText(priceInfo3 != null ? priceInfo3.getPrice() : null);
                                                                                                                                                                                                                                        PremiumDialogBinding premiumDialogBinding11 = hesitantUserPlanScreen.premiumDialogBinding;
                                                                                                                                                                                                                                        BillingHelper billingHelper4 = new BillingHelper(fragmentActivity);
                                                                                                                                                                                                                                        ProductPriceInfo priceInfo4 = billingHelper4.getPriceInfo("baseplan6monthoffer");
                                                                                                                                                                                                                                        premiumDialogBinding11.sixMonthOffRate.setText(priceInfo4 != null ? priceInfo4.getPrice() : null);
                                                                                                                                                                                                                                        PremiumDialogBinding premiumDialogBinding12 = hesitantUserPlanScreen.premiumDialogBinding;
                                                                                                                                                                                                                                        BillingHelper billingHelper5 = new BillingHelper(fragmentActivity);
                                                                                                                                                                                                                                        ProductPriceInfo priceInfo5 = billingHelper5.getPriceInfo("newbaseplanyearly");
                                                                                                                                                                                                                                        premiumDialogBinding12.annuallyPlanOldRate.setText(priceInfo5 != null ? priceInfo5.getPrice() : null);
                                                                                                                                                                                                                                        PremiumDialogBinding premiumDialogBinding13 = hesitantUserPlanScreen.premiumDialogBinding;
                                                                                                                                                                                                                                        BillingHelper billingHelper6 = new BillingHelper(fragmentActivity);
                                                                                                                                                                                                                                        ProductPriceInfo priceInfo6 = billingHelper6.getPriceInfo("baseplanyearlyoffer");
                                                                                                                                                                                                                                        premiumDialogBinding13.twelveMonthOffRate.setText(priceInfo6 != null ? priceInfo6.getPrice() : null);
                                                                                                                                                                                                                                        PremiumDialogBinding premiumDialogBinding14 = hesitantUserPlanScreen.premiumDialogBinding;
                                                                                                                                                                                                                                        ConstraintLayout constraintLayout13 = premiumDialogBinding14.OneMonthPlan;
                                                                                                                                                                                                                                        // Card taps use ScreenClickListener modes 1, 2 and
                                                                                                                                                                                                                                        // 3; mode 0 is the continue-with-ads handler on the
                                                                                                                                                                                                                                        // main screen. Like the main cards, they carry no
                                                                                                                                                                                                                                        // event name.
                                                                                                                                                                                                                                        ClickTracker.track$default(constraintLayout13, null, null, 0L, new ScreenClickListener(hesitantUserPlanScreen, 1), 7);
                                                                                                                                                                                                                                        PremiumDialogBinding premiumDialogBinding15 = hesitantUserPlanScreen.premiumDialogBinding;
                                                                                                                                                                                                                                        ConstraintLayout constraintLayout14 = premiumDialogBinding15.sixMonthPlan;
                                                                                                                                                                                                                                        ClickTracker.track$default(constraintLayout14, null, null, 0L, new ScreenClickListener(hesitantUserPlanScreen, 2), 7);
                                                                                                                                                                                                                                        PremiumDialogBinding premiumDialogBinding16 = hesitantUserPlanScreen.premiumDialogBinding;
                                                                                                                                                                                                                                        ConstraintLayout constraintLayout15 = premiumDialogBinding16.twelveMonthPlan;
                                                                                                                                                                                                                                        ClickTracker.track$default(constraintLayout15, null, null, 0L, new ScreenClickListener(hesitantUserPlanScreen, 3), 7);
                                                                                                                                                                                                                                        PremiumDialogBinding premiumDialogBinding17 = hesitantUserPlanScreen.premiumDialogBinding;
                                                                                                                                                                                                                                        AppCompatButton appCompatButton2 = premiumDialogBinding17.premiumButton;
                                                                                                                                                                                                                                        // The purchase listener receives the activity, this
                                                                                                                                                                                                                                        // fragment and the dialog, together with the
                                                                                                                                                                                                                                        // constant 19. Its event name uses the same
                                                                                                                                                                                                                                        // "_purchase_now_clicked" suffix as the main
                                                                                                                                                                                                                                        // screen's button.
                                                                                                                                                                                                                                        ClickTracker.track$default(appCompatButton2, fragmentActivity, AnalyticsNames.buildEventName(hesitantUserPlanScreen.screenName, "_purchase_now_clicked"), 0L, new PurchaseClickListener(fragmentActivity, hesitantUserPlanScreen, dialog2, 19), 4);
                                                                                                                                                                                                                                        PremiumDialogBinding premiumDialogBinding18 = hesitantUserPlanScreen.premiumDialogBinding;
                                                                                                                                                                                                                                        ImageView imageView16 = premiumDialogBinding18.crossBtn;
                                                                                                                                                                                                                                        // The cross button's listener receives only the
                                                                                                                                                                                                                                        // dialog and the constant 12. Its tap is logged
                                                                                                                                                                                                                                        // under the same "_premium_cross_btn_clicked" suffix
                                                                                                                                                                                                                                        // as the main screen's cross.
                                                                                                                                                                                                                                        ClickTracker.track$default(imageView16, fragmentActivity, AnalyticsNames.buildEventName(hesitantUserPlanScreen.screenName, "_premium_cross_btn_clicked"), 0L, new CloseDialogClickListener(dialog2, 12), 4);
                                                                                                                                                                                                                                        // Set after show(), which is still in time because
                                                                                                                                                                                                                                        // dismissal can only happen later. Every close path,
                                                                                                                                                                                                                                        // whether cross, back, outside touch or a listener
                                                                                                                                                                                                                                        // dismissing the dialog, goes through this g_2
                                                                                                                                                                                                                                        // instance built with this fragment and 10.
                                                                                                                                                                                                                                        dialog2.setOnDismissListener(new g_2(hesitantUserPlanScreen, 10));
                                                                                                                                                                                                                                        return;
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
                    }
                }
            }
        }
        // Same failure path as onCreateView, for the dialog layout. Nothing has been shown or
        // assigned yet, except that b() has already been called on the main screen's shimmer.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
