package io

import java.io.Closeable

/** Closing resources after use. */
object Closeables {
    /** Closes [closeable]; when [cause] is set, a failure to close is added to it instead of thrown. */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            // With no cause, a close failure is thrown to the caller.
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeFailure: Throwable) {
                // The first failure stays primary, and the close failure is attached to it, not
                // lost.
                cause.addSuppressed(closeFailure)
            }
        }
    }
}
