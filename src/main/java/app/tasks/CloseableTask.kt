package app.tasks

/** A running piece of work whose resources are released by close. */
class CloseableTask(private val resource: AutoCloseable) : AutoCloseable {
    /**
     * Exceptions from the wrapped resource pass to the caller.
     */
    override fun close() {
        resource.close()
    }
}
