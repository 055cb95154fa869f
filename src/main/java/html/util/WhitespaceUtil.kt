package html.util

import org.jsoup.internal.StringUtil

object WhitespaceUtil {
    /** Appends text with each run of whitespace collapsed to one space. */
    @JvmStatic
    fun appendNormalized(text: String, builder: StringBuilder, stripLeading: Boolean) {
        // With stripLeading set, leading whitespace is dropped instead of becoming one space.
        StringUtil.appendNormalisedWhitespace(builder, text, stripLeading)
    }
}
