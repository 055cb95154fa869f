package executors

/** Runs the tasks a serial executor hands it. */
fun interface SerialBackend {
    /**
     * A fun interface, so a lambda can act as the backend.
     */
    fun execute(task: Runnable)
}
