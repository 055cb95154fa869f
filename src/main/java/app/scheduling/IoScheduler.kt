package app.scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for disk and network work. */
object IoScheduler {
    /**
     * Dispatchers.IO's shared pool; blocking calls belong here rather than on Main.
     */
    @JvmField
    val instance: CoroutineDispatcher = Dispatchers.IO
}
