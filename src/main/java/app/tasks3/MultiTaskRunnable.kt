package app.tasks3

import android.app.Application

/** A posted task; kind 17 unregisters activity callbacks from the application once a relaunch is done. */
class MultiTaskRunnable(private val kind: Int, private val target: Any?, private val extra: Any?) : Runnable {
    override fun run() {
        // Other kinds do nothing. Kind 17 needs an Application target and its callbacks in extra.
        when (kind) {
            17 -> (target as Application).unregisterActivityLifecycleCallbacks(extra as Application.ActivityLifecycleCallbacks)
        }
    }
}
