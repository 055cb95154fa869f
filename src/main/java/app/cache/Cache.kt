package app.cache

/** A cached value that holds resources until released. */
class Entry(private val onRelease: () -> Unit) {
    fun release() = onRelease()
}

/** Cache entries by key. */
class EntryMap : LinkedHashMap<Any, Entry>()

/** A connection that can be closed. */
class Connection(private val onClose: () -> Unit) {
    fun close() = onClose()
}

/** Loads items in batches; [advance] moves to the next batch. */
class BatchLoader(private val next: (BatchLoader) -> Unit) {
    @JvmField var finished = false

    /**
     * The next callback gets this loader, so it can set finished or advance again.
     */
    fun advance() = next(this)
}
