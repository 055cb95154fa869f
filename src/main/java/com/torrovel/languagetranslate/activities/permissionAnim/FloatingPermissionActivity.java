/*
 * Shows a permission guide screen with one of two Lottie animations and its caption, chosen by
 * boolean intent extras. When neither extra is set, all four views are hidden and a permission
 * dialog pops up instead. The binding is built from views looked up by ID, and a missing view
 * throws before the content is set. A static flag on MainActivity is set in onCreate and cleared
 * in onDestroy, so it is true only while this activity exists. Both animation views get click
 * handlers whichever branch ran.
 */
package com.torrovel.languagetranslate.activities.permissionAnim;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import actions.AdLayoutType;
import app.translation.speech.ActionClickListener;

import base.BaseActivity;


import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.mediation.debugger.ui.a.g_2;
import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.R;
import com.google.android.libraries.vision.visionkit.pipeline.f3;

import app.ui.helpers2.ClickTracker;

import viewbinding.ViewBindings;
import app.databinding.FloatingPermissionBinding;

/**
 * Activity that picks what to show from its launch intent; all setup happens in onCreate.
 */
public final class FloatingPermissionActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    /**
     * Null until onCreate builds it; every later view access goes through it.
     */
    public FloatingPermissionBinding binding;
    public boolean animationStarted;

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        LayoutInflater layoutInflater = this.getLayoutInflater();
        // Inflated with no parent, so the root's own layout params are not applied; the root must
        // be a ConstraintLayout or the cast when building the binding throws ClassCastException.
        View root = layoutInflater.inflate(R.layout.activity_floating_permission, null, false);
        LottieAnimationView displayOverOthersAppAnimationView =
                (LottieAnimationView) ViewBindings.findChildViewById(R.id.displayOverOthersAppAnimation, root);
        // Each required view is checked in turn, and the first missing one throws an NPE naming
        // its resource, before any content is set.
        if (displayOverOthersAppAnimationView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.displayOverOthersAppAnimation)));
        }
        LottieAnimationView serviceAnimationView =
                (LottieAnimationView) ViewBindings.findChildViewById(R.id.serviceAnimation, root);
        if (serviceAnimationView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.serviceAnimation)));
        }
        TextView tvAccessibilityAppsView = (TextView) ViewBindings.findChildViewById(R.id.tvAccessibilityApps, root);
        if (tvAccessibilityAppsView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tvAccessibilityApps)));
        }
        TextView tvDisplayAppsView = (TextView) ViewBindings.findChildViewById(R.id.tvDisplayApps, root);
        if (tvDisplayAppsView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.tvDisplayApps)));
        }
        this.binding = new FloatingPermissionBinding((ConstraintLayout) root, displayOverOthersAppAnimationView,
                serviceAnimationView, tvAccessibilityAppsView, tvDisplayAppsView, 5);
        this.setContentView(this.binding.getRoot());
        // Cleared again in onDestroy, so other code can read it to tell whether this screen is
        // currently alive.
        MainActivity.isFloatingPermissionOpen = true;
        FloatingPermissionBinding currentBinding;
        // Missing extras default to false. The accessibility extra is checked first, so if both
        // extras are true only the service animation branch runs.
        if (this.getIntent().getBooleanExtra("showAccessibilityAnimation",
                false)) {
            currentBinding = this.binding;
            f3.h(currentBinding);
            LottieAnimationView serviceAnimation = (LottieAnimationView) currentBinding.serviceAnimation;
            f3.i(serviceAnimation, "serviceAnimation");
            // The service animation and its caption are shown and the other pair is hidden, so
            // exactly one animation is visible before it plays.
            serviceAnimation.setVisibility(View.VISIBLE);
            currentBinding = this.binding;
            f3.h(currentBinding);
            TextView tvAccessibilityApps = (TextView) currentBinding.tvAccessibilityApps;
            f3.i(tvAccessibilityApps, "tvAccessibilityApps");
            tvAccessibilityApps.setVisibility(View.VISIBLE);
            currentBinding = this.binding;
            f3.h(currentBinding);
            LottieAnimationView displayOverOthersAppAnimation =
                    (LottieAnimationView) currentBinding.displayOverOthersAppAnimation;
            f3.i(displayOverOthersAppAnimation, "displayOverOthersAppAnimation");
            displayOverOthersAppAnimation.setVisibility(View.GONE);
            currentBinding = this.binding;
            f3.h(currentBinding);
            TextView tvDisplayApps = (TextView) currentBinding.tvDisplayApps;
            f3.i(tvDisplayApps, "tvDisplayApps");
            tvDisplayApps.setVisibility(View.GONE);
            currentBinding = this.binding;
            f3.h(currentBinding);
            ((LottieAnimationView) currentBinding.serviceAnimation).playAnimation();
        } else if (this.getIntent().getBooleanExtra("showDisplayOtherAppsAnimation",
                false)) {
            // Mirror of the branch above: only the display-over-other-apps pair is visible, and
            // that animation plays.
            currentBinding = this.binding;
            f3.h(currentBinding);
            LottieAnimationView serviceAnimation = (LottieAnimationView) currentBinding.serviceAnimation;
            f3.i(serviceAnimation, "serviceAnimation");
            serviceAnimation.setVisibility(View.GONE);
            currentBinding = this.binding;
            f3.h(currentBinding);
            TextView tvAccessibilityApps = (TextView) currentBinding.tvAccessibilityApps;
            f3.i(tvAccessibilityApps, "tvAccessibilityApps");
            tvAccessibilityApps.setVisibility(View.GONE);
            currentBinding = this.binding;
            f3.h(currentBinding);
            LottieAnimationView displayOverOthersAppAnimation =
                    (LottieAnimationView) currentBinding.displayOverOthersAppAnimation;
            f3.i(displayOverOthersAppAnimation, "displayOverOthersAppAnimation");
            displayOverOthersAppAnimation.setVisibility(View.VISIBLE);
            currentBinding = this.binding;
            f3.h(currentBinding);
            TextView tvDisplayApps = (TextView) currentBinding.tvDisplayApps;
            f3.i(tvDisplayApps, "tvDisplayApps");
            tvDisplayApps.setVisibility(View.VISIBLE);
            currentBinding = this.binding;
            f3.h(currentBinding);
            ((LottieAnimationView) currentBinding.displayOverOthersAppAnimation).playAnimation();
        } else {
            // Neither extra set: all four views are hidden, and a dialog takes their place.
            currentBinding = this.binding;
            f3.h(currentBinding);
            LottieAnimationView serviceAnimation = (LottieAnimationView) currentBinding.serviceAnimation;
            f3.i(serviceAnimation, "serviceAnimation");
            serviceAnimation.setVisibility(View.GONE);
            currentBinding = this.binding;
            f3.h(currentBinding);
            LottieAnimationView displayOverOthersAppAnimation =
                    (LottieAnimationView) currentBinding.displayOverOthersAppAnimation;
            f3.i(displayOverOthersAppAnimation, "displayOverOthersAppAnimation");
            displayOverOthersAppAnimation.setVisibility(View.GONE);
            currentBinding = this.binding;
            f3.h(currentBinding);
            TextView tvAccessibilityApps = (TextView) currentBinding.tvAccessibilityApps;
            f3.i(tvAccessibilityApps, "tvAccessibilityApps");
            tvAccessibilityApps.setVisibility(View.GONE);
            currentBinding = this.binding;
            f3.h(currentBinding);
            TextView tvDisplayApps = (TextView) currentBinding.tvDisplayApps;
            f3.i(tvDisplayApps, "tvDisplayApps");
            tvDisplayApps.setVisibility(View.GONE);
            // The dialog layout's root must be a ConstraintLayout. The title and guide views are
            // only checked for presence; only the button is kept for a listener.
            View dialogView = this.getLayoutInflater().inflate(R.layout.permission_dialog, null, false);
            TextView dialogBinding = (TextView) ViewBindings.findChildViewById(R.id.btnTurnOn, dialogView);
            if (dialogBinding == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.btnTurnOn)));
            }
            if ((TextView) ViewBindings.findChildViewById(R.id.tvPermissionGuide, dialogView) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.tvPermissionGuide)));
            }
            if ((TextView) ViewBindings.findChildViewById(R.id.tvTitle, dialogView) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(dialogView.getResources().getResourceName(R.id.tvTitle)));
            }
            ConstraintLayout dialogLayout = (ConstraintLayout) dialogView;
            Dialog dialog = (new android.app.AlertDialog.Builder(this)).setView(dialogLayout).create();

            // Any exception from window setup or show() is swallowed. In that case the dialog may
            // never appear, yet the listeners below are still attached.
            try {
                android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
                Window window = dialog.getWindow();
                android.view.WindowManager.LayoutParams attributes;
                if (window != null) {
                    attributes = window.getAttributes();
                } else {
                    attributes = null;
                }

                // Starts from the dialog's current attributes, so only width and height are
                // overridden.
                params.copyFrom(attributes);
                // -2 is WRAP_CONTENT, so the dialog sizes to its content instead of the theme's
                // default width.
                params.width = -2;
                params.height = -2;
                window = dialog.getWindow();
                if (window != null) {
                    // Colour 0 is fully transparent, so only the dialog layout's own background is
                    // drawn.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }

                window = dialog.getWindow();
                if (window != null) {
                    window.setAttributes(params);
                }

                // Back press or an outside touch dismisses the dialog, which fires the dismiss
                // listener set below.
                dialog.setCancelable(true);
                dialog.show();
            } catch (Exception ignored) {
            }

            // The button's click handler holds both this activity and the dialog.
            dialogBinding.setOnClickListener(new ActionClickListener(1, this, dialog));
            dialog.setOnDismissListener(new g_2(this, 1));
        }

        // Runs for every branch, so a hidden animation still carries a handler. The two handlers
        // differ only in the AdLayoutType's second argument, 0 here and 1 below.
        currentBinding = this.binding;
        f3.h(currentBinding);
        LottieAnimationView serviceAnimation = (LottieAnimationView) currentBinding.serviceAnimation;
        f3.i(serviceAnimation, "serviceAnimation");
        ClickTracker.setOnClick(serviceAnimation, null, null, 0L, new AdLayoutType(this,
                0), 7);
        currentBinding = this.binding;
        f3.h(currentBinding);
        LottieAnimationView displayOverOthersAppAnimation =
                (LottieAnimationView) currentBinding.displayOverOthersAppAnimation;
        f3.i(displayOverOthersAppAnimation, "displayOverOthersAppAnimation");
        ClickTracker.setOnClick(displayOverOthersAppAnimation, null, null, 0L,
                new AdLayoutType(this, 1), 7);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Reset here so the flag goes false when the activity is destroyed, not when it is merely
        // paused.
        MainActivity.isFloatingPermissionOpen = false;
    }
}
