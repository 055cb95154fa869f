package app.conversation3;

import permissionlog.PermissionErrorLog;

/**
 * Subclass whose handle does nothing.
 */
public final class PlaceholderBase extends PermissionErrorLog {

    @Override
    public final void handle() {
    }
}
