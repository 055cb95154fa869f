package app.conversation3;

import app.logging.PermissionErrorLog;

/**
 * Subclass whose handle does nothing.
 */
public final class PlaceholderBase extends PermissionErrorLog {

    @Override
    public final void handle() {
    }
}
