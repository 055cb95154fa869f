package request

import http.TimeoutConfig

/** A request as sent by the engine: its URL and the timeouts set for it. */
class HttpRequestData(@JvmField val url: String, private val timeout: TimeoutConfig?) {
    /**
     * Null when no timeout config was given for this request.
     */
    fun timeoutCapability(): TimeoutConfig? = timeout
}
