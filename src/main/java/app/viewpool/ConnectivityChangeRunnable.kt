package app.viewpool

import app.ui.helpers.NetworkChangeCallback

/** Kind 1 hands a connectivity change to the callback's listener (a function of the new state) on the thread it runs on. */
class ConnectivityChangeRunnable(private val kind: Int, private val callback: NetworkChangeCallback, private val available: Boolean) : Runnable {
    override fun run() {
        // Any kind other than 1 does nothing.
        when (kind) {
            1 -> {
                // The target must be a Function1, or the cast throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                (callback.target as (Boolean) -> Any?).invoke(available)
            }
        }
    }
}
