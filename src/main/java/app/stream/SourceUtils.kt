/*
 * Drains a BufferedSource. readByteArray copies every buffered byte into one array, segment by
 * segment. readString hands a new decoder from the charset to decode with Int.MAX_VALUE as the
 * limit.
 */
package app.stream

import app.stream.buffer.Segment
import app.stream.buffer.SegmentUtils
import app.stream.charset.decode
import java.io.EOFException
import java.nio.charset.Charset

fun BufferedSource.readByteArray(): ByteArray {
    val total = size
    // A size that does not fit in an Int is rejected with IllegalArgumentException before any
    // array is allocated.
    require(total <= Int.MAX_VALUE) { "Unable to convert to a ByteArray: packet is too big" }
    var remaining = total.toInt()
    if (remaining == 0) return SegmentUtils.EMPTY

    val result = ByteArray(remaining)
    var offset = 0
    val first = SegmentUtils.firstSegment(this, 1)
    if (first != null) {
        var segment: Segment = first
        // The current segment is handed back unless fetching the next one failed or ran out.
        var release = true
        try {
            while (true) {
                // Each pass copies whichever is smaller: the bytes still needed or the segment's
                // readable bytes (limit minus pos). For example, with 10 bytes needed and 8
                // readable, it copies 8 and then moves on to the next segment.
                val copied = minOf(remaining, segment.limit - segment.pos)
                segment.readFully(result, offset, copied)
                remaining -= copied
                offset += copied

                if (remaining <= 0) break
                release = false
                segment = SegmentUtils.nextSegment(this, segment) ?: break
                release = true
            }
        } finally {
            if (release) SegmentUtils.completeRead(this, segment)
        }
    }
    // If the segments run out before size bytes have been copied, EOFException reports how many
    // bytes are still missing.
    if (remaining > 0) {
        throw EOFException("Premature end of stream: expected $remaining bytes")
    }
    return result
}

fun BufferedSource.readString(charset: Charset): String {
    return charset.newDecoder().decode(this, Int.MAX_VALUE)
}
