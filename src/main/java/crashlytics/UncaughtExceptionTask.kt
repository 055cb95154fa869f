/*
 * Writes one uncaught exception as a text report in the controller's reports directory, making
 * sure the directory exists first.
 */
package crashlytics

import crash.core.CrashController
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.Callable

/** Writes the report of an uncaught exception into the controller's reports directory. */
class UncaughtExceptionTask(
    private val controller: CrashController,
    private val timestampMillis: Long,
    private val ex: Throwable,
    private val thread: Thread,
    private val settings: Any?
) : Callable<File> {
    override fun call(): File {
        // Throws IllegalStateException when the directory is missing and cannot be created.
        CrashController.checkState(controller)
        val trace = StringWriter()
        ex.printStackTrace(PrintWriter(trace))
        // The name comes from the timestamp alone, so timestamp 42 gives crash_42.txt, and two
        // reports in the same millisecond overwrite each other.
        val report = File(controller.reportsDir, "crash_$timestampMillis.txt")
        report.writeText("thread: ${thread.name}\ntime: $timestampMillis\n$trace")
        return report
    }
}
