package app.textresult

import com.google.mlkit.vision.text.Text

/** One recognized line of text. */
class TextLineWrapper(val line: Text.Line) {
    /** The line's text. */
    fun unwrap(): String = line.text
}
