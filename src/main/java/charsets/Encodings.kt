package charsets

import java.nio.charset.Charset

/** The text encodings the app reads files with. */
object Encodings {
    /**
     * UTF-8, so files in other encodings are misread unless a charset is passed.
     */
    @JvmField
    val DEFAULT: Charset = Charsets.UTF_8
}
