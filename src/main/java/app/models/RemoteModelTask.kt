package app.models

import java.util.concurrent.Executor

/** A model task that runs its work on its own executor. */
interface RemoteModelTask : Runnable {
    /**
     * Each implementation supplies the executor its run() goes on.
     */
    val executor: Executor
}
