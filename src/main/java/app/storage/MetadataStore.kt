package app.storage

import org.json.JSONObject
import java.io.File

/** Saves sessions' keys as JSON files in the store's directory, one folder per session. */
class MetadataStore(private val store: Q7.c_2) {
    fun write(sessionId: String, keys: Map<String, String>, isInternal: Boolean) {
        // Creates the session folder when missing.
        val folder = File(store.directory, sessionId).apply { mkdirs() }
        // Internal and other keys go to separate files, and each write replaces the earlier file.
        File(folder, if (isInternal) "internal-keys" else "keys").writeText(JSONObject(keys).toString())
    }
}
