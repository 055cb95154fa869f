package app.metadata

import app.storage.KeyValues
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * One set of a session's keys: [current] is marked while it has unsaved changes, [pendingTask]
 * holds the save task that is queued, [owner] is the session they belong to.
 */
class PersistedKeys(@JvmField val owner: Any, @JvmField val isInternal: Boolean) {
    /**
     * Starts as empty, unmarked values; the reference and the mark are read and swapped together.
     */
    @JvmField val current = AtomicMarkableReference(KeyValues(), false)
    /**
     * Null while no save task is queued.
     */
    @JvmField val pendingTask = AtomicReference<Any?>(null)
}
