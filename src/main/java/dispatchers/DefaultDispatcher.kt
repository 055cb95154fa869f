/*
 * Exposes the coroutine Default dispatcher as a static field for Java callers.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DefaultDispatcher {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
}
