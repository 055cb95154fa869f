package app.parsing

/** Receives a failure to record. */
interface ErrorLogger {
    /**
     * Called with the exception of a failed step to record.
     */
    fun onFailure(e: Exception)
}
