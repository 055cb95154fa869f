package app.stream.buffer

import app.stream.BufferedSource

/** Walks a source's segments while reading it. */
object SegmentUtils {
    @JvmField val EMPTY = ByteArray(0)

    /** The first segment, once it has at least [minSize] readable bytes; null when the source is too short. */
    @JvmStatic
    fun firstSegment(source: BufferedSource, minSize: Int): Segment? {
        // Read-out segments go first, so an empty head never hides readable bytes behind it.
        dropConsumed(source)
        val first = source.segments.firstOrNull() ?: return null
        // Only the first segment counts: with 3 bytes there and 5 in the next, minSize 4 gives
        // null.
        return if (first.limit - first.pos >= minSize) first else null
    }

    /** Lets go of [current] once it is read out and returns the segment after it. */
    @JvmStatic
    fun nextSegment(source: BufferedSource, current: Segment): Segment? {
        completeRead(source, current)
        return source.segments.firstOrNull()
    }

    /** Removes [segment] from the source when all its bytes have been read. */
    @JvmStatic
    fun completeRead(source: BufferedSource, segment: Segment) {
        // A partly read segment stays first, so nextSegment then returns it again.
        if (segment.pos >= segment.limit) source.segments.remove(segment)
    }

    private fun dropConsumed(source: BufferedSource) {
        // Stops at the first segment that still has bytes.
        while (source.segments.firstOrNull()?.let { it.pos >= it.limit } == true) source.segments.removeFirst()
    }
}
