package app.dispatch

/** Receives the errors of the requests it dispatched. */
interface RequestDispatcher {
    fun onError(exc: Exception)
    fun reportError(error: Exception)
}
