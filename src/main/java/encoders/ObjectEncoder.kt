package encoders

import java.io.IOException

/** Writes an object's fields into an encoding context. */
interface ObjectEncoder {
    /**
     * Failures reach the caller as an IOException.
     */
    @Throws(IOException::class)
    fun encode(value: Any?, context: Any?)
}
