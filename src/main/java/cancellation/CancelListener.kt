package cancellation

/** Told when an operation is cancelled. */
interface CancelListener {
    /**
     * Where work started by the cancelled operation is stopped.
     */
    fun onCancel()
}
