/*
 * Reacts to a permission dialog being cancelled by reporting the permission as denied to the
 * owning PermissionsActivity.
 */
package app.permission.dialog;

import permissionlog.PermissionErrorLog;

import android.content.DialogInterface;

import com.torrovel.languagetranslate.common.utils.permissionHelper.PermissionsActivity;

public final class PermissionCancelListener implements DialogInterface.OnCancelListener {
    public final int type;
    public final PermissionsActivity activity;

    /**
     * The argument order differs from the field order: the activity comes first and the type
     * second.
     */
    public PermissionCancelListener(PermissionsActivity permissionsActivity, int type) {
        this.type = type;
        this.activity = permissionsActivity;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        PermissionsActivity permissionsActivity = this.activity;
        // The 0 case and every other type both call onPermissionDenied, so the stored type does
        // not change the outcome here.
        switch (type) {
            case 0: {
                PermissionErrorLog errorLog = PermissionsActivity.errorLog;
                permissionsActivity.onPermissionDenied();
                return;
            }
            default: {
                PermissionErrorLog errorLog = PermissionsActivity.errorLog;
                permissionsActivity.onPermissionDenied();
                return;
            }
        }
    }
}
