/*
 * Marks one throwable as suppressed by another, using the parent helper on older SDK levels and
 * the platform method otherwise.
 */
package app.compat2

import app.util.SuppressedExceptionHelper

open class ThrowableSuppressor() : SuppressedExceptionHelper(0) {

    // The argument is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(i: Int) : this()

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // A null sdkVersion makes this test false, so the platform addSuppressed is used; only a
        // known level below 19 goes to the helper.
        if (PermissionClickLambda.sdkVersion?.let { it < 19 } == true) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }
}
