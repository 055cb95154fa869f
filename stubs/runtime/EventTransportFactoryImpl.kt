package runtime

import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import transport.EventEncoding
import transport.EventTransportFactory
import transport.EventWrapper

/**
 * Stand-in for the event upload backend (no logging server here): a transport encodes each
 * scheduled event with its transformer and keeps the bytes in its queue.
 */
class EventTransportFactoryImpl : EventTransportFactory {

    class Transport(
        @JvmField val name: String,
        @JvmField val encoding: EventEncoding,
        private val transformer: Transformer<Any?, ByteArray>
    ) {
        @JvmField
        val queue = ArrayList<ByteArray>()

        fun schedule(event: EventWrapper, callback: TransportScheduleCallback) {
            val error = try {
                synchronized(queue) { queue.add(transformer.apply(event.payload)) }
                null
            } catch (e: Exception) {
                e
            }
            callback.onSchedule(error)
        }
    }

    fun getTransport(name: String, encoding: EventEncoding, transformer: Transformer<Any?, ByteArray>): Transport =
        Transport(name, encoding, transformer)
}
