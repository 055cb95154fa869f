package app.reporting

/** Told of a failure to pass on to the error logger. */
interface ReportCallback {
    fun handleException(e: Exception)
}
