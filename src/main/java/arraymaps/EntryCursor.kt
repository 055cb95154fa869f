package arraymaps

/** Walks a map's entries; after next() it is itself the current entry. */
class EntryCursor(private val iterator: MutableIterator<MutableMap.MutableEntry<Any?, Any?>>) :
    MutableIterator<MutableMap.MutableEntry<Any?, Any?>>, MutableMap.MutableEntry<Any?, Any?> {
    private var current: MutableMap.MutableEntry<Any?, Any?>? = null

    override fun hasNext(): Boolean = iterator.hasNext()

    /**
     * The entry is recorded so that the cursor's key, value and setValue act on it.
     */
    override fun next(): MutableMap.MutableEntry<Any?, Any?> = iterator.next().also { current = it }

    override fun remove() = iterator.remove()

    /**
     * Before the first next() there is no current entry, so this throws NullPointerException.
     */
    override val key: Any?
        get() = current!!.key

    override val value: Any?
        get() = current!!.value

    override fun setValue(newValue: Any?): Any? = current!!.setValue(newValue)
}
