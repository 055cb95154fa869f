package app.ads

import android.app.Activity

/** Posted after a short wait: kind 0 tells [callback] that the rewarded ad flow ended (code 4) while [activity] is open. */
class DelayedCallback(private val kind: Int, private val activity: Activity, private val callback: (Any?) -> Unit) : Runnable {
    override fun run() {
        // A finishing or destroyed activity gets no callback, so no dead screen is touched.
        if (!activity.isFinishing && !activity.isDestroyed) callback(4)
    }
}
