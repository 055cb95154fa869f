package futures

import androidx.concurrent.futures.CallbackToFutureAdapter

/** Hands a future's completer to the code that completes it (androidx). */
typealias CompleterResolver = CallbackToFutureAdapter.Resolver<Any?>
