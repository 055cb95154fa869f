package arraymaps

/** A map in insertion order whose entry iterator is itself the current entry. */
class IndexedMap<K, V>(kind: Int) : SimpleIndexedMap<K, V>() {
    /**
     * Each read wraps the parent's live entry set; no entries are copied.
     */
    @Suppress("UNCHECKED_CAST")
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = EntrySetView(super.entries as MutableSet<MutableMap.MutableEntry<Any?, Any?>>) as MutableSet<MutableMap.MutableEntry<K, V>>
}
