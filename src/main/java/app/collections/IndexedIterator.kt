/*
 * Iterates an IndexedCollection by position: next returns get at the current index, then advances,
 * while hasNext compares index with size().
 */
package app.collections

class IndexedIterator(val collection: IndexedCollection, val mode: Int) : Iterator<Any?> {
    var index = 0

    override fun next(): Any? {
        return collection.get(index++)
    }

    override fun hasNext(): Boolean =
        when (mode) {
            0 -> index < collection.size()
            else -> collection.size() > index
        }
}
