package callbacks

import app.database.SharedSqlStatement
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.atomic.AtomicInteger

/** Kind 13 releases one use of a shared statement, resetting it when the last use is gone. */
class ReleaseTask(private val kind: Int, private val target: Any, private val completion: TaskCompletionSource<Any?>) : Runnable {
    override fun run() {
        when (kind) {
            13 -> {
                val statement = target as SharedSqlStatement
                // Only the release that brings the count to zero resets the statement, and
                // decrementAndGet keeps two releases from both resetting.
                if ((statement.handle as AtomicInteger).decrementAndGet() == 0) statement.reset()
                // The task completes even while other uses remain.
                completion.setResult(null)
            }
        }
    }
}
