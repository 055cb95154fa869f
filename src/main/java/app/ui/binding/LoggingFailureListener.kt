package app.ui.binding

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** Logs a failed Play task (kind 19: the update check, 21 and 22: the downloaded models lookup). */
class LoggingFailureListener(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("TaskFailure", "Task $kind failed", e)
    }
}
