package http

/** The timeouts of a request, in milliseconds; null means none set. */
class TimeoutConfig(
    @JvmField val requestTimeoutMillis: Long?,
    @JvmField val connectTimeoutMillis: Long?,
    @JvmField val socketTimeoutMillis: Long?
)
