package remoteconfigerrors

/**
 * A remote config error with its message and the underlying cause, which may be null.
 */
class ConfigException(message: String, cause: Throwable?) : Exception(message, cause)
