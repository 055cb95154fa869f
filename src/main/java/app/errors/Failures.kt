package app.errors

/** Errors raised for states that must not happen. */
object Failures {
    @JvmStatic
    fun unexpectedElement(iterator: Iterator<*>): Throwable = IllegalStateException("Unexpected element: " + iterator.next())
}
