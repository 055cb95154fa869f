/*
 * Throws when offset and count do not fit within size.
 */
package app.ranges

object RangeChecks {
    @JvmStatic
    fun checkOffsetAndCount(size: Int, offset: Int, count: Int) {
        // (offset or count) < 0 is true when either value is negative.
        if (offset or count < 0 || offset > size || size - offset < count) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$count")
        }
    }
}
