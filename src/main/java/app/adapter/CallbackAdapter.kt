package app.adapter

import org.json.JSONArray

/**
 * Hands a translation result on to [callback]. Kind 8 takes the page script's answer, a JSON value
 * (a quoted string, or null when the page had no result), and hands on its text; the other kinds
 * (16 offline, 18 online) hand the text on as it is.
 */
class CallbackAdapter(callback: Function1<*, *>, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    private val callback = callback as (Any?) -> Any?

    override fun invoke(value: Any?): Any? = when (kind) {
        8 -> callback(scriptText(value as String?))
        else -> callback(value as String?)
    }

    private fun scriptText(json: String?): String? {
        if (json == null || json == "null") return null
        // Wrapping in brackets lets JSONArray parse a bare quoted string, e.g. "hola" in quotes
        // gives hola; unparsable input hands on null.
        return runCatching { JSONArray("[$json]").optString(0) }.getOrNull()
    }
}
