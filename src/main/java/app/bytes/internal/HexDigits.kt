package app.bytes.internal

/**
 * 'b' and 'B' both give 11; any other character outside the hex digits throws.
 */
object HexDigits {
    /** The value of one hex digit, either case. */
    @JvmStatic
    fun decode(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}
