package div

import android.os.Handler
import android.os.Looper

/** Posts timed div actions; removing by token cancels the pending ones. */
class DelayedActionTracker {
    /**
     * The handler is on the main looper, so every posted action runs on the UI thread.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}
