package capture

/** Sends a capture request through the capture node and counts the ones that finished. */
class CaptureRequestHandler(@JvmField val captureNode: NodeState) {
    @JvmField
    val requestTracker = RequestTracker()

    class RequestTracker {
        @JvmField
        var completed = 0

        // Synchronized so completions from several threads are not lost in the increment.
        @Synchronized
        fun markCompleted() {
            completed++
        }
    }
}
