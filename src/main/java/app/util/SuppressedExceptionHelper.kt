package app.util

/**
 * Attaches exceptions to the suppressed list of another exception through a method looked up by reflection.
 */
open class SuppressedExceptionHelper() {
    /**
     * The flag argument is ignored; this constructor only delegates to the no-argument one.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(flag: Int) : this()

    /**
     * Adds [exception] to the suppressed exceptions of [cause] when the looked-up method is available.
     */
    open fun addSuppressed(
        cause: Throwable,
        exception: Throwable,
    ) {
        // The method reference may be null where the runtime lacks it; then the call is skipped
        // and the exception is dropped without error.
        val addSuppressed = ThrowableReflection.addSuppressedMethod
        if (addSuppressed != null) {
            addSuppressed.invoke(cause, exception)
        }
    }
}
