/*
 * Supplies the dialog actions for the permissions fragment as a Function0 whose variant picks the
 * action. Variant 0 dismisses the pending dialog and clears the checkbox. Variant 1 acts only when
 * the checkbox is ticked: it opens the overlay-permission settings for this package and schedules
 * the guidance animation. Other variants clear the checkbox and dismiss the alert dialog. Every
 * branch returns Unit.
 */
package app.permissions;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;

import com.torrovel.languagetranslate.activities.main.MainActivity;
import com.torrovel.languagetranslate.ui.permissions.PermissionsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionDialogAction implements Function0 {
    public final int variant;
    public final CheckBox checkBox;
    public final PermissionsFragment fragment;

    /**
     * This constructor always selects variant 0; the three-argument constructor below accepts any
     * variant.
     */
    public PermissionDialogAction(PermissionsFragment permissionsFragment, CheckBox checkBox) {
        this.variant = 0;
        this.fragment = permissionsFragment;
        this.checkBox = checkBox;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Dialog dialog = this.fragment.pendingDialog;
                // The dialog field may be null, so dismissal is skipped then, but the checkbox is
                // still reset.
                if (dialog != null) {
                    dialog.dismiss();
                }
                this.checkBox.setChecked(false);
                return Unit.INSTANCE;
            case 1:
                boolean isChecked = this.checkBox.isChecked();
                PermissionsFragment permissionsFragment = this.fragment;
                CheckBox checkBox = this.checkBox;
                if (isChecked) {
                    try {
                        // The box is cleared before the launch, so it stays unticked even if the
                        // launch below throws.
                        checkBox.setChecked(false);
                        // The "package:" URI names this app's own package for the overlay settings
                        // screen.
                        permissionsFragment.permissionLauncher.launch(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + permissionsFragment.requireActivity().getPackageName())));
                        // Devices with more memory show the overlay hint sooner.
                        if (MainActivity.totalMemoryMb > 3000) {
                            new Handler(Looper.getMainLooper()).postDelayed(new FloatingPermissionRunnable(permissionsFragment, 2), 800L);
                        } else {
                            // Variant 3 here and variant 2 above both show the display-over-apps
                            // animation, so only the delay differs: 800 ms or 2000 ms.
                            new Handler(Looper.getMainLooper()).postDelayed(new FloatingPermissionRunnable(permissionsFragment, 3), 2000L);
                        }
                    } catch (Exception e) {
                        // An exception from the launch or the posting is printed and swallowed,
                        // and the alert dialog below is still dismissed.
                        e.printStackTrace();
                    }
                    Dialog dialog2 = permissionsFragment.alertDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                } else {
                    // With the box unticked, nothing is launched; the checkbox is pulsed and the
                    // alert dialog stays open.
                    PermissionsFragment.pulseView(checkBox);
                }
                return Unit.INSTANCE;
            default:
                this.checkBox.setChecked(false);
                Dialog dialog3 = this.fragment.alertDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                return Unit.INSTANCE;
        }
    }

    public PermissionDialogAction(CheckBox checkBox, PermissionsFragment permissionsFragment, int i) {
        this.variant = i;
        this.checkBox = checkBox;
        this.fragment = permissionsFragment;
    }
}
