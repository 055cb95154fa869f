/*
 * Shows a premium upsell screen with a lifetime price and handles its buy, close, back and
 * continue-with-ads actions. onCreateView inflates the layout, checks that every required child
 * view exists, builds the binding and reads the "fromSplash" and "screen_name" arguments.
 * onViewCreated and showPremiumDialog then use those values for navigation and as the prefix of
 * analytics event names. Prices come from BillingHelper.getPriceInfo, and launchPurchase starts
 * billing only after a connectivity check. navigateBack either goes to home or pops the back
 * stack, depending on fromSplash. Each onResume starts a ShoppingAroundCoroutine in the fragment's
 * lifecycle scope.
 */
package com.torrovel.languagetranslate.newUI.premiumScreens.shopping;

import android.app.Dialog;
import android.os.Bundle;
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
import com.torrovel.languagetranslate.R;
import com.funsol.iap.billing.model.ProductPriceInfo;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import analytics.AnalyticsNames;
import base.BaseFragment;
import billing.BillingHelper;
import callbacks.ServiceClickCallback;
import app.ui.helpers2.ClickTracker;
import common.AppConstants;
import dialogs.CloseClickHandler;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;
import navhelper.Navigation;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import brandplan.PriceCallback;
import purchase.PurchaseClickHandler;
import shopping.ShoppingAroundCoroutine;
import shopping.ShoppingAroundListener;
import viewbinding.ViewBindings;
import app.databinding.DialogPremiumOfferBinding;
import app.databinding.FragmentShoppingAroundBinding;

/**
 * binding is assigned only in onCreateView, and onViewCreated and showPremiumDialog dereference it
 * without checks, so neither may run before the view exists.
 */
public final class ShoppingAroundFragment extends BaseFragment {

    public static final int INITIAL_VALUE = 0;
    /**
     * Holds the root and seven of the inflated children; it stays null until every required view
     * in onCreateView has been found.
     */
    public FragmentShoppingAroundBinding binding;
    /**
     * Read from the "fromSplash" argument and defaulting to false; navigateBack uses it to choose
     * between going to home and popping the back stack.
     */
    public boolean fromSplash;
    /**
     * Starts empty and is replaced in onCreateView, becoming "settings" when the arguments lack
     * "screen_name" and null when there are no arguments; it prefixes every analytics event name
     * built here.
     */
    public String screenName = "";

    /**
     * Static so that listener objects can call it with an explicit fragment and activity. Offline,
     * it shows the internet_unavailable string as a toast and no BillingHelper is created.
     */
    public static final void launchPurchase(ShoppingAroundFragment fragment, MainActivity activity) {
        if (ViewBindings.isInternetAvailable(activity)) {
            BillingHelper billingHelper = new BillingHelper(activity);
            boolean billingFlag = AppConstants.billingFlag;
            BillingHelper.purchase(billingHelper, activity);
        } else {
            String string = activity.getResources().getString(R.string.internet_unavailable);
            fragment.showToast(string);
        }
    }

