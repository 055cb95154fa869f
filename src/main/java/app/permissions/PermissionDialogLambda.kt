/*
 * Runs one of several permission-screen actions on a PermissionsFragment each time it is invoked
 * as a no-argument function, and the integer kind fixed at construction picks which one. Kinds 0
 * to 2 dismiss or open the fragment's permission dialog. Kinds 3 and 4 build a non-cancelable
 * overlay or accessibility prompt and show it, wiring its checkbox and two tracked buttons to
 * further action objects. Kind 5 and any other value pop the navigation back stack and set
 * MainActivity.overlayRequested. The prompts are cached in the fragment's alertDialog and
 * pendingDialog fields, so later invocations reuse the same Dialog.
 */
package app.permissions

import app.util2.AdLayoutUtils
import app.ui.helpers2.ClickTracker
import android.app.Dialog
import android.widget.CheckBox
import android.widget.TextView
import app.ui.BindingUtils
import com.airbnb.lottie.LottieAnimationView
import com.torrovel.languagetranslate.R
import com.torrovel.languagetranslate.activities.main.MainActivity
import com.torrovel.languagetranslate.ui.permissions.PermissionsFragment
import extensions.showMessage
import lambdas.DialogActionLambda
import utils.ActivityUtils

/**
 * Bundles the fragment and kind into one callback object; kind is only read inside invoke, so any
 * value outside 0 to 5 takes the else branch.
 */
