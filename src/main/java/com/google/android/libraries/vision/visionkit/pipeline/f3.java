/*
 * Wraps kotlin.jvm.internal.Intrinsics so Java callers get short static names; each method only
 * forwards, and the checks throw what Intrinsics throws for a null value.
 */
package com.google.android.libraries.vision.visionkit.pipeline;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks under the minified names the Java screens call. */
public final class f3 {
    private f3() {
    }

    public static void h(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void i(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void j(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Always throws, naming the lateinit property that was read before it was set.
     */
    public static void N(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
