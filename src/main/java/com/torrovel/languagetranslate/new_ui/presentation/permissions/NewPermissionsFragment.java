/*
 * Shows the screen that guides the user through granting the accessibility service and the
 * draw-over-other-apps permission the screen translator needs. onCreateView inflates the layout
 * and builds the view binding. onViewCreated attaches tracked click listeners to the back button
 * and the two permission rows. onResume reads both permission states from the system each time the
 * screen comes back to the foreground. The binding and the two granted flags are shared between
 * these callbacks, so onResume relies on onCreateView having run first; once both permissions are
 * present, it starts TouchTranslatorService with the saved language pair and pops back to the home
 * screen.
 */
package com.torrovel.languagetranslate.new_ui.presentation.permissions;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.airbnb.lottie.LottieAnimationView;
import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.common.service.TouchTranslatorService;
import com.torrovel.languagetranslate.speakandtranslate.R;

import callbacks.ServiceClickCallback;

import base.BaseFragment;

import callbacks.OverlayResultCallback;

import app.ui.helpers2.ClickTracker;

import common.AppConstants;

import databinding.FragmentNewPermissionsBinding;

import listeners.PermissionClickListener;

import models.LanguageItem;

import navigation.NavExtensions;

import views.ViewFinder;

/**
 * Each lifecycle callback checks that the host is a MainActivity; with any other host, only the
 * base calls and the screen event logging run.
 */
public final class NewPermissionsFragment extends BaseFragment {
    /**
     * Results of the activity started through this launcher go to the OverlayResultCallback given
     * at registration in the constructor.
     */
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Set to 0 by the static initializer at the bottom of the class.
     */
    public static final int REQUEST_CODE;
    /**
     * Assigned in onCreateView only after every required view is found; it stays null before that,
     * which is why onResume and onViewCreated check it before use.
     */
    public FragmentNewPermissionsBinding binding;
    /**
     * Refreshed from system state on each onResume with a MainActivity host and false until then;
     * both flags must be true for the service to start.
     */
    public boolean accessibilityGranted;
    public boolean overlayGranted;

    public NewPermissionsFragment() {
        // registerForActivityResult is called during construction because AndroidX requires
        // registration before the fragment reaches the created state; registering later, for
        // example from a click, throws IllegalStateException.
        ActivityResultLauncher launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new OverlayResultCallback(23)
        );

