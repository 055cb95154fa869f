package app.tasks

open class MessageException : Exception {
    constructor(message: String, cause: Throwable?) : super(message, cause)

    /** Codes 7 and 10 keep the message as given; any other code reports a malformed Content-Type value. */
    constructor(message: String, code: Int) : super(messageFor(message, code))

    /**
     * Creates an exception with no message and no cause.
     */
    constructor()

    constructor(message: String?) : super(message)
}

/**
 * For example, status 3 with "text" gives "Bad Content-Type format: text".
 */
private fun messageFor(type: String, status: Int): String = when (status) {
    7, 10 -> type
    else -> "Bad Content-Type format: $type"
}
