package app.mlkit

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs a component's tasks one after another on its own thread. */
class TaskExecutor : Executor {
    /**
     * There is one thread, so tasks run in submission order and never at the same time.
     */
    private val worker = Executors.newSingleThreadExecutor()
    override fun execute(command: Runnable) = worker.execute(command)
}
