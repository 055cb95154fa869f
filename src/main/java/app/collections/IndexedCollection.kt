package app.collections

/** A collection read by index. */
interface IndexedCollection {
    /**
     * Index runs from 0 to size() - 1.
     */
    fun get(index: Int): Any?
    fun size(): Int
}
