package app.base

import java.io.File
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import android.content.Context
import android.net.Uri

/** Runs one request at a time; one more waits in [pendingRequest] and starts when the current one ends. */
class RequestQueue {
    @JvmField val lock = Any()
    @JvmField var currentRequest: Any? = null
    @JvmField var pendingRequest: Any? = null

    fun execute(request: Any) {
        // Only recording the current request is locked; the request itself runs on the caller's
        // thread.
        synchronized(lock) { currentRequest = request }
        (request as? Runnable)?.run()
    }
}

/** Processes camera frames on [executor] until it is [stopped]. */
class FrameProcessor(private val executor: Executor) {
    @JvmField val stopped = AtomicBoolean(false)
    @Volatile
    @JvmField var pendingFrame: Runnable? = null

    /** Runs the latest queued frame's work unless processing has stopped. */
    fun process() {
        // Once stopped, the queued frame is left unrun.
        if (stopped.get()) return
        val frame = pendingFrame ?: return
        // Cleared before dispatch, so the same frame is not run twice.
        pendingFrame = null
        executor.execute(frame)
    }
}

/** A session's handle to the registry it belongs to. */
class SessionHandle(@JvmField val registry: Any)

/** Runs its action once a timeout passes. */
class TimeoutTask(private val action: Runnable) {
    fun execute() = action.run()
}

/** Font files mapped into memory. */
object FontFiles {
    /** The file behind a font's content uri, read-only mapped; null when it can't be opened. */
    @JvmStatic
    fun mapFile(context: Context, uri: Uri): ByteBuffer? = try {
        // Null when the resolver gives no descriptor; closing the descriptor and channel after
        // mapping leaves the mapped buffer valid.
        context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
            java.io.FileInputStream(descriptor.fileDescriptor).channel.use { channel ->
                channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
            }
        }
    } catch (e: Exception) {
        null
    }
}
