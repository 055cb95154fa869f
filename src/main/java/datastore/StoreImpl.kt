package datastore

import kotlinx.coroutines.flow.MutableStateFlow

/** A file-backed store: its last known state in memory and its lazily opened connection. */
class StoreImpl(connect: () -> StorageConnection) {
    @JvmField
    val inMemoryCache = StateCache()

    /**
     * Connecting waits until first access and happens at most once, since lazy is synchronized by
     * default.
     */
    @JvmField
    val storageConnectionDelegate: Lazy<StorageConnection> = lazy(connect)

    /** Holds the store's state; a final state is never replaced. */
    class StateCache {
        val state = MutableStateFlow<Any?>(null)

        fun tryUpdate(newState: Any?) {
            // Once a FinalState is stored, later updates are dropped, so a closed store stays
            // closed.
            if (state.value !is FinalState) state.value = newState
        }
    }
}
