package app.camera

/** Observes a stream of values: each new value, or the error that ended the stream. */
interface DataObserver {
    fun accept2(f: Any?)

    /**
     * After onError no more values arrive.
     */
    fun onError(throwable: Throwable)
}
