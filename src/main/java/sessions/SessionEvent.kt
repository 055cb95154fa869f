package sessions

import org.json.JSONObject

/** One app-quality session event as it is sent: its type, session and start time. */
class SessionEvent(
    @JvmField val eventType: String,
    @JvmField val sessionId: String,
    @JvmField val timestampUs: Long
) {
    /**
     * Keys are fixed wire names, and the timestamp goes out as given, in microseconds.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("event_type", eventType)
        .put("session_id", sessionId)
        .put("event_timestamp_us", timestampUs)
}
