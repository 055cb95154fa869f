/*
 * Holds static guards that throw on failure. The main-thread check compares the main looper's
 * thread with the current thread; the state and null checks throw using the caller's message.
 */
package app.checks

import android.os.Looper

/** Argument, state and thread checks that throw when they fail. */
object Checks {
    @JvmStatic
    fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()

    @JvmStatic
    fun checkMainThread() {
        check(isMainThread()) { "Not in application's main thread" }
    }

    @JvmStatic
    fun checkThread() = checkMainThread()

    /**
     * A false condition throws IllegalStateException carrying message, which may be null.
     */
    @JvmStatic
    fun checkState(message: String?, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }

    @JvmStatic
    fun verify(message: String?, condition: Boolean) = checkState(message, condition)

    /**
     * Returns value itself when non-null, otherwise throws NullPointerException.
     */
    @JvmStatic
    fun <T> notNull(value: T?, message: String?): T = value ?: throw NullPointerException(message)
}
