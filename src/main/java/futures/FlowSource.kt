package futures

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * The list of the results of several futures, in order; unless all must succeed, a failed one
 * gives null in its place.
 */
@Suppress("UNCHECKED_CAST")
class FlowSource(futures: List<Any?>, allMustSucceed: Boolean, executor: Executor) : ListenableFuture<List<Any?>> by (
    if (allMustSucceed) Futures.allAsList(futures as List<ListenableFuture<Any?>>)
    else Futures.successfulAsList(futures as List<ListenableFuture<Any?>>)
)
