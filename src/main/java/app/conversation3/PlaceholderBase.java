package app.conversation3;

import permissionlog.PermissionErrorLog;

/**
 * Permission handler whose granted step does nothing.
 */
public final class PlaceholderBase extends PermissionErrorLog {

    @Override
    public final void onPermissionGranted() {
    }
}
