package L7

import java.util.concurrent.Executor

/** Background workers; b runs the session's tasks in order. */
class f_2(executor: Executor) {
    @JvmField val b = TaskQueue(executor)

    class TaskQueue(private val executor: Executor) {
        // Order holds only if the executor runs tasks one at a time.
        fun a(task: Runnable) = executor.execute(task)
    }
}
