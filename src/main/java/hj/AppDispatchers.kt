/*
 * Shared coroutine dispatchers: the platform IO dispatcher and the app's default dispatcher.
 */
package hj

import dispatchers.DefaultDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    @JvmField
    val IO: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val DEFAULT: DefaultDispatcher = DefaultDispatcher
}
