/*
 * A task continuation that, for kind 11, reads the handler's postBody as a CrashlyticsController
 * and returns the task that sends its reports on the controller's background executor; any other
 * kind throws IllegalArgumentException.
 */
package viewids

import app.dispatch2.CompositeHandler
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import crashlytics.CrashlyticsController

/** Kind 11 sends the unsent crash reports once sending is approved. */
class IndexedContinuation(private val handler: CompositeHandler, private val kind: Int) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = when (kind) {
        11 -> {
            val controller = handler.postBody as CrashlyticsController
            controller.reportingCoordinator.sendReports(controller.backgroundWorker.executor)
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
