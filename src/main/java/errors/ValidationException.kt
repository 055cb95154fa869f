package errors

/** A statement or model that failed its validation. */
class ValidationException(message: String? = null) : Exception(message)
