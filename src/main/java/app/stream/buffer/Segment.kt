package app.stream.buffer

/** A chunk of bytes; the readable ones run from [pos] to [limit]. */
class Segment(@JvmField val data: ByteArray, @JvmField var pos: Int, @JvmField val limit: Int) {
    /** Copies [count] bytes into [target] at [offset] and consumes them. */
    fun readFully(target: ByteArray, offset: Int, count: Int) {
        // For example, with pos 4 and limit 10 at most 6 bytes can be read; more throws
        // IllegalArgumentException.
        require(count <= limit - pos) { "Not enough bytes in the segment" }
        System.arraycopy(data, pos, target, offset, count)
        pos += count
    }
}
