package app.codec

/** Raised when an image cannot be encoded. */
class EncodeException(message: String) : Exception(message)
