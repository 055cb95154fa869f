package app.settings

/** Settings flags by key, kept while the app runs. */
class SettingsStore {
    private val values = HashMap<String, Boolean>()

    /**
     * Synchronized so puts from different threads don't corrupt the HashMap; a later put for a key
     * overwrites the earlier one.
     */
    @Synchronized
    fun put(key: String, value: Boolean) {
        values[key] = value
    }
}
