package app.video

import android.media.MediaDataSource
import java.nio.ByteBuffer

/** Media data read from a buffer in memory. */
class ByteBufferMediaSource(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, dest: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) return -1
        // Reads are clipped at the limit: limit 100, position 90 and size 32 read 10 bytes.
        val count = minOf(size.toLong(), buffer.limit() - position).toInt()
        // A duplicate leaves the shared buffer's own position untouched.
        val view = buffer.duplicate()
        view.position(position.toInt())
        view.get(dest, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() = Unit
}
