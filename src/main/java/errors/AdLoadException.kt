package errors

/** Thrown by a provider that has nothing to provide; the message says what. */
class AdLoadException(message: String) : RuntimeException(message)
