package listeners

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** Logs a failed background task; kind names the task (8: app update check, 9: offline model list). */
class FailureListener(private val kind: Int) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // Only the message is logged, with no stack trace. The message may be null.
        Log.w("FailureListener", "task $kind failed: ${exception.message}")
    }
}