class PermissionDialogLambda(
    val fragment: PermissionsFragment,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val dialog = fragment.permissionDialog
                // No dismiss happens when the permission dialog has not been created yet.
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
            1 -> fragment.showPermissionDialog("draw")
            2 -> fragment.showPermissionDialog("accessibility")
            3 -> {
                // Once overlay is granted, the prompt is not built and the user gets the
                // permission_required message at the bottom of this branch instead.
                if (!fragment.overlayGranted) {
                    val activity = fragment.activity
                    // A detached fragment (null activity) or a host other than MainActivity makes
                    // this kind do nothing at all, with no message either.
                    if (activity != null && activity is MainActivity) {
                        // The dialog is built only on the first call; later calls skip to the view
                        // lookups and rebind listeners on the cached dialog, replacing those set
                        // before.
                        if (fragment.alertDialog == null) {
                            val dialog = Dialog(activity)
                            fragment.alertDialog = dialog
                            dialog.setContentView(2131492982)
                            val localDialog = fragment.alertDialog
                            // With both cancel flags off, neither the back key nor a tap outside
                            // closes the prompt, so only the button actions can end it.
                            localDialog?.setCancelable(false)
                            val localDialog2 = fragment.alertDialog
                            localDialog2?.setCanceledOnTouchOutside(false)
                            val localDialog3 = fragment.alertDialog
                            val windRef = localDialog3?.window
                            if (windRef != null) {
                                BindingUtils.setWindowBackgroundColor(windRef, 0)
                            }
                            val localDialog4 = fragment.alertDialog
                            // In Window.setLayout, -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so
                            // the prompt spans the full width and is as tall as its content.
                            localDialog4?.window?.setLayout(-1, -2)
                        }
                        // These lookups run on every call, whether the dialog was just built or
                        // reused.
                        val tvAllow = fragment.alertDialog?.findViewById<TextView>(2131296482)
                            as TextView
                        val tvCancel = fragment.alertDialog?.findViewById<TextView>(2131296752)
                            as TextView
                        val radChkbox =
                            fragment.alertDialog?.findViewById<CheckBox>(2131296476)
                                as CheckBox
                        val animationView =
                            fragment.alertDialog?.findViewById<LottieAnimationView>(R.id.animationView)
                                as LottieAnimationView

                        // Dark-theme animation for "night" (or a dark system theme), light one otherwise
                        when (fragment.getPreferences().getThemeMode()) {
                            "system" -> {
                                // In "system" mode the device night setting decides; a theme
                                // string matching none of the three branches leaves the animation
                                // unset.
                                if (ActivityUtils.isNightMode(activity)) {
                                    animationView.setAnimation(2131886096)
                                    // Cancelling first stops any run left over from an earlier
                                    // show before the animation starts again.
                                    animationView.cancelAnimation()
                                    animationView.playAnimation()
                                } else {
                                    animationView.setAnimation(2131886097)
                                    animationView.cancelAnimation()
                                    animationView.playAnimation()
                                }
                            }
                            "day" -> {
                                animationView.setAnimation(2131886097)
                                animationView.cancelAnimation()
                                animationView.playAnimation()
                            }
                            "night" -> {
                                animationView.setAnimation(2131886096)
                                animationView.cancelAnimation()
                                animationView.playAnimation()
                            }
                        }
                        radChkbox.setOnCheckedChangeListener(
                            CheckedColorListener(tvAllow, activity, 0)
                        )
                        // Both buttons are tracked under their own label, and each action receives
                        // the checkbox and the fragment; the trailing 1 and 2 select the allow and
                        // cancel actions.
                        ClickTracker.setTrackedClickListener(
                            tvAllow, activity, "display_over_other_apps_allowed", 0L,
                            PermissionDialogAction(radChkbox, fragment, 1), 4
                        )
                        ClickTracker.setTrackedClickListener(
                            tvCancel, activity, "display_over_other_apps_cancel", 0L,
                            PermissionDialogAction(radChkbox, fragment, 2), 4
                        )
                        // The prompt is shown only after every listener has been attached.
                        fragment.alertDialog?.show()
                    }
                } else {
                    val msg = fragment.getString(R.string.permission_required)
                    fragment.showMessage(msg)
                }
            }
            4 -> {
                // Mirrors the overlay branch, but with pendingDialog, a different layout, views
                // and animations, and the accessibility grant flag.
                if (!fragment.accessibilityGranted) {
                    val activity = fragment.activity
                    if (activity != null && activity is MainActivity) {
                        // As with the overlay prompt, this is built once and then reused from
                        // pendingDialog.
                        if (fragment.pendingDialog == null) {
                            val dialog = Dialog(activity)
                            fragment.pendingDialog = dialog
                            dialog.setContentView(2131492892)
                            val localDialog = fragment.pendingDialog
                            localDialog?.setCancelable(false)
                            val localDialog2 = fragment.pendingDialog
                            localDialog2?.setCanceledOnTouchOutside(false)
                            val localDialog3 = fragment.pendingDialog
                            val windRef = localDialog3?.window
                            if (windRef != null) {
                                BindingUtils.setWindowBackgroundColor(windRef, 0)
                            }
                            val localDialog4 = fragment.pendingDialog
                            // -1 and -2 again give full width and content height.
                            localDialog4?.window?.setLayout(-1, -2)
                        }
                        val tvAllow = fragment.pendingDialog?.findViewById<TextView>(2131296481)
                            as TextView
                        val tvCancel = fragment.pendingDialog?.findViewById<TextView>(2131296748)
                            as TextView
                        val radChkbox =
                            fragment.pendingDialog?.findViewById<CheckBox>(2131296475)
                                as CheckBox
                        val animationView =
                            fragment.pendingDialog?.findViewById<LottieAnimationView>(R.id.animationView)
                                as LottieAnimationView

                        // Dark-theme animation for "night" (or a dark system theme), light one otherwise
                        when (fragment.getPreferences().getThemeMode()) {
                            "system" -> {
                                if (ActivityUtils.isNightMode(activity)) {
                                    animationView.setAnimation(2131886080)
                                    animationView.cancelAnimation()
                                    animationView.playAnimation()
                                } else {
                                    animationView.setAnimation(2131886081)
                                    animationView.cancelAnimation()
                                    animationView.playAnimation()
                                }
                            }
                            "day" -> {
                                animationView.setAnimation(2131886081)
                                animationView.cancelAnimation()
                                animationView.playAnimation()
                            }
                            "night" -> {
                                animationView.setAnimation(2131886080)
                                animationView.cancelAnimation()
                                animationView.playAnimation()
                            }
                        }
                        // Index 1 here, where the overlay branch passes 0, to the same
                        // checked-change listener type.
                        radChkbox.setOnCheckedChangeListener(
                            CheckedColorListener(tvAllow, activity, 1)
                        )
                        // Unlike the overlay prompt, the allow action here is a DialogActionLambda
                        // that also takes the activity, with kind 8.
                        ClickTracker.setTrackedClickListener(
                            tvAllow,
                            activity,
                            "accessibility_permission_allowed",
                            0L,
                            DialogActionLambda(radChkbox, activity, fragment, 8),
                            4
                        )
                        // The cancel action uses PermissionDialogAction's two-argument form, with
                        // the fragment first and the checkbox second.
                        ClickTracker.setTrackedClickListener(
                            tvCancel, activity, "accessibility_permission_cancel", 0L,
                            PermissionDialogAction(fragment, radChkbox), 4
                        )
                        fragment.pendingDialog?.show()
                    }
                } else {
                    // The message appears when accessibility is already granted, in place of the
                    // prompt.
                    val msg = fragment.getString(R.string.permission_required)
                    fragment.showMessage(msg)
                }
            }
            5 -> {
                // When no controller is found, the pop is skipped but the flag below is still set.
                val navController = AdLayoutUtils.findController(fragment)
                if (navController != null) {
                    navController.popBackStack()
                }
                // The flag is set on MainActivity itself rather than on an instance, so it is set
                // whether or not the pop happened.
                MainActivity.overlayRequested = true
                return
            }
            else -> {
                // Behaves the same as kind 5 for every other kind, including negative ones.
                val navController = AdLayoutUtils.findController(fragment)
                if (navController != null) {
                    navController.popBackStack()
                }
                MainActivity.overlayRequested = true
            }
        }
    }
}
