package surface

import com.google.common.util.concurrent.ListenableFuture

/** One item whose value arrives later, such as a surface. */
interface FlowItem {
    /**
     * Star-projected, so items with different value types fit in one list.
     */
    fun future(): ListenableFuture<*>
}
