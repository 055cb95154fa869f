package stream

/** Reads an image header from a stream. */
interface StreamSource {
    /**
     * Values read as unsigned, so one byte fits a Short and two an Int.
     */
    fun readUnsignedShort(): Int

    fun readUnsignedByte(): Short

    fun readFully(byteCount: Int, buffer: ByteArray): Int

    fun skip(count: Long): Long
}
