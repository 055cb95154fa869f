package crashlytics

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit

/**
 * Throws TimeoutException after four seconds and ExecutionException if the task failed; it must
 * not be called on the main thread.
 */
object TaskUtils {
    /** Waits up to four seconds for the task, so a crashing thread is not held for long. */
    @JvmStatic
    fun <T> await(task: Task<T>): T = Tasks.await(task, 4, TimeUnit.SECONDS)
}
