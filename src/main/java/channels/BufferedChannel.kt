package channels

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/** A channel with a buffer of the given size that suspends senders when it is full. */
open class BufferedChannel protected constructor(channel: Channel<Any?>) : Channel<Any?> by channel {
    /**
     * When the buffer is full, senders suspend. The callback gets elements that were sent but
     * never delivered before cancellation.
     */
    constructor(capacity: Int, onUndeliveredElement: ((Any?) -> Unit)?) :
        this(Channel(capacity, BufferOverflow.SUSPEND, onUndeliveredElement))
}

/** A channel whose full buffer drops elements as onBufferOverflow says instead of suspending. */
class OverflowChannel(capacity: Int, onBufferOverflow: BufferOverflow, onUndeliveredElement: ((Any?) -> Unit)?) :
    BufferedChannel(Channel(capacity, onBufferOverflow, onUndeliveredElement))
