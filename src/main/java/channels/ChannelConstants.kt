package channels

/**
 * This is a fixed copy of the value; changing it does not change Channel.BUFFERED.
 */
object ChannelConstants {
    /** The buffer size of a channel created with the default BUFFERED capacity. */
    @JvmField
    val defaultCapacity = 64
}
