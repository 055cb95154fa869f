package timeouts

import java.net.SocketTimeoutException

/** A socket timeout of a request, with the request and its limit in the message. */
class RequestSocketTimeoutException(message: String, cause: Throwable?) : SocketTimeoutException(message) {
    /**
     * SocketTimeoutException has no cause constructor, so the cause is attached here when given.
     */
    init {
        if (cause != null) initCause(cause)
    }
}
