package app.model

/** Something that holds cache entries. */
class EntryOwner {
    /**
     * Starts null; nothing here fixes the type of entries.
     */
    @JvmField var entries: Any? = null
}
