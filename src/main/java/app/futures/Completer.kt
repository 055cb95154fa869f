package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Completes a future once, with a value or an exception. */
class Completer(private val completer: CallbackToFutureAdapter.Completer<Any?>) {
    /**
     * Returns false when the future was already completed or cancelled.
     */
    fun set(value: Any?): Boolean = completer.set(value)

    fun setException(t: Throwable): Boolean = completer.setException(t)
}
