package parsingsupport

import android.util.Log

/** Told of each part of a div document that failed to parse. */
fun interface ParsingErrorLogger {
    fun logError(e: Exception)

    /**
     * LOG writes at error level under the tag "DivParsing", with the stack trace.
     */
    companion object {
        /** Writes the errors to the log. */
        @JvmField
        val LOG = ParsingErrorLogger { e -> Log.e("DivParsing", e.message, e) }
    }
}
