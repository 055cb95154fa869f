package div

import errors.ErrorModel
import java.io.Closeable

/** Stops an observer from hearing a collector's changes (kind 1). */
class DisposableCallback(
    private val kind: Int,
    private val collector: ErrorModel.Collector,
    private val observer: (List<Throwable>, List<Throwable>) -> Unit
) : Closeable {
    /**
     * After close, the collector's changes no longer reach this observer.
     */
    override fun close() {
        collector.observers.remove(observer)
    }
}
