package surface

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/** The items' values once all have arrived; a missing value fails the result, naming the item. */
@Suppress("UNCHECKED_CAST")
class FlowCombiner(values: ListenableFuture<*>, executor: Executor, items: List<FlowItem>) : ListenableFuture<List<Any?>> by
    Futures.transform(values as ListenableFuture<List<Any?>>, { list ->
        val missing = list!!.indexOf(null)
        /**
         * Only the first null is named, e.g. [a, null, null] names items[1]. A failure of values
         * itself passes through unchanged.
         */
        if (missing >= 0) throw IllegalStateException("No value for item ${items[missing]}")
        list
    }, executor)
