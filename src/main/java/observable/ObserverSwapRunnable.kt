package observable

import androidx.lifecycle.G_2
import app.dispatch2.CompositeHandler

/** On the main thread: stops the previous wrapper and starts the new one observing the handler's live data. */
class ObserverSwapRunnable(
    private val handler: CompositeHandler,
    private val previous: ObserverWrapper?,
    private val wrapper: ObserverWrapper,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // postMethod must be the G_2 live data, or the cast throws.
        val liveData = handler.postMethod as G_2
        // Removing the previous wrapper first leaves only the new one observing from this swap.
        if (previous != null) liveData.removeObserver(previous)
        // observeForever has no lifecycle, so the wrapper stays registered until it is removed.
        liveData.observeForever(wrapper)
    }
}
