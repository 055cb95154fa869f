package app.stream

import app.stream.buffer.Segment

/** Bytes waiting to be read, held in segments in arrival order. */
class BufferedSource {
    @JvmField val segments = ArrayDeque<Segment>()

    /** The number of bytes left to read. */
    val size: Long get() = segments.sumOf { (it.limit - it.pos).toLong() }

    fun write(bytes: ByteArray) {
        // Copies the array, so later changes to the caller's bytes do not reach the source.
        segments.addLast(Segment(bytes.copyOf(), 0, bytes.size))
    }
}
