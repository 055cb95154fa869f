/*
 * An exception carrying a message and an optional cause, which is null by default.
 */
package parsingsupport

class ParsingException(message: String, cause: Throwable? = null) : Exception(message, cause)
