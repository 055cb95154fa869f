package futures

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * Cancelling the returned future never cancels the given one. Its result still passes through.
 */
object ItemMapper {
    /** The item's future, so that cancelling the combined result leaves the item alone. */
    @JvmStatic
    fun map(future: ListenableFuture<*>): ListenableFuture<*> = Futures.nonCancellationPropagating(future)
}
