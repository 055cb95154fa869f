package transport

/** The wire format of transport events, such as "json". */
data class EventEncoding(@JvmField val name: String)
