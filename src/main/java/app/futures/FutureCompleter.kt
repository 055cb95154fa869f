package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter

/** The completer androidx hands to a future's resolver: sets the future's value once. */
typealias FutureCompleter = CallbackToFutureAdapter.Completer<Any?>
