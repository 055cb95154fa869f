// Stand-in for Firebase Performance's FirebasePerfUrlConnection: connections pass through unmeasured.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    /**
     * Returns the connection itself, untimed; Firebase Performance wraps HTTP connections to
     * measure them.
     */
    public static Object instrument(Object connection) {
        return connection;
    }
}
