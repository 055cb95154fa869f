package app.stream.charset

import app.stream.BufferedSource
import app.stream.readByteArray
import java.nio.ByteBuffer
import java.nio.charset.CharsetDecoder

/** Decodes at most [max] characters of what the source holds, consuming its bytes. */
fun CharsetDecoder.decode(source: BufferedSource, max: Int): String {
    val text = decode(ByteBuffer.wrap(source.readByteArray())).toString()
    // Cut after decoding, so characters past max are dropped rather than left in the source.
    return if (text.length <= max) text else text.substring(0, max)
}
