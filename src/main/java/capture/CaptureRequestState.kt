package capture

/** Whether a capture request was aborted. */
class CaptureRequestState {
    /**
     * Volatile so an abort set on one thread is seen on the others.
     */
    @Volatile
    @JvmField
    var isAborted = false
}
