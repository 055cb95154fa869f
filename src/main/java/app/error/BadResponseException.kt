/*
 * An IllegalStateException for bad responses, built from a format string, a message with an
 * optional cause, or a response plus its text.
 */
package app.error

import gc.b_2

open class BadResponseException : IllegalStateException {
    /**
     * For example, ("code %d", 500) yields "code 500".
     */
    constructor(message: String, vararg args: Any?) : super(String.format(message, *args))
    
    constructor(message: String?) : super(message)
    
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(resp: b_2, cachedResponseText: String) : super("Bad response: $resp. Text: \"$cachedResponseText\"")
}