        this.permissionLauncher = launcher;
    }

    // Shrinks the view briefly and scales it back to draw attention to it.
    public static void pulseView(View view) {
        // With a single value, ofFloat animates from the view's current scale to 0.75. Repeat mode
        // 2 is ValueAnimator.REVERSE, and one repeat plays it backwards, so a view at scale 1.0
        // shrinks to 0.75 over 500 ms and returns to 1.0 over the next 500 ms.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.75f);
        scaleX.setRepeatMode(2);
        scaleX.setRepeatCount(1);
        scaleX.setDuration(500L);
        // The Y animator mirrors X with the same timing; both are started back to back so the view
        // shrinks and grows evenly.
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.75f);
        scaleY.setRepeatMode(2);
        scaleY.setRepeatCount(1);
        scaleY.setDuration(500L);
        scaleX.start();
        scaleY.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_new_permissions, container, false);


        // Each lookup stores its ID in i before searching, so when a view is missing the chain
        // falls through with i still holding that view's ID for the exception below. For example,
        // if display_arrow is absent, i ends as R.id.display_arrow and its resource name appears
        // in the message.
        int i = R.id.accessibility_arrow;
        ImageView accessibilityArrow = (ImageView) ViewFinder.findChildViewById(i, view);
        if (accessibilityArrow != null) {
            i = R.id.bottom_layout;
            // bottom_layout and several later views are checked for presence but not passed into
            // the binding; a layout without any of them still fails here.
            LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildViewById(i, view);
            if (bottomLayout != null) {
                i = R.id.btnAccessibility;
                ConstraintLayout btnAccessibility = (ConstraintLayout) ViewFinder.findChildViewById(i, view);
                if (btnAccessibility != null) {
                    i = R.id.btnBack;
                    ImageView btnBack = (ImageView) ViewFinder.findChildViewById(i, view);
                    if (btnBack != null) {
                        i = R.id.btnDrawOverlay;
                        ConstraintLayout btnDrawOverlay = (ConstraintLayout) ViewFinder.findChildViewById(i, view);
                        if (btnDrawOverlay != null) {
                            i = R.id.btnStartScreenTranslator;
                            AppCompatButton btnStart = (AppCompatButton) ViewFinder.findChildViewById(i, view);
                            if (btnStart != null) {
                                i = R.id.cl_header;
                                ConstraintLayout clHeader = (ConstraintLayout) ViewFinder.findChildViewById(i, view);
                                if (clHeader != null) {
                                    i = R.id.display_arrow;
                                    ImageView displayArrow = (ImageView) ViewFinder.findChildViewById(i, view);
                                    if (displayArrow != null) {
                                        i = R.id.how_to_accessibility;
                                        TextView howToAccessibility = (TextView) ViewFinder.findChildViewById(i, view);
                                        if (howToAccessibility != null) {
                                            i = R.id.how_to_display;
                                            TextView howToDisplay = (TextView) ViewFinder.findChildViewById(i, view);
                                            if (howToDisplay != null) {
                                                i = R.id.imageView;
                                                ImageFilterView imageView = (ImageFilterView) ViewFinder.findChildViewById(i, view);
                                                if (imageView != null) {
                                                    i = R.id.imageView_translation;
                                                    ImageFilterView imageViewTranslation = (ImageFilterView) ViewFinder.findChildViewById(i, view);
                                                    if (imageViewTranslation != null) {
                                                        i = R.id.permission_display_warning;
                                                        ImageView permissionDisplayWarning = (ImageView) ViewFinder.findChildViewById(i, view);
                                                        if (permissionDisplayWarning != null) {
                                                            i = R.id.permission_main_anim_view;
                                                            LottieAnimationView permissionMainAnimView = (LottieAnimationView) ViewFinder.findChildViewById(i, view);
                                                            if (permissionMainAnimView != null) {
                                                                i = R.id.premium_accessibility_warning;
                                                                ImageView premiumAccessibilityWarning = (ImageView) ViewFinder.findChildViewById(i, view);
                                                                if (premiumAccessibilityWarning != null) {
                                                                    i = R.id.scrollView;
                                                                    ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(i, view);
                                                                    if (scrollView != null) {
                                                                        i = R.id.textView;
                                                                        TextView txtTitle = (TextView) ViewFinder.findChildViewById(i, view);
                                                                        if (txtTitle != null) {
                                                                            i = R.id.textView1;
                                                                            TextView textView1 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                            if (textView1 != null) {
                                                                                i = R.id.textView2;
                                                                                TextView textView2 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                if (textView2 != null) {
                                                                                    i = R.id.textView3;
                                                                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                    if (textView3 != null) {
                                                                                        i = R.id.tv_appname;
                                                                                        TextView tvAppName = (TextView) ViewFinder.findChildViewById(i, view);
                                                                                        if (tvAppName != null) {
                                                                                            // The root is cast to ConstraintLayout, so the
                                                                                            // layout's top element must be one; only the views
                                                                                            // passed here are reachable through the binding
                                                                                            // afterwards.
                                                                                            binding = new FragmentNewPermissionsBinding(
                                                                                                    (ConstraintLayout) view,
                                                                                                    accessibilityArrow,
                                                                                                    btnAccessibility,
                                                                                                    btnBack,
                                                                                                    btnDrawOverlay,
                                                                                                    btnStart,
                                                                                                    clHeader,
                                                                                                    howToAccessibility,
                                                                                                    howToDisplay,
                                                                                                    imageViewTranslation,
                                                                                                    permissionDisplayWarning,
                                                                                                    permissionMainAnimView,
                                                                                                    premiumAccessibilityWarning,
                                                                                                    scrollView,
                                                                                                    txtTitle
                                                                                            );

                                                                                            // Reached only when every lookup succeeded; any null
                                                                                            // leaves the nesting and reaches the throw below, so
                                                                                            // a partial binding is never returned.
                                                                                            return view;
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

        // getResourceName turns the numeric ID into its readable resource name, so the failure
        // message names the missing view.
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public void onResume() {
        super.onResume();

        // Everything below needs a MainActivity host and an existing binding; otherwise only the
        // base onResume runs.
        Context activity = getActivity();
        if (activity != null && activity instanceof MainActivity) {
            FragmentNewPermissionsBinding binding = this.binding;
            if (binding != null) {
                // The screen translator is marked active only when both permissions are granted,
                // before the per-permission checks below.
                if (BaseFragment.isAccessibilityServiceEnabled(activity) && Settings.canDrawOverlays(((MainActivity) activity).getApplicationContext())) {
                    getAppPreferences().setScreenTranslatorActive(true);
                } else {
                    getAppPreferences().setScreenTranslatorActive(false);
                }

                ImageView overlayIcon;
                ImageView accessibilityIcon;
                AppCompatButton startButton;
                // The overlay state read here drives the overlay row's icon and the overlayGranted
                // flag.
                boolean isConfigured = Settings.canDrawOverlays(((MainActivity) activity).getApplicationContext());
                startButton = (AppCompatButton) binding.btnStartScreenTranslator;
                overlayIcon = binding.permissionDisplayWarning;
                if (isConfigured) {
                    this.overlayGranted = true;
                    overlayIcon.setImageResource(R.drawable.ic_permission_granted_tick);
                } else {
                    // Half opacity marks the start button as unavailable. It is set back to full
                    // opacity only when both permissions are granted, so one missing permission
                    // keeps it dimmed.
                    startButton.setAlpha(0.5F);
                    this.overlayGranted = false;
                    overlayIcon.setImageResource(R.drawable.ic_permission_warning);
                    ConstraintLayout root = (ConstraintLayout) binding.btnDrawOverlay;
                    View btnDrawOverlay = root;
                    // While the permission is missing, the overlay row pulses on each resume to
                    // point the user at the step still to do.
                    NewPermissionsFragment.pulseView(btnDrawOverlay);
                }

                // The accessibility check repeats the overlay pattern: it sets the flag, the row's
                // icon and, when the service is off, the dimming and pulse.
                isConfigured = BaseFragment.isAccessibilityServiceEnabled((Context) activity);
                accessibilityIcon = binding.premiumAccessibilityWarning;
                if (isConfigured) {
                    this.accessibilityGranted = true;
                    accessibilityIcon.setImageResource(R.drawable.ic_permission_granted_tick);
                } else {
                    // Either branch alone dims the button; if both permissions are missing it is
                    // set to 0.5 twice, which has the same effect.
                    startButton.setAlpha(0.5F);
                    this.accessibilityGranted = false;
                    accessibilityIcon.setImageResource(R.drawable.ic_permission_warning);
                    ConstraintLayout root = (ConstraintLayout) binding.btnAccessibility;
                    View btnAccessibility = root;
                    NewPermissionsFragment.pulseView(btnAccessibility);
                }

                // Both permissions granted: start the touch translator and go back home.
                if (this.accessibilityGranted && this.overlayGranted) {
                    // The start button returns to full opacity and pulses to show that setup is
                    // complete.
                    View btnStart = (View) startButton;
                    btnStart.setAlpha(1.0F);
                    NewPermissionsFragment.pulseView(btnStart);

                    // Because this runs on every resume, returning from the system settings with
                    // both permissions granted starts the service and leaves this screen without
                    // another tap.
                    Intent intent = new Intent(activity, TouchTranslatorService.class);
                    if (getAppPreferences().isLanguageSwapped()) {
                        // Each stored index selects an entry in AppConstants.LANGUAGES whose code
                        // becomes the extra, so the saved source and target indices must lie
                        // within that list's range.
                        intent.putExtra("sourceLang", ((LanguageItem) AppConstants.LANGUAGES.get(getAppPreferences().getSourceLanguageIndex())).code);
                        intent.putExtra("targetLang", ((LanguageItem) AppConstants.LANGUAGES.get(getAppPreferences().getTargetLanguageIndex())).code);
                    } else {
                        intent.putExtra("sourceLang", ((LanguageItem) AppConstants.LANGUAGES.get(getAppPreferences().getSourceLanguageIndex())).code);
                        intent.putExtra("targetLang", ((LanguageItem) AppConstants.LANGUAGES.get(getAppPreferences().getTargetLanguageIndex())).code);
                    }

                    getAppPreferences().setScreenTranslatorActive(true);
                    // The language extras are attached before this call, since the service
                    // receives the intent as built at this point.
                    activity.startService(intent);

                    // findNavControllerSafely can return null, which is checked below; in that
                    // case the service has still started but the screen stays in place.
                    NavController nav = NavExtensions.findNavControllerSafely(this);
                    if (nav != null) {
                        // With inclusive set to false, everything above mainFragment is removed
                        // from the back stack while home itself stays, so the user lands on the
                        // home screen.
                        nav.popBackStack(R.id.mainFragment, false);
                    }
                    // Ends the callback after starting the service and navigating; the later
                    // return covers the case where a permission is still missing.
                    return;

                }

                return;
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        // Listeners are attached only for a MainActivity host with a built binding, the same
        // conditions onResume checks.
        if (activity  != null && activity instanceof MainActivity) {
            FragmentNewPermissionsBinding b = this.binding;
            if (b != null) {
                ImageView btnBack = b.btnBack;
                // The back button gets a tracked listener with no Context and no event name,
                // unlike the two permission rows, which pass the activity and an event name.
                ClickTracker.setTrackedClickListener(btnBack, null, null, 0L, new ServiceClickCallback(this, 15), 7);

                ConstraintLayout btnAccessibility = (ConstraintLayout) b.btnAccessibility;
                // Both permission rows use PermissionClickListener with the same fragment and
                // activity, differing only in the last constructor argument: 0 here and 1 for the
                // overlay row.
                ClickTracker.setTrackedClickListener(btnAccessibility, activity, "btn_accessibility_clicked", 0L, new PermissionClickListener(this, activity, 0), 4);

                ConstraintLayout btnDrawOverlay = (ConstraintLayout) b.btnDrawOverlay;
                ClickTracker.setTrackedClickListener(btnDrawOverlay, activity, "btn_draw_over_other_apps_clicked", 0L, new PermissionClickListener(this, activity, 1), 4);
            }
        }

        // Logged whatever the host is, since this call sits outside the MainActivity check above.
        logScreenEvent("new_permission");
    }

    static {
        // Runs once when the class is loaded, fixing REQUEST_CODE at 0 for every instance.
        REQUEST_CODE = 0;
    }
}
