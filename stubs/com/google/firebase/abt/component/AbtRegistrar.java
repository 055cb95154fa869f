// Stand-in for Firebase A/B Testing's AbtRegistrar: this build has no A/B testing component.
package com.google.firebase.abt.component;

public final class AbtRegistrar {
    private AbtRegistrar() {}

    /** The factory of the A/B testing component for the given component container; there is none here. */
    public static Object a(Object container) {
        return null;
    }
}
