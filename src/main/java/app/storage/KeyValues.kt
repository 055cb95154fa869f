package app.storage

/** Keys and values recorded for a session. */
class KeyValues {
    private val values = LinkedHashMap<String, String>()

    /** Records the key (with an empty value); false when it is recorded already. */
    @Synchronized
    fun add(key: String): Boolean {
        // A duplicate key leaves the recorded value unchanged.
        if (values.containsKey(key)) return false
        values[key] = ""
        return true
    }

    /**
     * Returns a copy in insertion order, so callers can iterate while others keep adding.
     */
    @Synchronized
    fun snapshot(): Map<String, String> = LinkedHashMap(values)
}
