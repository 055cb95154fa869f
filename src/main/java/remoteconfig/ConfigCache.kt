package remoteconfig

import org.json.JSONObject
import java.io.File

/** A remote config kept in a file. */
class ConfigCache(private val file: File) {
    /** Reads the stored config on the calling thread; null when there is none. */
    @Synchronized
    fun getBlocking(): ConfigContainer? =
        if (file.exists()) ConfigContainer(JSONObject(file.readText())) else null
}
