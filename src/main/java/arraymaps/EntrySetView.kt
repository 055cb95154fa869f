package arraymaps

/** The entries of a map, walked with an EntryCursor. */
class EntrySetView(private val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>) :
    AbstractMutableSet<MutableMap.MutableEntry<Any?, Any?>>() {
    override val size: Int
        get() = entries.size

    /**
     * Nothing can be added through this view; removal goes through the cursor.
     */
    override fun add(element: MutableMap.MutableEntry<Any?, Any?>): Boolean = throw UnsupportedOperationException()

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<Any?, Any?>> = EntryCursor(entries.iterator())
}
