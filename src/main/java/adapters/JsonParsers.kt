package adapters

import org.json.JSONObject
import parsingsupport.ParsingErrorLogger

/** Parses JSON documents; logger and key name the document for error reports. */
class JsonParsers(@JvmField val logger: ParsingErrorLogger?, @JvmField val key: String?) {
    constructor() : this(null, null)

    /** Settings expire cache_duration seconds (default one hour) after they are parsed, unless expires_at is given. */
    fun parseSettings(json: JSONObject): Settings {
        // expires_at is used as given; otherwise e.g. cache_duration 600 gives now plus 600000 ms.
        val expiresAt = if (json.has("expires_at")) json.getLong("expires_at")
        else System.currentTimeMillis() + json.optLong("cache_duration", 3600L) * 1000L
        return Settings(json, expiresAt)
    }

    class Settings(@JvmField val json: JSONObject, @JvmField val expiresAtMillis: Long)
}
