/*
 * Wraps a running task's future so callers can cancel it.
 */
package concurrent

import com.google.common.util.concurrent.ListenableFuture

/** A running task's future. */
class ListenableTask(@JvmField val future: ListenableFuture<*>) {
    /**
     * Returns false when the future had already finished or been cancelled.
     */
    fun cancel(mayInterrupt: Boolean): Boolean = future.cancel(mayInterrupt)
}
