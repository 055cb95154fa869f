package errors

/** Watches the errors of the card bound to a div view. */
class ErrorMonitor(@JvmField val model: Any)
