package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app's coroutines run on. */
object DispatcherProvider {
    /**
     * Default is meant for CPU-bound work; blocking I/O belongs on Dispatchers.IO.
     */
    @JvmField
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
}
