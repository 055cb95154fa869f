/*
 * Holds the crash-file state: the file store, the coordinator that sends reports, a background
 * worker, and two completion sources that callers complete or wait on.
 */
package crashlytics

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import crashfiles.FileStore
import java.io.FilenameFilter
import java.util.concurrent.Executor

/** Keeps crash files until the user decides whether they are sent. */
class CrashlyticsController(
    @JvmField val fileStore: FileStore,
    @JvmField val reportingCoordinator: ReportingCoordinator,
    @JvmField val backgroundWorker: BackgroundWorker,
) {
    /**
     * Its task finishes only once some caller sets a result on it.
     */
    @JvmField val unsentReportsHandled = TaskCompletionSource<Any?>()
    @JvmField val dataCollectionArbiter = DataCollectionArbiter()

    /** Sends the reports kept in its persistence. */
    abstract class ReportingCoordinator(@JvmField val persistence: Any?) {
        abstract fun sendReports(executor: Executor): Task<Any?>
    }

    class DataCollectionArbiter {
        /**
         * Its task stays pending until some caller records the user's approval on it.
         */
        @JvmField val explicitApproval = TaskCompletionSource<Any?>()
    }

    class BackgroundWorker(@JvmField val executor: Executor)

    companion object {
        /**
         * Matches file names that start with .ae, and the directory argument is ignored.
         */
        @JvmField
        val CRASH_FILE_FILTER = FilenameFilter { _, name -> name.startsWith(".ae") }
    }
}
