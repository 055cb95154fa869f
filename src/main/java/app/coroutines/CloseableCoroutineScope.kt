/*
 * Provides a CoroutineScope that can be used with `use`, because close cancels the scope's context
 * and, through its Job, every coroutine launched in it.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) :
    AutoCloseable, CoroutineScope {
    override fun close() {
        coroutineContext.cancel()
    }
}
