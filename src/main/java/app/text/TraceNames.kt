package app.text

/** Names of trace sections; the system limits them to 127 characters. */
object TraceNames {
    /**
     * For example, a 200-character name is cut to its first 127 characters.
     */
    @JvmStatic
    fun section(name: String): String = if (name.length <= 127) name else name.substring(0, 127)
}
