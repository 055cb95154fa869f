package crash.core

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Keeps crash reports as files in reportsDir and hands them on from a single background worker.
 * There is no crash server here: a sent report is logged and removed.
 */
class CrashController(@JvmField val reportsDir: File) {

    /**
     * The controller passes a single-thread executor, so tasks run one at a time in submit order.
     */
    class Worker(@JvmField val executor: ExecutorService) {
        /** The worker shared by all crash tasks; reports are written and sent in order. */
        val common: Worker
            get() = this

        /**
         * Tasks.call fails the returned task if the callable throws; the result is typed as Any?.
         */
        @Suppress("UNCHECKED_CAST")
        fun submit(task: Callable<*>): Task<Any?> = Tasks.call(executor, task as Callable<Any?>)
    }

    class Reports(private val dir: File) {
        /**
         * When the directory is missing, listFiles gives null and nothing is sent.
         */
        fun sendReports(settings: Any?, executor: Executor): Task<Void?> = Tasks.call(executor) {
            // Sorted by name, so crash_<millis> reports go oldest first as long as the timestamps
            // have the same digit count.
            dir.listFiles()?.sortedBy { it.name }?.forEach { report ->
                Log.i("FirebaseCrashlytics", "Crash report ${report.name}:\n" + report.readText())
                // Deleted right after logging, so each report is handed on once; a file that fails
                // to delete is sent again next time.
                report.delete()
            }
            null
        }

        fun send(settings: Any?, executor: Executor): Task<Void?> = sendReports(settings, executor)
    }

    /**
     * One executor backs all three worker names, so writing and sending never overlap.
     */
    @JvmField
    val backgroundWorker = Worker(Executors.newSingleThreadExecutor())

    val worker: Worker
        get() = backgroundWorker

    val workers: Worker
        get() = backgroundWorker

    @JvmField
    val reportManager = Reports(reportsDir)

    val reportSender: Reports
        get() = reportManager

    /** Completed once reports left over from earlier runs may be sent. */
    @JvmField
    val unsentReportsAvailable = TaskCompletionSource<Void?>()

    companion object {
        /** The reports directory must exist before reports are written or sent. */
        @JvmStatic
        fun checkState(controller: CrashController) {
            // mkdirs also creates missing parents; when both checks fail, an IllegalStateException
            // is thrown.
            check(controller.reportsDir.isDirectory || controller.reportsDir.mkdirs()) {
                "Cannot create crash report directory ${controller.reportsDir}"
            }
        }

        /** The task that finishes when the unsent reports may go. */
        @JvmStatic
        fun pendingTask(controller: CrashController): Task<Void?> = controller.unsentReportsAvailable.task
    }
}
