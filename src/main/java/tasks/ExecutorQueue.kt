/*
 * Keeps a first-in, first-out queue of tasks with their executors; submit starts a drain only when
 * none is running, and each finished task starts the next, so tasks never overlap, even across
 * executors.
 */
package tasks

import java.util.ArrayDeque
import java.util.concurrent.Executor

/** Runs submitted tasks one after another, each on the executor it was submitted with. */
class ExecutorQueue {
    private val pending = ArrayDeque<Pair<Runnable, Executor>>()
    private var running = false

    fun submit(task: Runnable, executor: Executor) {
        synchronized(pending) {
            pending.add(task to executor)
            if (running) return
            running = true
        }
        runNext()
    }

    private fun runNext() {
        val next = synchronized(pending) {
            // Clearing running under the same lock as the empty poll lets a racing submit start a
            // new drain.
            pending.poll() ?: run { running = false; null }
        } ?: return
        next.second.execute {
            try {
                next.first.run()
            } finally {
                runNext()
            }
        }
    }
}
