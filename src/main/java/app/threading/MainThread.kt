/*
 * Builds one main-looper Handler lazily and thread-safely on first call, then returns that same
 * instance to every caller.
 */
package app.threading

import android.os.Handler
import android.os.Looper

/** The main thread's handler. */
object MainThread {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun handler(): Handler = mainHandler
}
