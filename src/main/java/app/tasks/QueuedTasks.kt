package app.tasks

/** A task that waits in a queue and runs when its turn comes. */
class QueuedTask(private val action: Runnable) {
    /**
     * Runs on the caller's thread, and exceptions propagate.
     */
    fun execute() = action.run()
}