    /**
     * The fragment's premium button shimmer is stopped first, so the animation does not keep
     * running behind the dialog.
     */
    public static final void showPremiumDialog(ShoppingAroundFragment fragment, MainActivity activity) {
        fragment.binding.premiumButtonShimmer.stopShimmer();
        DialogPremiumOfferBinding phrases2Binding = DialogPremiumOfferBinding.inflate(fragment.getLayoutInflater());
        Dialog dialog = new Dialog(activity);
        ConstraintLayout root;
        // Both binding variants expose the same root layout
        switch (phrases2Binding.variant) {
            case 1:
                root = (ConstraintLayout) phrases2Binding.root;
                break;
            default:
                root = (ConstraintLayout) phrases2Binding.root;
                break;
        }
        dialog.setContentView(root);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // Passes colour 0, which as an Android ARGB int is fully transparent, so only the
            // dialog layout's own background is visible.
            WindowHelper.setBackgroundColor(0, window);
        }
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full window width, height sized to the
            // content; this is applied after setContentView, so it acts on the final window.
            dialogWindow.setLayout(-1, -2);
        }
        // The text fields below are filled after show(); selecting the two scrolling views is what
        // lets marquee-ellipsized TextViews start scrolling.
        dialog.show();
        ((TextView) phrases2Binding.scrollingTitle).setSelected(true);
        ((TextView) phrases2Binding.scrollingLabel).setSelected(true);
        ((TextView) phrases2Binding.dialogHeading).setText(activity.getResources().getString(R.string.shopping_around_dialog_heading));
        ((TextView) phrases2Binding.dialogGuide).setText(activity.getResources().getString(R.string.shopping_around_dialog_guide));
        TextView priceView = (TextView) phrases2Binding.priceText;
        BillingHelper billingHelper = new BillingHelper(activity);
        boolean billingFlag = AppConstants.billingFlag;
        // Uses the same price lookup as onViewCreated. When no price info is available, setText
        // receives null, which a TextView shows as empty text.
        ProductPriceInfo info = billingHelper.getPriceInfo();
        String price = info != null ? info.getPrice() : null;
        priceView.setText(price);
        ImageView imageView = (ImageView) phrases2Binding.crossBtn;
        // Event name example: with screenName "settings", a tap logs
        // "settings_premium_cross_btn_clicked", and CloseClickHandler receives the dialog so it
        // can act on it.
        ClickTracker.setTrackedClickListener(imageView, activity, AnalyticsNames.concat(fragment.screenName, "_premium_cross_btn_clicked"), 0L, new CloseClickHandler(dialog, 13), 4);
        AppCompatButton appCompatButton = (AppCompatButton) phrases2Binding.btnBuyNow;
        // Uses the same "_purchase_now_clicked" suffix as the screen's own premium button, so buys
        // from the dialog and from the screen report one event name.
        ClickTracker.setTrackedClickListener(appCompatButton, activity, AnalyticsNames.concat(fragment.screenName, "_purchase_now_clicked"), 0L, new PurchaseClickHandler(fragment, activity, dialog, 20), 4);
        // The dismiss listener is given the fragment, so closing the dialog by any route,
        // including back or an outside touch since it is cancelable, runs fragment-side code.
        dialog.setOnDismissListener(new g_2(fragment, 11));
    }

    /**
     * Works only while this fragment is the current destination. After the first call pops or
     * navigates away, the id no longer matches, so a second tap does nothing instead of leaving
     * another screen too.
     */
    public final void navigateBack() {
        NavBackStackEntry currentEntry;
        NavController navController = Navigation.findNavControllerOrNull(this);
        // A missing NavController or back stack entry makes the call a no-op.
        if (navController != null && (currentEntry = navController.getCurrentBackStackEntry()) != null && currentEntry.getDestination().getId() == R.id.shoppingAroundFragment) {
            // When opened from splash, the fragment navigates forward to homeFragment2 instead of
            // popping, so the user lands on home; otherwise the previous destination is restored.
            if (this.fromSplash) {
                NavController splashNavController = Navigation.findNavControllerOrNull(this);
                if (splashNavController != null) {
                    splashNavController.navigate(R.id.homeFragment2, null, null);
                }
            } else {
                NavController backNavController = Navigation.findNavControllerOrNull(this);
                if (backNavController != null) {
                    backNavController.popBackStack();
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_shopping_around, container, false);
        int id;
        // Every required child view is looked up in turn; the first missing one is reported below
        missingView:
        {
            id = R.id.basic;
            // Views checked only by comparing with null are required by the layout but not kept in
            // the binding.
            if ((TextView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.continue_with_ads;
            TextView continueWithAds = (TextView) ViewBindings.findChildViewById(id, view);
            if (continueWithAds == null) {
                break missingView;
            }
            id = R.id.crossBtn;
            ImageView crossBtn = (ImageView) ViewBindings.findChildViewById(id, view);
            if (crossBtn == null) {
                break missingView;
            }
            id = R.id.f1;
            if ((ConstraintLayout) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f1Given;
            if ((ImageView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f1Icon;
            if ((ImageView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f1NotGiven;
            if ((ImageView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f1text;
            if ((TextView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f2;
            if ((ConstraintLayout) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f2Given;
            if ((ImageView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f2Icon;
            if ((ImageView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f2NotGiven;
            if ((ImageView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f2text;
            if ((TextView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f3;
            if ((ConstraintLayout) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f3Given;
            if ((ImageView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f3Icon;
            if ((ImageView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f3NotGiven;
            if ((ImageView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f3text;
            if ((TextView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f4;
            if ((ConstraintLayout) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f4Given;
            if ((ImageView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f4Icon;
            if ((ImageView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f4NotGiven;
            if ((ImageView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.f4text;
            if ((TextView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.features_headings;
            if ((ConstraintLayout) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.horizontalGuideLine;
            if ((Guideline) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.ivDiamondBottom;
            if ((ImageView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.ivDiamondTop;
            if ((ImageView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.line;
            View line = ViewBindings.findChildViewById(id, view);
            if (line == null) {
                break missingView;
            }
            id = R.id.lineOne;
            View lineOne = ViewBindings.findChildViewById(id, view);
            if (lineOne == null) {
                break missingView;
            }
            id = R.id.linearLayout;
            if ((LinearLayout) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.linearLayout3;
            if ((LinearLayout) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.linearLayout4;
            if ((LinearLayout) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.linearLayout5;
            if ((LinearLayout) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.monthlyPlan;
            if ((ConstraintLayout) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.monthlyPlanDes;
            if ((TextView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.monthlyPlanTv;
            if ((TextView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.planActions;
            if ((ConstraintLayout) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.premiumButton;
            AppCompatButton premiumButton = (AppCompatButton) ViewBindings.findChildViewById(id, view);
            if (premiumButton == null) {
                break missingView;
            }
            id = R.id.premiumButtonShimmer;
            ShimmerFrameLayout premiumButtonShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(id, view);
            if (premiumButtonShimmer == null) {
                break missingView;
            }
            id = R.id.premium_features_layout;
            if ((CardView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            // Assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            ConstraintLayout root = (ConstraintLayout) view;
            id = R.id.savefifty;
            if ((TextView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.sub_text;
            if ((TextView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.tv1;
            if ((TextView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.tv2;
            if ((TextView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.tv3;
            if ((TextView) ViewBindings.findChildViewById(id, view) == null) {
                break missingView;
            }
            id = R.id.tvLifeTime;
            TextView tvLifeTime = (TextView) ViewBindings.findChildViewById(id, view);
            if (tvLifeTime == null) {
                break missingView;
            }
            // Only reached when every lookup above succeeded; the binding keeps the root plus
            // continueWithAds, crossBtn, line, lineOne, premiumButton, premiumButtonShimmer and
            // tvLifeTime.
            this.binding = new FragmentShoppingAroundBinding(root, continueWithAds, crossBtn, line, lineOne, premiumButton, premiumButtonShimmer, tvLifeTime);
            Bundle arguments = getArguments();
            // False both when there is no arguments bundle and when the key is absent.
            this.fromSplash = arguments != null && arguments.getBoolean("fromSplash", false);
            Bundle screenArguments = getArguments();
            // The "settings" default applies only when a bundle exists without the key; a missing
            // bundle leaves screenName null.
            this.screenName = screenArguments != null ? screenArguments.getString("screen_name", "settings") : null;
            FragmentShoppingAroundBinding fragmentShoppingAroundBinding = binding;
            // Returns the binding root, which is the same view that was inflated, so the fragment
            // shows the checked layout.
            return fragmentShoppingAroundBinding.root;
        }
        // id always holds the id of the lookup that failed, because each step assigns it before
        // searching. If f2Icon is absent, the message ends with its full resource name, for
        // example "package:id/f2Icon", and no later view is checked.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only the first. Each coroutine is bound to the lifecycle
        // scope, which is cancelled when the fragment is destroyed, and it receives this fragment.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShoppingAroundCoroutine(this, null));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // BillingHelper.callback is a static field, so the last fragment to reach this line
            // replaces any earlier PriceCallback.
            new BillingHelper(activity);
            BillingHelper.callback = new PriceCallback(2, activity, this);
        }
        FragmentShoppingAroundBinding fragmentShoppingAroundBinding = binding;
        // Sets the flags to 8, Paint.UNDERLINE_TEXT_FLAG, which underlines the continue-with-ads
        // text. It replaces the existing flags rather than adding to them.
        fragmentShoppingAroundBinding.continueWithAds.setPaintFlags(8);
        FragmentActivity activity2 = getActivity();
        // All handlers are attached only when the host is a MainActivity; under any other activity
        // the buttons, the cross icon and back press get no listeners from this method.
        if (activity2 != null && (activity2 instanceof MainActivity)) {
            final FragmentShoppingAroundBinding shoppingFragBinding = binding;
            // The back-press handler and the two click handlers are ShoppingAroundListener
            // instances that differ only in their last argument, which selects the action each one
            // performs.
            setOnBackPressedAction(new ShoppingAroundListener(this, activity2, 0));
            AppCompatButton appCompatButton = shoppingFragBinding.premiumButton;
            ClickTracker.setTrackedClickListener(appCompatButton, activity2, AnalyticsNames.concat(this.screenName, "_purchase_now_clicked"), 0L, new ShoppingAroundListener(this, activity2, 1), 4);
            ImageView imageView = shoppingFragBinding.crossBtn;
            ClickTracker.setTrackedClickListener(imageView, activity2, AnalyticsNames.concat(this.screenName, "_premium_cross_btn_clicked"), 0L, new ShoppingAroundListener(this, activity2, 2), 4);
            TextView textView = shoppingFragBinding.continueWithAds;
            // Event example: with screenName "home", tapping the underlined text logs
            // "home_continue_with_ads_clicked" before ServiceClickCallback runs.
            ClickTracker.setTrackedClickListener(textView, activity2, AnalyticsNames.concat(this.screenName, "_continue_with_ads_clicked"), 0L, new ServiceClickCallback(this, 18), 4);
        }
        FragmentShoppingAroundBinding fragmentShoppingAroundBinding2 = binding;
        Object companion = BillingHelper.Companion;
        // Unlike the getActivity calls above, requireActivity throws IllegalStateException if the
        // fragment is not attached, so price display is not skipped silently.
        FragmentActivity requireActivity = requireActivity();
        BillingHelper billingHelper = new BillingHelper(requireActivity);
        boolean billingFlag = AppConstants.billingFlag;
        // When no price info is available, tvLifeTime receives null and shows empty text until
        // something else sets it.
        ProductPriceInfo info = billingHelper.getPriceInfo();
        String price = info != null ? info.getPrice() : null;
        fragmentShoppingAroundBinding2.tvLifeTime.setText(price);
        // Logs a fixed screen name, so this view event does not change with the screen_name
        // argument, unlike the click events.
        logScreenView("shopping_around_plan");
    }
}
