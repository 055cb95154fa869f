package transport

/** One event handed to a transport: the payload, its priority and optional product data. */
class EventWrapper(@JvmField val payload: Any?, @JvmField val priority: EventPriority, @JvmField val productData: Any?)
