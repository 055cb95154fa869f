/*
 * Handles clicks on permission dialogs and picks the action from a type fixed at construction:
 * retry the request, report a denial, or open the app's system settings page.
 */
package app.permission.dialog;

import permissionlog.PermissionErrorLog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.torrovel.languagetranslate.common.utils.permissionHelper.PermissionsActivity;

public final class PermissionSettingsClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final PermissionsActivity activity;

    public PermissionSettingsClickListener(PermissionsActivity permissionsActivity, int type) {
        this.type = type;
        this.activity = permissionsActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                PermissionsActivity permissionsActivity = this.activity;
                // -1 is DialogInterface.BUTTON_POSITIVE, so the positive button asks again for the
                // activity's permission, and any other button reports a denial.
                if (which == -1) {
                    permissionsActivity.requestPermissions(PermissionsActivity.toPermissionArray(permissionsActivity.permission), 6937);
                    return;
                }
                PermissionErrorLog errorLog = PermissionsActivity.errorLog;
                permissionsActivity.onPermissionDenied();
                return;
            case 1:
                // Type 1 reports a denial whichever button was pressed.
                PermissionsActivity permissionsActivity2 = this.activity;
                PermissionErrorLog errorLog2 = PermissionsActivity.errorLog;
                permissionsActivity2.onPermissionDenied();
                return;
            default:
                PermissionsActivity permissionsActivity3 = this.activity;
                // Any type other than 0 or 1 opens the app details screen for this package,
                // addressed through a package URI, and waits for a result under its own request
                // code.
                permissionsActivity3.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", permissionsActivity3.getPackageName(), null)), 6739);
                return;
        }
    }
}
