package app.database

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.vungle.ads.internal.ui.c_2
import executors.SerialBackend
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Executor that either forwards tasks to a delegate, or runs them one at a time
 * in the order received.
 */
@Suppress("UNCHECKED_CAST")
class SerialExecutor : Executor {
    /**
     * 0 forwards to a delegate, 1 runs serially on an executor, 2 runs serially on a
     * SerialBackend; field meanings change with the mode.
     */
    @JvmField
    val mode: Int

    @JvmField
    val delegate: Any

    @JvmField
    val pending: Any

    @JvmField
    var active: Any? = null

    @JvmField
    var lock: Any? = null

    /**
     * Constructs an executor that forwards to a delegate.
     *
     * @param executor Execution delegate.
     * @param cancellationToken Cancellation token.
     * @param cancellationTokenSource Cancellation source to cancel Task reference.
     * @param taskCompletionSource Source to set exception to.
     */
    constructor(
        executor: Executor,
        cancellationToken: CancellationToken,
        cancellationTokenSource: CancellationTokenSource,
        taskCompletionSource: TaskCompletionSource<*>
    ) {
        mode = 0
        delegate = executor
        pending = cancellationToken
        active = cancellationTokenSource
        lock = taskCompletionSource
    }

    /**
     * Schedule command to execute next.
     *
     * @param command Runnable to schedule.
     */
    private fun enqueue(command: Runnable) {
        synchronized(lock!!) {
            (pending as ArrayDeque<Runnable>).offer(
                c_2(
                    5,
                    command,
                    this
                )
            )
            // Work starts only when nothing is active; otherwise the wrapper continues the queue
            // when the current task finishes.
            if ((active as Runnable?) == null) {
                scheduleNext()
            }
        }
    }

    /**
     * Executes next task from execution queue.
     */
    private fun runNext() {
        synchronized(lock!!) {
            val next = (pending as ArrayDeque<Runnable>).poll()
            // Setting active to null on an empty queue lets the next enqueue restart the chain.
            active = next
            if (next != null) {
                (delegate as Executor).execute(next)
            }
        }
    }

    fun scheduleNext() {
        when (mode) {
            1 -> runNext()
            else -> synchronized(delegate) {
                val runnable = (pending as ArrayDeque<Runnable>).poll()
                // In mode 2 lock holds the running task, and delegate is the monitor.
                lock = runnable
                if (runnable != null) {
                    (active as SerialBackend).execute(runnable)
                }
            }
        }
    }

    /**
     * Executes or queues the runnable.
     *
     * @param runnable Runnable to execute.
     */
    override fun execute(runnable: Runnable) {
        when (mode) {
            0 -> {
                val executor: Executor = delegate as Executor
                try {
                    executor.execute(runnable)
                } catch (runtimeException: RuntimeException) {
                    // A rejected command cancels the internal token if the caller asked to cancel,
                    // otherwise fails the task; the exception is rethrown in both cases.
                    if ((pending as CancellationToken).isCancellationRequested) {
                        (active as CancellationTokenSource).cancel()
                    } else {
                        (lock as TaskCompletionSource<*>).setException(runtimeException)
                    }
                    throw runtimeException
                }
            }

            1 -> enqueue(runnable)
            else -> synchronized(delegate) {
                (pending as ArrayDeque<Runnable>).add(
                    c_2(
                        8,
                        this,
                        runnable
                    )
                )
                if ((lock as Runnable?) == null) {
                    scheduleNext()
                }
            }
        }
    }

    constructor(executor: Executor) {
        mode = 1
        delegate = executor
        pending = ArrayDeque<Runnable>()
        lock = Any()
    }

    constructor(backend: SerialBackend) {
        mode = 2
        delegate = Any()
        pending = ArrayDeque<Runnable>()
        active = backend
    }
}
