package app.bytes

/** An immutable run of bytes; utf8 caches the text they encode, when known. */
class ByteSequence(@JvmField val data: ByteArray) {
    /**
     * Null until decoded text is stored here.
     */
    @JvmField
    var utf8: String? = null
}
