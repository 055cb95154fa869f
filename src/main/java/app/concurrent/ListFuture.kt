package app.concurrent

import app.futures.FutureCompleter

/** A future whose result is set later through its completer, attached once. */
class ListFuture {
    /**
     * Null until a completer is attached, so check before completing through it.
     */
    @JvmField
    var completer: FutureCompleter? = null
}
