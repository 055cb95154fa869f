/*
 * Relays live-data values to a StateObserver on a chosen executor: Throwables go to onError, other
 * values to dispatch.
 */
package observable

import observers.StateObserver
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/** Forwards live-data changes to an observer on its executor while active. */
class ObserverWrapper(private val executor: Executor, private val observer: StateObserver) : androidx.lifecycle.Observer<Any?> {
    @JvmField
    val active = AtomicBoolean(true)

    override fun onChanged(value: Any?) {
        executor.execute {
            // Checked inside each posted task, so a value queued before active turns false is
            // dropped.
            if (!active.get()) return@execute
            if (value is Throwable) observer.onError(value) else observer.dispatch(value)
        }
    }
}
