package app.threads

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Runs tasks on the handler's thread, or on the main thread without a handler. */
class HandlerExecutor(kind: Int, handler: Handler?) : Executor {
    private val handler = handler ?: Handler(Looper.getMainLooper())

    constructor(handler: Handler) : this(0, handler)

    override fun execute(command: Runnable) {
        if (!handler.post(command)) throw java.util.concurrent.RejectedExecutionException("$handler is shutting down")
    }
}
