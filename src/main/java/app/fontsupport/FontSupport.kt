package app.fontsupport

import java.nio.ByteBuffer

/** Reads font files. */
object FontSupport {
    /** The font's metadata as the emoji repository reads it: the mapped font file from its start. */
    @JvmStatic
    fun readMetadata(buffer: ByteBuffer): ByteBuffer = buffer.duplicate().also { it.rewind() }
}
