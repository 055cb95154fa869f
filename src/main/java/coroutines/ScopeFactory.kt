package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Work runs on the IO dispatcher, so blocking file or network calls are fine in these scopes.
 */
object ScopeFactory {
    /** A scope for background loads: one failure doesn't cancel the others. */
    @JvmStatic
    fun create(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
