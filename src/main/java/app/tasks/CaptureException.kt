package app.tasks

/** Processing a captured image failed. */
class CaptureException(message: String, cause: Throwable?) : Exception(message, cause)
