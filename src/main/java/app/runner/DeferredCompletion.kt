package app.runner

/** Holds the completer of a result that is completed later; cleared once it has been completed. */
class DeferredCompletion {
    /**
     * Null before it is set and after the result is completed.
     */
    @JvmField var completer: Any? = null
}
