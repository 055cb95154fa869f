package app.tasks

import app.models.RemoteModelTask

/** Kind 15 runs a model task (kind 18, the old splash's progress tick, serves only a kept-out screen). */
class TaskRunnable(private val target: Any, private val kind: Int) : Runnable {
    /**
     * Every kind runs the target as a RemoteModelTask; any other target throws ClassCastException.
     */
    override fun run() {
        (target as RemoteModelTask).run()
    }
}
