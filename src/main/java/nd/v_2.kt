package nd

/** Depth-first iteration over a tree: each item, then the items its child iterator gives. */
class v_2<T>(rootIterator: Iterator<T>, private val getChildIterator: (T) -> Iterator<T>?) : Iterator<T> {
    private val stack = ArrayList<Iterator<T>>()
    private var iterator: Iterator<T> = rootIterator

    /**
     * The loop in next pops exhausted parents, so an empty current iterator means the whole walk
     * is done.
     */
    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): T {
        val item = iterator.next()
        val children = getChildIterator(item)
        if (children != null && children.hasNext()) {
            stack.add(iterator)
            iterator = children
        } else {
            // After an item with no children, this climbs to the nearest parent with items left.
            // Root [a, b] with a's children [c] yields a, c, b.
            while (!iterator.hasNext() && stack.isNotEmpty()) iterator = stack.removeAt(stack.size - 1)
        }
        return item
    }
}
