/*
 * Opens FloatingPermissionActivity from the permissions fragment, passing one boolean extra that
 * tells it which guidance animation to show. PermissionDialogAction posts instances onto the main
 * looper with a delay, so run executes some time after the settings screen is launched.
 */
package app.permissions;

import android.content.Intent;

import com.torrovel.languagetranslate.activities.permissionAnim.FloatingPermissionActivity;
import com.torrovel.languagetranslate.ui.permissions.PermissionsFragment;

public final class FloatingPermissionRunnable implements Runnable {
    // Variants 0 and 1 show the accessibility animation, the others the display-over-apps animation.
    public final int variant;
    public final PermissionsFragment fragment;

    public FloatingPermissionRunnable(PermissionsFragment permissionsFragment, int i) {
        this.variant = i;
        this.fragment = permissionsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the delayed run fires.
                Intent intent = new Intent(this.fragment.requireActivity(), (Class<?>) FloatingPermissionActivity.class);
                // Only this one key is set to true; the intent carries no other extras.
                intent.putExtra("showAccessibilityAnimation", true);
                this.fragment.startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent(this.fragment.requireActivity(), (Class<?>) FloatingPermissionActivity.class);
                intent2.putExtra("showAccessibilityAnimation", true);
                this.fragment.startActivity(intent2);
                return;
            case 2:
                Intent intent3 = new Intent(this.fragment.requireActivity(), (Class<?>) FloatingPermissionActivity.class);
                intent3.putExtra("showDisplayOtherAppsAnimation", true);
                this.fragment.startActivity(intent3);
                return;
            // Any value other than 0, 1 or 2, negative values included, lands here.
            default:
                Intent intent4 = new Intent(this.fragment.requireActivity(), (Class<?>) FloatingPermissionActivity.class);
                intent4.putExtra("showDisplayOtherAppsAnimation", true);
                this.fragment.startActivity(intent4);
                return;
        }
    }
}
