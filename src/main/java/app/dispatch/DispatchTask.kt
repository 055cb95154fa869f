/*
 * Bridges a Callable to a Play Services task. If the token already asks for cancellation, run
 * cancels through the source; otherwise it completes the TaskCompletionSource with the callable's
 * result or its exception.
 */
package app.dispatch

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Callable

/** Runs a callable for its owner and completes the task with its result, unless cancelled first. */
class DispatchTask(
    private val owner: Any,
    private val cancellationToken: CancellationToken,
    private val cancellationTokenSource: CancellationTokenSource,
    private val callable: Callable<*>,
    private val completion: TaskCompletionSource<Any?>,
) : Runnable {
    override fun run() {
        // Cancellation is checked once, before the call, so a cancellation requested while the
        // callable runs does not stop it.
        if (cancellationToken.isCancellationRequested) {
            cancellationTokenSource.cancel()
            return
        }
        try {
            completion.setResult(callable.call())
        } catch (e: Exception) {
            completion.setException(e)
        }
    }
}
