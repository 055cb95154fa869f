package app.dispatch

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.G_2
import app.dispatch2.CompositeHandler
import app.ui.actions.DispatchAction
import observable.ObserverWrapper

/**
 * Kind 12 stops a wrapper observing the handler's live data; kind 20 runs the permissions
 * screen's start check again.
 */
class DispatchRunnable(private val kind: Int, private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() {
        // Any other kind does nothing.
        when (kind) {
            // Both casts rely on the kind's argument types. A mismatch throws ClassCastException
            // on the running thread.
            12 -> ((target as CompositeHandler).postMethod as G_2).removeObserver(argument as ObserverWrapper)
            20 -> DispatchAction(12, target, argument as FragmentActivity).invoke()
        }
    }
}
