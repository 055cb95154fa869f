/*
 * Failures are logged at error level with their kind number; nothing is rethrown or retried.
 */
package failure

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** Logs a failed recognition task. */
class TaskFailureListener(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("TaskFailureListener", "task $kind failed", e)
    }
}
