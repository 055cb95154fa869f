package capture

/** A pipeline node: its input, the request in progress and any pending results. */
class NodeState(@JvmField val input: Any?) {
    /**
     * Both start null and stay so until a request is under way or its results are waiting.
     */
    @JvmField var current: Any? = null
    @JvmField var pendingBundle: Any? = null
}
